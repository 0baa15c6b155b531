/*
 * Shows a free consultation reply page whose list holds a header and three empty placeholder rows,
 * with a comment box that opens on request. No data is loaded, because initData is empty. Both the
 * send button and any touch on the list only clear and hide the box; the typed text is never sent.
 */
package cn.solriren.lawyer.ui.customer.consult.free;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.ConsultAnswerAdapter;

import java.util.ArrayList;

/**
 * Activity：免费咨询律师回复详情页面
 */
public class FreeConsultReceiverDetailActivity extends NActivity {
    private View headView;
    /**
     * Bound by ButterKnife.bind in initComp, which must run before initListener uses these fields.
     */
    @Bind(R.id.act_free_receiver_detail_comment_layout)
    FrameLayout commentLayout;
    @Bind(R.id.act_free_receiver_detail_comment_et)
    EditText commentEt;
    @Bind(R.id.act_free_receiver_detail_comment_bt)
    Button commentBt;

    private ListViewComponent mlist;
    private ConsultAnswerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_receiver_detail);
        setTitle("咨询详情");
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        headView = inflater.inflate(R.layout.comp_consult_order_information, null);
        // This list is built from a view id, and the order information layout is added as an
        // unselectable header at list position 0.
        mlist = new ListViewComponent(this, R.id.act_free_receiver_detail_answer_layout);
        mlist.listview.addHeaderView(headView, null, false);
        mlist.listview.setDivider(null);
        // Three empty strings give the adapter three rows to draw.
        ArrayList<Object> data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
        adapter = new ConsultAnswerAdapter(this, data);
        mlist.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Clears the text, restores the default hint and hides the box; nothing is sent.
        commentBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentEt.setText("");
                commentEt.setHint("说点什么吧");
                commentLayout.setVisibility(View.GONE);
                closeSoftInput();
            }
        });

        // Returning false lets the list handle the touch too, so it still scrolls.
        mlist.listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                commentEt.setText("");
                commentEt.setHint("说点什么吧");
                commentLayout.setVisibility(View.GONE);
                closeSoftInput();
                return false;
            }
        });

        // Refresh and next page end immediately through onComplete.
        mlist.setListener(new ListViewComponent.IListViewComponent() {
            @Override
            public void onRefresh() {
                mlist.onComplete();
            }

            @Override
            public void nextPage() {
                mlist.onComplete();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示评论框
     */
    public void showCommentLayout(int position, String hint) {
        commentLayout.setVisibility(View.VISIBLE);
        commentEt.setHint(hint);
        commentEt.requestFocus();
        showSoftInput(commentEt);
        // Unlike on the order detail screen, the row index is not stored; the +1 skips the header
        // at list position 0.
        mlist.listview.setSelection(position+1);
    }
}
