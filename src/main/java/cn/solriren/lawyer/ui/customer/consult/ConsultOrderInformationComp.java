/*
 * Shows the customer's side of a consultation order: avatar, name, time, question text, case type
 * and a strip of five picture slots. initComp binds the view fields through ButterKnife, and
 * initData builds two image option sets. The setters then fill one view each, converting values
 * where needed.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ConsultOrderInformationComp extends BaseComponent {

    @Bind(R.id.comp_consult_order_information_head)
    RoundedImageView head;
    @Bind(R.id.comp_consult_order_information_name)
    TextView name;
    @Bind(R.id.comp_consult_order_information_time)
    TextView time;
    @Bind(R.id.comp_consult_order_information_content)
    TextView content;
    @Bind(R.id.comp_consult_order_information_picture_layout)
    LinearLayout pictureLayout;
    @Bind(R.id.comp_consult_order_information_pic1)
    ImageView image1;
    @Bind(R.id.comp_consult_order_information_pic2)
    ImageView image2;
    @Bind(R.id.comp_consult_order_information_pic3)
    ImageView image3;
    @Bind(R.id.comp_consult_order_information_pic4)
    ImageView image4;
    @Bind(R.id.comp_consult_order_information_pic5)
    ImageView image5;
    @Bind(R.id.comp_consult_order_information_type)
    CaseTypeTextView type;

    private DisplayImageOptions imageOption;
    private DisplayImageOptions headOption;


    /**
     * Inflates the given layout id through BaseComponent; the other constructor wraps a view that
     * already exists.
     */
    public ConsultOrderInformationComp(BasicActivity activity, int layout) {
        super(activity, layout);
    }

    public ConsultOrderInformationComp(BasicActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public int onCreate() {
        return R.layout.comp_consult_order_information;
    }

    @Override
    public void initComp() {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // Rounds picture corners by 5 dp converted to pixels, and shows the default head icon for
        // an empty URI or a failed load.
        imageOption = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(activity.dip2px(5.0F)))
                .showImageForEmptyUri(R.mipmap.ic_default_head)
                .showImageOnFail(R.mipmap.ic_default_head)
                .build();
        // Same fallbacks as imageOption, but without rounded corners.
        headOption = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.ic_default_head)
                .showImageOnFail(R.mipmap.ic_default_head)
                .build();
    }

    public void hiddenPics() {
        // Hides the whole picture strip at once, not individual slots.
        pictureLayout.setVisibility(View.GONE);
    }

    public void setHeadImage(String headImage) {
        // The customer identity icon is the fallback when the image does not load.
        UniversalImageLoad.getInstance().displayImage(headImage, head,UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
    }

    public void setName(String name) {
        // The name goes through StringUtils.signPhoneNumber before display.
        this.name.setText(StringUtils.signPhoneNumber(name));
    }

    public void setTime(String time) {
        // String concatenation turns a null time into the text "null".
        this.time.setText("" + time);
    }

    public void setContent(String content) {
        // As with setTime, a null content is shown as the text "null".
        this.content.setText("" + content);
    }

    public void setType(String type, String fatherType) {
        // Passes both the case type and its parent type to the view, which decides how to display
        // them.
        this.type.setItem(type, fatherType);
    }
}
