/*
 * Renders one row per OrderReceiverResponse answer in a consultation list and handles the zan
 * request for a row. getView fills a recycled row from its item and resets visibility. The
 * adapter-level flag and isUsed choose which controls appear. A conversation layout is filled by
 * addTalkView. Ticking the zan checkbox calls zan, which posts a ZanRequest through the hosting
 * NActivity. When the request finishes, zan updates the list item and redraws the list, so the
 * list items themselves hold the zan state.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.ZanRequest;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.graphic.ZanResp;
import cn.solriren.lawyer.model.service.graphic.ZanService;
import cn.solriren.lawyer.ui.lawyer.consult.free.AnswerFreeConsultActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ConsultDetailAdapter extends BasicAdapter {
    //默认是律师免费咨询使用，图文追问使用传入ADAPTER_FLAG_GRAPHIC
    public static final int ADAPTER_FLAG_LAWYER = 1, ADAPTER_FLAG_GRAPHIC = 2;
    /**
     * getView compares flag only with ADAPTER_FLAG_GRAPHIC, so ADAPTER_FLAG_LAWYER and the unset
     * default 0 both take the lawyer branch.
     */
    private int flag;
    //是否已使用
    private int isUsed;

    public ConsultDetailAdapter(Context context, List<?> list) {
        super(context, list);
        options = new DisplayImageOptions.Builder().
                showImageOnFail(R.mipmap.ic_default_head).
                showImageForEmptyUri(R.mipmap.ic_default_head).
                build();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once, then kept in a ViewHolder tag;
        // recycled rows reuse that holder, so every field set below must be reset for each
        // position.
        if (view == null) {
            view = mInflater.inflate(R.layout.adapter_graphic_consult, null);
            holder = new ViewHolder();
            holder.head = (RoundedImageView) view.
                    findViewById(R.id.item_graphic_consult_image);
            holder.name = (TextView) view.findViewById(R.id.item_graphic_consult_name);
            holder.time = (TextView) view.findViewById(R.id.item_graphic_consult_time);
            holder.commentNum = (TextView) view.findViewById(R.id.item_graphic_consult_comment_num);
            holder.content = (TextView) view.findViewById(R.id.item_graphic_consult_content);
            holder.type = (TextView) view.findViewById(R.id.item_graphic_consult_type);
            holder.zan = (CheckBox) view.findViewById(R.id.item_graphic_consult_zan);
            holder.zanTv = (TextView) view.findViewById(R.id.item_graphic_consult_zan_tv);
            holder.zanLl = (LinearLayout) view.findViewById(R.id.item_graphic_consult_zan_ll);
            holder.talkLayout = (LinearLayout) view.findViewById(R.id.item_graphic_consult_talk_layout);
            holder.usedIv = (ImageView)view.findViewById(R.id.item_graphic_consult_isused);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A recycled row may carry visibility from a previous position, so type is hidden and the
        // zan area is shown again before the branches below.
        holder.type.setVisibility(View.GONE);
        holder.zanLl.setVisibility(View.VISIBLE);
        // Each list element must be an OrderReceiverResponse, otherwise this cast throws.
        final OrderReceiverResponse lawyer = (OrderReceiverResponse) list.get(position);
        if (flag == ADAPTER_FLAG_GRAPHIC) {
            holder.commentNum.setVisibility(View.GONE);
            holder.usedIv.setVisibility(View.GONE);
        } else {
            //根据flag来展示view
            if(isUsed ==0){
                // The action label and its click handler are attached only when the adapter-level
                // isUsed is 0 and this answer's lawyerId equals the pid of the logged-in lawyer
                // stored in InformationModel for this package.
                if(lawyer.lawyerId.equals(InformationModel.getInstance().getLawyerInfo(cxt.getPackageName()).pid)){
                    holder.commentNum.setVisibility(View.VISIBLE);
                    holder.commentNum.setText("追答");
                    // The click casts the context, so this branch requires the adapter to be
                    // hosted by AnswerFreeConsultActivity; it passes the row position to
                    // showCommentLayout.
                    holder.commentNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((AnswerFreeConsultActivity) cxt).showCommentLayout(position, "请输入内容");
                        }
                    });
                }else{
                    holder.commentNum.setVisibility(View.GONE);
                }
            }else{
                holder.commentNum.setVisibility(View.GONE);
            }

            // The per-row isUsed, unlike the adapter-level one, only controls the usedIv marker; a
            // value of 1 shows it and any other value hides it.
            if(lawyer.isUsed ==1){
                holder.usedIv.setVisibility(View.VISIBLE);
            }else{
                holder.usedIv.setVisibility(View.GONE);
            }
        }
        // Only lawyerType 1 gets the suffix appended to realName; every other type shows realName
        // as is.
        if (lawyer.lawyerType == 1) {
            holder.name.setText(lawyer.realName + "律师");
        } else {
            holder.name.setText(lawyer.realName);
        }
        holder.zanTv.setText("" + lawyer.thumbupNum);
        holder.content.setText("" + lawyer.content);
        // The avatar falls back to the lawyer identity image built here, not to the options built
        // in the constructor.
        UniversalImageLoad.getInstance().
                displayImage(lawyer.lawyerPhoto, holder.head,
                        UniversalDisplayOptions.create(R.mipmap.ic_identity_lawyer));
        holder.time.setText(lawyer.barginDttm);

        // The listener is replaced before setChecked below, so a listener left from another
        // position never fires on this row. setChecked(true) with isThumbup 1 reaches the listener
        // but fails its isThumbup == 0 test, so no request is sent.
        holder.zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A request is sent only when the box becomes checked on an item not yet marked;
                // unchecking does nothing.
                if (isChecked && lawyer.isThumbup == 0) {
                    zan(position, lawyer.answerId);
                }
            }
        });

        // An item already marked locks the checkbox checked and disabled, so the zan request can
        // be sent at most once per rendered state.
        if (lawyer.isThumbup == 1) {
            holder.zan.setChecked(true);
            holder.zan.setClickable(false);
            holder.zan.setEnabled(false);
        } else {
            holder.zan.setChecked(false);
            holder.zan.setClickable(true);
            holder.zan.setEnabled(true);
        }
        // The talk layout is built only for a non-empty imText list; a null or empty list hides
        // it.
        if (lawyer.imText != null && lawyer.imText.size() > 0) {
            holder.talkLayout.setVisibility(View.VISIBLE);
            addTalkView(holder.talkLayout, lawyer);
        } else {
            holder.talkLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Rebuilds the conversation under one answer by inflating one child view per imText entry in
     * list order.
     */
    private void addTalkView(LinearLayout layout, OrderReceiverResponse lawyer) {
        int size = lawyer.imText.size();
        if (size > 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        // The layout belongs to a recycled row, so old children are removed first; without this,
        // messages would pile up each time the row is redrawn.
        layout.removeAllViews();
        for (int i = 0; i < size; i++) {
            OrderReceiverResponse.ImText imt = lawyer.imText.get(i);
            View view;
            TextView content, name, time;
            // contentFlag 0 or 2 uses the left layout with the customer fallback image; any other
            // value uses the right layout with the lawyer fallback image.
            if (imt.contentFlag == 0 || imt.contentFlag == 2) {
                view = mInflater.inflate(R.layout.view_free_talk_left, null);
                content = (TextView) view.findViewById(R.id.view_free_left_content);
                RoundedImageView image = (RoundedImageView) view.findViewById(R.id.view_free_left_image);
                name = (TextView) view.findViewById(R.id.view_free_left_name);
                time = (TextView) view.findViewById(R.id.view_free_left_time);
                UniversalImageLoad.getInstance().displayImage
                        (imt.photoUrl, image,
                                UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
            } else {
                view = mInflater.inflate(R.layout.view_free_talk_right, null);
                content = (TextView) view.findViewById(R.id.view_free_right_content);
                RoundedImageView image = (RoundedImageView) view.findViewById(R.id.view_free_right_image);
                name = (TextView) view.findViewById(R.id.view_free_right_name);
                time = (TextView) view.findViewById(R.id.view_free_right_time);
                UniversalImageLoad.getInstance().displayImage
                        (imt.photoUrl, image,
                                UniversalDisplayOptions.create(R.mipmap.ic_identity_lawyer));
            }
            // Left-side names go through StringUtils.signPhoneNumber; right-side names get the
            // suffix only when lawyerType is 1 and contentFlag is exactly 1, so contentFlag 3 on a
            // type 1 lawyer shows the plain userName.
            if (imt.contentFlag == 0 || imt.contentFlag == 2) {
                name.setText(StringUtils.signPhoneNumber(imt.userName));
            } else {
                if (lawyer.lawyerType == 1 && imt.contentFlag == 1) {
                    name.setText(imt.userName + "律师");
                } else {
                    name.setText(imt.userName);
                }
            }
            content.setText(imt.content);
            time.setText(imt.time);
            layout.addView(view);
        }
    }

    /**
     * Shows the progress bar, sends a ZanRequest with the session ID and answer number, and
     * handles the result on callback. index is the list position captured when the checkbox was
     * ticked.
     */
    private void zan(final int index, final String answerNum) {
        ZanRequest req = new ZanRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(cxt.getPackageName());
        req.answerNumber = answerNum;
        ((NActivity) cxt).displayProgressBar();
        ((NActivity) cxt).async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                ((NActivity) cxt).hiddenProgressBar();
                // A null result counts as a network failure. The list is redrawn, so the checkbox
                // the user ticked goes back to unchecked.
                if (result == null) {
                    ((NActivity) cxt).toast("请检查您的网络");
                    notifyDataSetChanged();
                } else {
                    // Only a response that isHttpSuccess accepts marks the item and raises
                    // thumbupNum by one. For example, a count of 4 becomes 5 and the checkbox then
                    // locks checked on redraw.
                    ZanResp res = (ZanResp) result;
                    if (((NActivity) cxt).isHttpSuccess(res)) {
                        ((OrderReceiverResponse) list.get(index)).isThumbup = 1;
                        ((OrderReceiverResponse) list.get(index)).thumbupNum += 1;
                    }
                    // The list is redrawn on failure as well, so a rejected request puts the
                    // checkbox back to the item's stored isThumbup state.
                    notifyDataSetChanged();
                }
            }
        }, req, new ZanService());
    }

    /**
     * Caches the row's child views so that getView looks them up only when it inflates a new row.
     */
    class ViewHolder {
        RoundedImageView head;
        TextView name;
        TextView type;
        TextView time;
        TextView content;
        TextView zanTv;
        CheckBox zan;
        TextView commentNum;
        LinearLayout talkLayout;
        LinearLayout zanLl;
        ImageView usedIv;
    }

    /**
     * Takes effect on the next getView; it does not trigger a redraw itself.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Like setFlag, this needs a later notifyDataSetChanged to show on rows already drawn.
     */
    public void setIsUsed(int isUsed){
        this.isUsed=isUsed;
    }
}
