/*
 * Holds the views of one order-information row and forwards a tap on any of its five pictures to a
 * single optional callback. The constructor binds the fields from the given view first and only
 * then registers this object as click listener on the pictures, because the image fields are null
 * until binding. The callback takes no argument, so it cannot tell which of the five pictures was
 * tapped.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

public class OrderInformationHolder implements View.OnClickListener {

    @Bind(R.id.comp_consult_order_information_head)
    public RoundedImageView head;
    @Bind(R.id.comp_consult_order_information_name)
    public TextView name;
    @Bind(R.id.comp_consult_order_information_time)
    public TextView time;
    @Bind(R.id.comp_consult_order_information_content)
    public TextView content;
    @Bind(R.id.comp_consult_order_information_picture_layout)
    public LinearLayout pictureLayout;
    @Bind(R.id.comp_consult_order_information_pic1)
    public ImageView image1;
    @Bind(R.id.comp_consult_order_information_pic2)
    public ImageView image2;
    @Bind(R.id.comp_consult_order_information_pic3)
    public ImageView image3;
    @Bind(R.id.comp_consult_order_information_pic4)
    public ImageView image4;
    @Bind(R.id.comp_consult_order_information_pic5)
    public ImageView image5;
    @Bind(R.id.comp_consult_order_information_type)
    public CaseTypeTextView type;

    /**
     * Stays null until setListener is called, and picture taps before that are ignored.
     */
    private ImageOnClickListener listener;


    public OrderInformationHolder(View v) {
        ButterKnife.bind(this, v);
        initListener();
    }


    public void initListener() {
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);
        image4.setOnClickListener(this);
        image5.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Only the five picture ids reach the callback. Clicks from any other view that shares
        // this listener fall through without effect.
        switch (view.getId()) {
            case R.id.comp_consult_order_information_pic1:
            case R.id.comp_consult_order_information_pic2:
            case R.id.comp_consult_order_information_pic3:
            case R.id.comp_consult_order_information_pic4:
            case R.id.comp_consult_order_information_pic5:
                if(listener != null)
                    listener.onImageClick();
                break;
        }
    }


    /**
     * Replaces any earlier listener. Passing null turns picture taps into no-ops.
     */
    public void setListener(ImageOnClickListener listener) {
        this.listener = listener;
    }

    public interface ImageOnClickListener {
        void onImageClick();
    }
}
