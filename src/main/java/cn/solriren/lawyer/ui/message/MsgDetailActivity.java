/*
 * Shows one notice's text and send time, taken from the MsgDataResult that MessageActivity puts in
 * the intent under "msg_detail". initComp finds the two TextViews and initData fills them, so
 * initComp must run first.
 */
package cn.solriren.lawyer.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.result.message.MsgDataResult;

/**
 * 消息详情页面
 */
public class MsgDetailActivity extends NActivity{

    private TextView mContentTv;
    private TextView mTimeTv;
    /**
     * Assigned only in initData, from the intent extra.
     */
    private MsgDataResult item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        setTitle(item.getMessageTitile());
    }

    @Override
    protected void initComp() {
        mContentTv = (TextView) findViewById(R.id.msg_detail_content_tv);
        mTimeTv = (TextView) findViewById(R.id.msg_detail_time_tv);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if(getIntent() != null){
            // When the extra is absent, item stays null and both views keep the text from the
            // layout.
            item = (MsgDataResult) getIntent().getSerializableExtra("msg_detail");
            if(item != null){
                mContentTv.setText(item.getMessageText());
                mTimeTv.setText(item.getSendDttm());
            }
        }
    }
}
