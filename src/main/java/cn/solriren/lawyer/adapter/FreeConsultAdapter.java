/*
 * Shows the answers to one free consultation as list rows and handles the actions on them:
 * thumb-up, adopting an answer, opening a follow-up reply box and opening a reward screen. getView
 * fills a recycled row from an OrderReceiverResponse and adds any follow-up talk as nested
 * bubbles. It picks which buttons to show from three things: the order-wide isUsed flag, whether
 * the user is a lawyer, and the row's own isUsed and isThumbup. zan and usedAnswer send requests
 * through the hosting NActivity; on success they write the new state into the list item and call
 * notifyDataSetChanged, so getView redraws. The context must be an NActivity, the comment button
 * also needs a FreeConsultOrderDetailActivity, and setOrderNumber should run before a reward
 * click.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.IBasicAsyncTask;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.graphic.UsedAnswerRequest;
import cn.solriren.lawyer.model.request.graphic.ZanRequest;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.response.graphic.UsedAnswerResp;
import cn.solriren.lawyer.model.response.graphic.ZanResp;
import cn.solriren.lawyer.model.result.CustomInformationResult;
import cn.solriren.lawyer.model.service.graphic.UsedAnswerService;
import cn.solriren.lawyer.model.service.graphic.ZanService;
import cn.solriren.lawyer.ui.customer.consult.free.FreeConsultOrderDetailActivity;
import cn.solriren.lawyer.ui.order.OrderRewardActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import java.util.List;

public class FreeConsultAdapter extends BasicAdapter {
    /**
     * Order-wide adopted flag: 0 while no answer has been adopted. Any nonzero value hides adopt
     * and comment on every row. It is set by setIsUsed, and set to 1 after a successful adopt.
     */
    private int isUsed;
    /**
     * Sent as "order_info_number" to the reward screen. It stays null until setOrderNumber is
     * called.
     */
    private String orderNumber;
    /**
     * Sent with the adopt request. It is empty unless a caller assigns it.
     */
    public String version = "";
    /**
     * Set to 1 for lawyer accounts and 0 otherwise. It is fixed at construction, so a change of
     * account needs a new adapter.
     */
    private int isLawyer;

    @SuppressWarnings("unused")
    class ViewHolder {
        @Bind(R.id.item_free_consult_image)
        RoundedImageView head;
        @Bind(R.id.item_free_consult_name)
        TextView name;
        @Bind(R.id.item_free_consult_time)
        TextView time;
        @Bind(R.id.item_free_consult_content)
        TextView content;
        @Bind(R.id.item_free_consult_comment)
        TextView comment;
        @Bind(R.id.item_free_consult_zan)
        CheckBox zan;
        @Bind(R.id.item_free_consult_reward)
        TextView reward;
        @Bind(R.id.item_free_consult_adopt)
        TextView adopt;
        @Bind(R.id.item_free_consult_isused)
        ImageView isused;
        @Bind(R.id.item_free_consult_adapter_receiver_layout)
        LinearLayout receiverLayout;
        @Bind(R.id.item_free_consult_group_layout)
        LinearLayout groupLayout;

        @Bind(R.id.item_free_consult_zan_tv)
        TextView zanTv;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public FreeConsultAdapter(Context context, List<?> list) {
        super(context, list);
        // The user type is read once from shared preferences under the package name plus
        // ".userType". A missing value gives 0, which counts as a non-lawyer.
        int identity = SharedPrefManager.getInt(cxt.getPackageName() + ".userType", 0);
        // user types 1 and 4 are lawyer accounts
        if (identity == 1
                || identity == 4) {
            isLawyer = 1;
        }
    }

    @Override
    public View getView(final int position, View v, ViewGroup vg) {
        ViewHolder holder;
        // A new row inflates the layout and binds a holder. A recycled row reuses the holder from
        // its tag, so every view state below must be set on each call, which is why each
        // visibility is set on both branches.
        if (v == null) {
            v = mInflater.inflate(R.layout.adapter_free_consult, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Items must be OrderReceiverResponse, or this cast throws.
        final OrderReceiverResponse lawyer = (OrderReceiverResponse) list.get(position);
        // Rows with no follow-up text hide the talk area. Rows with text rebuild it, so a recycled
        // row shows only its own bubbles.
        if (lawyer.imText != null && lawyer.imText.size() > 0) {
            addTalkView(holder.receiverLayout, lawyer);
            holder.receiverLayout.setVisibility(View.VISIBLE);
        } else {
            holder.receiverLayout.setVisibility(View.GONE);
        }
        UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, holder.head);
        // lawyerType 1 appends the 律师 suffix to the name; any other type shows the bare name.
        if (lawyer.lawyerType == 1) {
            holder.name.setText(lawyer.realName + "律师");
        } else {
            holder.name.setText(lawyer.realName);
        }
        holder.time.setText(lawyer.barginDttm);
        holder.content.setText(lawyer.content);
        // Appending "" builds a String, so setText shows the count as text.
        holder.zanTv.setText(lawyer.thumbupNum + "");
        // The listener is replaced on every bind so it captures this row's position and item. It
        // is set before the setChecked calls below, so those calls also reach it.
        holder.zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change to checked on an answer not yet thumbed sends a request. For an
                // answer with isThumbup 1, the setChecked(true) below fires this listener with b
                // true, and the isThumbup check keeps it from sending a second thumb-up.
                if (b && lawyer.isThumbup == 0) {
                    zan(position, lawyer.answerId);
                }

            }
        });
        holder.adopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usedAnswer(position, lawyer.answerId);
            }
        });
        // Opens the host activity's reply box for this position with the 回复 label. The cast fails
        // if the context is any other activity.
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FreeConsultOrderDetailActivity) cxt).showCommentLayout(position, "回复");
            }
        });
        holder.reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reward screen receives the order number, order type 1, and the whole answer
                // object under "bargain_lawyer".
                Intent intent = new Intent(cxt, OrderRewardActivity.class);
                intent.putExtra("order_info_number", orderNumber);
                intent.putExtra("order_type",
                        1);
                intent.putExtra("bargain_lawyer", lawyer);
                ((NActivity) cxt).pushActivity(intent);
            }
        });
        // Thumbed answers are locked checked and disabled. Others are reset to unchecked and
        // enabled, because a recycled row may carry the opposite state.
        if (lawyer.isThumbup == 1) {
            holder.zan.setChecked(true);
            holder.zan.setClickable(false);
            holder.zan.setEnabled(false);
        } else {
            holder.zan.setChecked(false);
            holder.zan.setClickable(true);
            holder.zan.setEnabled(true);
        }
        // When the order is adopted, adopt and comment are hidden on every row. Only the adopted
        // answer shows the badge, and non-lawyers also see reward there. When it is not adopted,
        // non-lawyers get 追问 and adopt on every row, while lawyers get 追答 only on their own
        // answer.
        if (isUsed != 0) {
            holder.adopt.setVisibility(View.GONE);
            holder.comment.setVisibility(View.GONE);
            if (lawyer.isUsed == 1) {
                holder.isused.setVisibility(View.VISIBLE);
                if (isLawyer == 0) {
                    holder.reward.setVisibility(View.VISIBLE);
                } else {
                    holder.reward.setVisibility(View.GONE);
                }
            } else {
                holder.isused.setVisibility(View.GONE);
                holder.reward.setVisibility(View.GONE);
            }
        } else {
            holder.isused.setVisibility(View.GONE);
            holder.reward.setVisibility(View.GONE);
            if (isLawyer == 0) {
                holder.comment.setVisibility(View.VISIBLE);
                holder.adopt.setVisibility(View.VISIBLE);
                holder.comment.setText("追问");
            } else {
                holder.comment.setText("追答");
                holder.adopt.setVisibility(View.GONE);
                // The answer's lawyerId is compared with the logged-in lawyer's pid. The reply
                // button shows only on rows this lawyer answered.
                if (lawyer.lawyerId.equals(InformationModel.getInstance().getLawyerInfo(cxt.getPackageName()).pid)) {
                    holder.comment.setVisibility(View.VISIBLE);
                } else {
                    holder.comment.setVisibility(View.GONE);
                }

            }
        }
        return v;
    }

    public void setOrderNumber(String orderNum) {
        orderNumber = orderNum;
    }

    @Override
    public void setList(List<?> list) {
        super.setList(list);

    }

    /**
     * Only the field is stored. The new value takes effect at the next getView, because no redraw
     * is requested here.
     */
    public void setIsUsed(int n) {
        this.isUsed = n;
    }

    /**
     * Builds one bubble per imText entry and appends them to layout in list order.
     */
    private void addTalkView(LinearLayout layout, OrderReceiverResponse lawyer) {
        int len = lawyer.imText.size();
        // The layout belongs to a possibly recycled row, so old bubbles are cleared before new
        // ones are added.
        layout.removeAllViews();
        for (int i = 0; i < len; i++) {
            OrderReceiverResponse.ImText imt = lawyer.imText.get(i);
            View v;
            TextView content, time;
            // contentFlag 0 or 2 uses the left layout with the customer placeholder image; any
            // other flag, such as 1, uses the right layout with the lawyer placeholder.
            if (imt.contentFlag == 0 || imt.contentFlag == 2) {
                v = mInflater.inflate(R.layout.view_free_talk_left, null);
                content = (TextView) v.findViewById(R.id.view_free_left_content);
                RoundedImageView image = (RoundedImageView) v.findViewById(R.id.view_free_left_image);
                TextView name = (TextView) v.findViewById(R.id.view_free_left_name);
                time = (TextView) v.findViewById(R.id.view_free_left_time);
                UniversalImageLoad.getInstance().displayImage(imt.photoUrl, image,
                        UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
                // On left bubbles, lawyers see the user name passed through
                // StringUtils.signPhoneNumber; other users see it as stored.
                if (isLawyer == 1) {
                    name.setText(StringUtils.signPhoneNumber(imt.userName));
                } else {
                    name.setText(imt.userName);
                }
            } else {
                v = mInflater.inflate(R.layout.view_free_talk_right, null);
                content = (TextView) v.findViewById(R.id.view_free_right_content);
                RoundedImageView image = (RoundedImageView) v.findViewById(R.id.view_free_right_image);
                TextView name = (TextView) v.findViewById(R.id.view_free_right_name);
                time = (TextView) v.findViewById(R.id.view_free_right_time);
                UniversalImageLoad.getInstance().displayImage(imt.photoUrl, image,
                        UniversalDisplayOptions.create(R.mipmap.ic_identity_lawyer));
                if (lawyer.lawyerType == 1) {
                    name.setText(imt.userName + "律师");
                } else {
                    name.setText(imt.userName);
                }
            }
            content.setText(imt.content);
            time.setText(imt.time);
            layout.addView(v);
        }
    }


    /**
     * Account type 2 uses the company name, or the phone number when StringUtils.isNull reports no
     * company name. Any other type uses the customer info: likeName when it is not empty,
     * otherwise userName. It returns "" when there is no customer info.
     */
    private String getCustomName() {
        String key = cxt.getPackageName();
        int identity = SharedPrefManager.getInt(
                key + ".userType", 0);
        String name = "";
        switch (identity) {
            // user type 2 is a company account
            case 2:
                String comInfoName = InformationModel.getInstance().getCompanyInfo(key).companyName;
                if (StringUtils.isNull(comInfoName)) {
                    name = InformationModel.getInstance().getPhoneNumber(key);
                } else {
                    name = comInfoName;
                }
                break;
            default:
                CustomInformationResult ci = InformationModel.getInstance().getCustomInfo(key);
                if (ci != null) {
                    if (TextUtils.isEmpty(ci.likeName)) {
                        name = ci.userName;
                    } else {
                        name = ci.likeName;
                    }
                }
                break;

        }
        return name;
    }


    /**
     * Sends the adopt request with the answer number, session id and version while a progress bar
     * is shown. The callback hides the bar first, then acts on the result.
     */
    private void usedAnswer(final int position, String answerID) {
        UsedAnswerRequest req = new UsedAnswerRequest();
        req.answerNumber = answerID;
        req.sessionID = InformationModel.getInstance().getSessionID(cxt.getPackageName());
        req.version = version;
        ((NActivity) cxt).displayProgressBar();
        ((NActivity) cxt).async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                ((NActivity) cxt).hiddenProgressBar();
                // A null result is treated as a network failure and only shows a toast. A
                // non-success response changes nothing.
                if (result == null) {
                    ((NActivity) cxt).toast("请检查您的网络");
                } else {
                    UsedAnswerResp res = (UsedAnswerResp) result;
                    if (((NActivity) cxt).isHttpSuccess(res)) {
                        ((OrderReceiverResponse) list.get(position)).isUsed = 1;
                        isUsed = 1;
                        notifyDataSetChanged();
                    }
                }
            }
        }, req, new UsedAnswerService());
    }


    /**
     * Sends the thumb-up request while a progress bar is shown. Both outcomes redraw the list, so
     * the checkbox always ends up matching the item's isThumbup.
     */
    private void zan(final int index, String answerNum) {
        ZanRequest req = new ZanRequest();
        req.sessionID = InformationModel.getInstance().getSessionID(cxt.getPackageName());
        req.answerNumber = answerNum;
        ((NActivity) cxt).displayProgressBar();
        ((NActivity) cxt).async(new IBasicAsyncTask() {
            @Override
            public void callback(Object result) {
                ((NActivity) cxt).hiddenProgressBar();
                // On a null result isThumbup is still 0, so the redraw unchecks the box the user
                // just checked.
                if (result == null) {
                    ((NActivity) cxt).toast("请检查您的网络");
                    notifyDataSetChanged();
                } else {
                    ZanResp res = (ZanResp) result;
                    // On success the item is marked thumbed and its count goes up by one, for
                    // example from 5 to 6. The redraw then locks the box and shows the new count.
                    if (((NActivity) cxt).isHttpSuccess(res)) {
                        ((OrderReceiverResponse) list.get(index)).isThumbup = 1;
                        ((OrderReceiverResponse) list.get(index)).thumbupNum += 1;
                    }
                    notifyDataSetChanged();
                }
            }
        }, req, new ZanService());
    }
}
