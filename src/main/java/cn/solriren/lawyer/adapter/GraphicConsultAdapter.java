/*
 * Renders a mixed list of consultation orders as rows showing an avatar, a name, a time, a count,
 * a text and a case-type tag. getView reuses a holder kept in the row's tag. It picks the fields
 * by the item's runtime class: FreeOrderResult, GraphicOrderResult or LFreeOrderResult. Whether
 * the user is a lawyer is read once in the constructor. It decides only whether FreeOrderResult
 * names pass through StringUtils.signPhoneNumber; the other two types always pass through it.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.result.graphic.FreeOrderResult;
import cn.solriren.lawyer.model.result.graphic.GraphicOrderResult;
import cn.solriren.lawyer.model.result.graphic.LFreeOrderResult;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.List;

public class GraphicConsultAdapter extends BasicAdapter {

    /**
     * Set to 1 for user types 1 and 4 and 0 otherwise. It is fixed for the adapter's life.
     */
    private int isLawyer;

    @SuppressWarnings("unused")
    class ViewHolder {
        RoundedImageView head;
        TextView name;
        TextView time;
        TextView commentNum;
        TextView content;
        CaseTypeTextView type;
    }

    private SimpleDateFormat sdf;

    public GraphicConsultAdapter(Context context, List<?> list) {
        super(context, list);
        // Sets the inherited image options to show the default head image when a load fails or the
        // URI is empty.
        options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.ic_default_head)
                .showImageForEmptyUri(R.mipmap.ic_default_head).build();
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The user type is read under the package name plus ".userType". A missing value gives 0,
        // which counts as a non-lawyer.
        int identity = SharedPrefManager.getInt(cxt.getPackageName() + ".userType", 0);
        // user types 1 and 4 are lawyer accounts
        if (identity == 1
                || identity == 4) {
            isLawyer = 1;
        }
    }

    @Override
    public View getView(int position, View v, ViewGroup vg) {
        ViewHolder holder;
        // A new row looks up its six views once and stores them in the tag. A recycled row reads
        // them back from the tag.
        if (v == null) {
            v = mInflater.inflate(R.layout.adapter_graphic_consult, null);
            holder = new ViewHolder();
            holder.head = (RoundedImageView) v.findViewById(R.id.item_graphic_consult_image);
            holder.name = (TextView) v.findViewById(R.id.item_graphic_consult_name);
            holder.time = (TextView) v.findViewById(R.id.item_graphic_consult_time);
            holder.commentNum = (TextView) v.findViewById(R.id.item_graphic_consult_comment_num);
            holder.content = (TextView) v.findViewById(R.id.item_graphic_consult_content);
            holder.type = (CaseTypeTextView) v.findViewById(R.id.item_graphic_consult_type);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The first matching instanceof branch decides which fields are shown. An item of any
        // other type leaves a recycled row showing its previous content.
        if (list.get(position) instanceof FreeOrderResult) {
            FreeOrderResult freeDetail = (FreeOrderResult) list.get(position);
            if (isLawyer == 1) {
                holder.name.setText(StringUtils.signPhoneNumber(freeDetail.userName));
            } else {
                holder.name.setText(freeDetail.userName);
            }
            UniversalImageLoad.getInstance().displayImage(freeDetail.photoUrl, holder.head,
                    UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
            holder.type.setItem(freeDetail.caseTypeDesc, freeDetail.parentTypeId);
            // For free orders the count column shows orderNum, converted to text by appending "".
            holder.commentNum.setText(freeDetail.orderNum+"");
            holder.time.setText(freeDetail.creDttm);
            holder.content.setText(freeDetail.title);
        } else if (list.get(position) instanceof GraphicOrderResult) {
            GraphicOrderResult graphicDetail = (GraphicOrderResult) list.get(position);
            UniversalImageLoad.getInstance().displayImage(graphicDetail.photoUrl, holder.head,
                    UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
            holder.name.setText(StringUtils.signPhoneNumber(graphicDetail.userName));
            holder.type.setItem(graphicDetail.caseTypeDesc, graphicDetail.parentTypeId);
            // For graphic orders the count column shows commentNum and the text shows
            // consultingDesc instead of a title.
            holder.commentNum.setText(graphicDetail.commentNum);
            holder.time.setText(graphicDetail.creDttm);
            holder.content.setText(graphicDetail.consultingDesc);
        } else if (list.get(position) instanceof LFreeOrderResult) {
            LFreeOrderResult freeDetail = (LFreeOrderResult) list.get(position);
            holder.name.setText(StringUtils.signPhoneNumber(freeDetail.userName));
            UniversalImageLoad.getInstance().displayImage(freeDetail.userPhoto, holder.head,
                    UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
            holder.type.setItem(freeDetail.caseTypeDesc, freeDetail.parentTypeId);

            // For this order type the count column shows biddingNum, and the avatar comes from
            // userPhoto rather than photoUrl.
            holder.commentNum.setText(freeDetail.biddingNum+"");
            holder.time.setText(freeDetail.creDttm);
            holder.content.setText(freeDetail.title);
        }
        return v;
    }
}
