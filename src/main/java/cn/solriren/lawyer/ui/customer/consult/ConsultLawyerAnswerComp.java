/*
 * Shows a lawyer's answer to a consultation order: the lawyer's photo and name, the conversation
 * of replies and follow-up questions, and how much of the one-hour reply window is left. setLawyer
 * drives the whole display. It puts the lawyer's acceptance reply first in the conversation and
 * finds the last lawyer reply. It then fills answerLayout with one inflated row per message and
 * either freezes the remaining time or starts a live countdown. setBarginTime, setIsHistory and
 * switchModel must come before setLawyer, because it reads barginTime, isHistory and model;
 * startDownTime also needs sdf from initData.
 */
package cn.solriren.lawyer.ui.customer.consult;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.app.SharedPrefManager;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.response.business.OrderReceiverResponse;
import cn.solriren.lawyer.model.result.CustomInformationResult;
import cn.solriren.lawyer.ui.customer.consult.fast.FastConsultOrderDatailActivity;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ConsultLawyerAnswerComp extends BaseComponent {

    /**
     * MODEL_CUSTOM shows the customer's own profile name on follow-up rows and allows the comment
     * entry on the last lawyer reply. MODEL_LAWYER hides infoLayout and shows follow-up names
     * through StringUtils.signPhoneNumber.
     */
    public static final int MODEL_CUSTOM = 1001;
    public static final int MODEL_LAWYER = 1002;
    @Bind(R.id.comp_consult_answer_lawyer_head)
    RoundedImageView head;
    @Bind(R.id.comp_consult_answer_lawyer_status)
    TextView status;
    @Bind(R.id.comp_consult_answer_lawyer_hour)
    TextView downMinute;
    @Bind(R.id.comp_consult_answer_lawyer_second)
    TextView downSecond;
    @Bind(R.id.comp_consult_answer_lawyer_descri)
    TextView descri;
    @Bind(R.id.comp_consult_answer_lawyer_layout)
    LinearLayout answerLayout;
    @Bind(R.id.comp_consult_answer_lawyer_name)
    TextView name;
    @Bind(R.id.comp_consult_answer_lawyer_info_layout)
    FrameLayout infoLayout;

    @Bind(R.id.comp_consult_answer_used)
    ImageView usedIv;

    /**
     * At most one countdown runs; each startDownTime call cancels the previous timer, and
     * stopDownTime cancels the current one.
     */
    private CountDownTimer downTimer;
    private OrderReceiverResponse lawyer;
    /**
     * A value of 1 marks a historical order, which hides the comment entry on every lawyer row.
     */
    private int isHistory;

    /**
     * Parsed with sdf in startDownTime; the default empty string fails to parse, so the time views
     * are left untouched.
     */
    private String barginTime = "";
    private SimpleDateFormat sdf;

    /**
     * Read only in addTalkContent: the comment entry appears unless this equals 1.
     */
    private int answerStatus;
    private int model;
    /**
     * Position in lawyer.imText of the last lawyer reply; only that row can show the comment
     * entry.
     */
    private int lastLawyerIndex;

    public ConsultLawyerAnswerComp(BasicActivity activity, int layout) {
        super(activity, layout);
    }

    @Override
    public int onCreate() {
        return R.layout.comp_consult_lawyer_answer;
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
        // The pattern must match both barginTime and lawyer.barginDttm, because startDownTime
        // parses both with it.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public void setBarginTime(String time) {
        this.barginTime = time;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    /**
     * 设置底部的描述
     */
    public void setDescri(String descri) {
        this.descri.setText(descri);
    }

    /**
     * 设置律师的信息
     */
    public void setLawyer(OrderReceiverResponse lawyer) {
        this.lawyer = lawyer;
        UniversalImageLoad.getInstance().displayImage(lawyer.lawyerPhoto, head);
        // Appends the lawyer title to the real name.
        name.setText(lawyer.realName + "律师");
        // 将律师接单时的回复放到对话列表首位
        if (lawyer.content != null && !lawyer.content.equals("")) {
            // Builds a message from the acceptance fields: its time is barginDttm and its flag is
            // lawyerType, so it renders like any other reply of that flag.
            OrderReceiverResponse.ImText imText = lawyer.new ImText();
            imText.content = lawyer.content;
            imText.time = lawyer.barginDttm;
            imText.contentFlag = lawyer.lawyerType;
            imText.photoUrl = lawyer.lawyerPhoto;
            imText.userName = lawyer.realName;
            // Inserted into the response's own list, so calling setLawyer twice with the same
            // object puts two copies at the front.
            lawyer.imText.add(0, imText);
        }
        if (lawyer.imText.size() > 0) {
            // Must run before addTalkContent, which compares each row index against
            // lastLawyerIndex.
            lastLawyerIndex = getLastLawyerReceive();
            addTalkContent(lawyer.imText);
            // With messages present the remaining time is frozen at the moment the lawyer
            // accepted, rather than counting down live.
            startDownTime(barginTime, false);
            setDescri("答案准时到达");
        } else {
            // No messages yet, so the one-hour window counts down live from barginTime.
            startDownTime(barginTime, true);
        }
    }

    /**
     * 显示一小时应答时限的剩余时间；isCountDown 为 true 时开始倒计时，
     * 否则显示律师接单时剩余的时间
     */
    public void startDownTime(String time, boolean isCountDown) {
        try {
            // Start of the one-hour window in epoch milliseconds.
            long t = sdf.parse(time).getTime();
            if (isCountDown) {
                //使用计时器
                if (downTimer != null) {
                    downTimer.cancel();
                }
                // Example: a window starting at 10:00:00, checked at 10:20:30, leaves 3600000 -
                // 1230000 = 2370000 ms.
                long checkTime = t + 60 * 60 * 1000 - System.currentTimeMillis();
                // An elapsed window shows 00:00 and starts no timer, so the late message from
                // onFinish is never set on this path.
                if (checkTime > 0) {
                    downTimer = new CountDownTimer(checkTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Example: 2370000 ms gives 2370000 / 60000 = 39 minutes, and 2370 %
                            // 60 = 30 seconds, shown as "39" and "30".
                            int minute = (int) millisUntilFinished / (1000 * 60);
                            int second = (int) (millisUntilFinished / 1000) % 60;
                            downMinute.setText(String.format("%02d", minute));
                            downSecond.setText(String.format("%02d", second));
                        }

                        @Override
                        public void onFinish() {
                            // Replaces the footer with an apology saying the lawyer is late and a
                            // duty lawyer will reply instead.
                            descri.setText("抱歉,当前律师迟到了,稍后我们将安排值班律师为您回复!");
                        }
                    };
                    downTimer.start();
                } else {
                    downMinute.setText("00");
                    downSecond.setText("00");
                }
            } else {
                if (downTimer != null) {
                    downTimer.cancel();
                }
                //使用差值
                long br = sdf.parse(lawyer.barginDttm).getTime();
                // Example: a window starting at 10:00:00 and an acceptance at 10:45:10 leave
                // 3600000 - 2710000 = 890000 ms, shown as 14:50.
                long checkTime = t + 60 * 60 * 1000 - br;
                int minute = (int) checkTime / (1000 * 60);
                int second = (int) (checkTime / 1000) % 60;
                // An acceptance after the hour gives a negative difference, which is shown as
                // 00:00.
                if (minute < 0 || second < 0) {
                    minute = 0;
                    second = 0;
                }
                downMinute.setText(String.format("%02d", minute));
                downSecond.setText(String.format("%02d", second));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加追问内容
     */
    public void addTalkContent(ArrayList<OrderReceiverResponse.ImText> imText) {
        // A null list leaves the existing rows in place. A non-null list clears them first, so
        // repeated calls do not stack duplicates. Each row's index is also used to read
        // lawyer.imText, so the list passed in must line up with it.
        if (imText != null) {
            answerLayout.removeAllViews();
            int size = imText.size();
            for (int i = 0; i < size; i++) {
                addTalkContent(imText.get(i), i);
            }
        }
    }

    /**
     * Groups the views of one conversation row; each row keeps its holder as the view tag.
     */
    public class ViewHolder {
        RoundedImageView head;
        TextView name;
        TextView custom;
        TextView time;
        TextView content;
        TextView receive;
    }

    /**
     * 添加一条对话
     */
    public void addTalkContent(OrderReceiverResponse.ImText text, int index) {
        ViewHolder holder = new ViewHolder();
        // Every message, whether from the lawyer or the customer, uses the same left-aligned row
        // layout; only the name, avatar and text differ.
        View view = View.inflate(activity, R.layout.view_talk_left, null);
        holder.head = (RoundedImageView) view.findViewById(R.id.view_talk_left_head);
        holder.name = (TextView) view.findViewById(R.id.view_talk_left_name);
        holder.time = (TextView) view.findViewById(R.id.view_talk_left_time);
        holder.content = (TextView) view.findViewById(R.id.view_talk_left_content);
        holder.receive = (TextView) view.findViewById(R.id.view_talk_left_comment);
        view.setTag(holder);
        Lg.print("webber", "對話標記:" + text.contentFlag);
        // 标记 1 或 4 为律师回复
        if (text.contentFlag == 1 || lawyer.imText.get(index).contentFlag == 4) {
            // 历史订单不显示评论入口
            if (isHistory == 1) {
                holder.receive.setVisibility(View.GONE);
            } else {
                // Example: flags [1, 2, 1] give lastLawyerIndex 2, so in customer mode only row 2
                // can offer the comment entry.
                if (index == lastLawyerIndex && model == MODEL_CUSTOM) {
                    if (answerStatus != 1) {
                        holder.receive.setVisibility(View.VISIBLE);
                        // The click casts the host activity to FastConsultOrderDatailActivity, so
                        // this entry only works when that is the host.
                        holder.receive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((FastConsultOrderDatailActivity) activity).showInputLayout();
                            }
                        });
                    } else {
                        holder.receive.setVisibility(View.GONE);
                    }
                } else {
                    holder.receive.setVisibility(View.GONE);
                }
            }
            // Flag 1 gets the lawyer title after the name; flag 4 shows the user name as given.
            if (text.contentFlag == 1) {
                holder.name.setText(text.userName + "律师");
            } else {
                holder.name.setText(text.userName);
            }
            UniversalImageLoad.getInstance().displayImage(text.photoUrl, holder.head, UniversalDisplayOptions.create(R.mipmap.ic_identity_lawyer));
        } else {
            holder.receive.setVisibility(View.GONE);
            //如果是用户追问
            if (model == MODEL_CUSTOM) {
                // The customer's own stored profile name is used instead of the message's
                // userName.
                holder.name.setText(getCustomName());
            } else {
                holder.name.setText(StringUtils.signPhoneNumber(text.userName));
            }
            UniversalImageLoad.getInstance().displayImage(text.photoUrl, holder.head, UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
        }
        holder.time.setText(text.time);
        // Lawyer replies show their text as is; every other message gets the follow-up label in
        // front.
        if (text.contentFlag == 1 || text.contentFlag == 4) {
            holder.content.setText(text.content);
        } else {
            String content = "追问：" + text.content;
            holder.content.setText(content);
        }
        // Rows are appended in call order, so the conversation appears in list order.
        answerLayout.addView(view);
    }

    /**
     * 得到最后律师回复的位置
     */
    private int getLastLawyerReceive() {
        // Scans the whole list and keeps the last match. For example, flags [1, 2, 4, 2] give 2,
        // and a list with no lawyer reply gives 0.
        int size = lawyer.imText.size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            if (lawyer.imText.get(i).contentFlag == 1 || lawyer.imText.get(i).contentFlag == 4) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 得到相应用户的名称
     */
    private String getCustomName() {
        String packageName = activity.getPackageName();
        // User type 2 uses the company name, falling back to the phone number when it is empty;
        // any other type uses the personal profile.
        int userType = SharedPrefManager.getInt(packageName + ".userType", 0);
        // Stays empty when no personal profile is stored.
        String name = "";
        if (userType == 2) {
            name = InformationModel.getInstance().getCompanyInfo(packageName).companyName;
            if (StringUtils.isNull(name)) {
                name = InformationModel.getInstance().getPhoneNumber(packageName);
            }
        } else {
            CustomInformationResult customResult = InformationModel.getInstance().getCustomInfo(packageName);
            if (customResult != null) {
                if (TextUtils.isEmpty(customResult.likeName)) {
                    name = customResult.userName;
                } else {
                    name = customResult.likeName;
                }
            }
        }
        return name;
    }

    public void hideAllView() {
        // Hides the entire component, including the conversation and the countdown views.
        view.setVisibility(View.GONE);
    }

    public void stopDownTime() {
        // Does nothing when no countdown was ever started; a cancelled timer stops ticking and
        // does not call onFinish.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    public void switchModel(int model) {
        this.model = model;
        // Only hides infoLayout; switching back to MODEL_CUSTOM does not show it again.
        if (this.model == MODEL_LAWYER) {
            infoLayout.setVisibility(View.GONE);
        }
    }
}
