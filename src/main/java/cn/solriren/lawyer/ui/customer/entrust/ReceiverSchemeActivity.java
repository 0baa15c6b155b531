/*
 * Shows the text passed in the "receiver_scheme" extra in a single text view under its own title;
 * initComp has to find that view before initData fills it.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

public class ReceiverSchemeActivity extends NActivity {

    private TextView schemeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_scheme);
        setTitle(R.string.title_receiver_scheme);
    }

    @Override
    protected void initComp() {
        schemeTv = (TextView) findViewById(R.id.receiver_scheme_tv);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        String scheme = getIntent().getStringExtra("receiver_scheme");
        // With a null or empty extra the text view keeps its default text from the layout.
        if (!TextUtils.isEmpty(scheme)) {
            schemeTv.setText(scheme);
        }
    }
}
