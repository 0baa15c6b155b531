/*
 * Fills the rows of a list of fast orders. Each row shows the order number, customer photo and
 * name, case type, title and creation time, plus either a status label or a minute/second
 * countdown. getView reuses row views through a ViewHolder kept in the view's tag and binds the
 * FastOrderResult at the position. A countdown starts only for orderStatus 17 items whose
 * answerStatus is not 1; startDownTime counts down to one hour after the parsed barginDttm. Each
 * holder owns at most one CountDownTimer, and every getView branch cancels the old one, so a
 * recycled row stops ticking for its previous item.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.result.graphic.FastOrderResult;
import cn.solriren.lawyer.ui.view.CaseTypeTextView;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LawyerFastAdapter extends BasicAdapter {

    /**
     * barginDttm must follow this pattern, from four-digit year down to seconds in 24-hour form;
     * text that does not fit takes the ParseException branch in getView.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public LawyerFastAdapter(Context ctx, List<?> list) {
        super(ctx, list);
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.mipmap.ic_default_head)
                .showImageForEmptyUri(R.mipmap.ic_default_head).build();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view is inflated only when there is none to recycle; the holder stored in the
        // tag avoids repeating the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_lawyer_fast, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FastOrderResult detail = (FastOrderResult) list.get(position);

        // Appending an empty string makes the value a String, so setText shows it as text; a null
        // value would appear as the word null.
        holder.orderID.setText(detail.orderNumber + "");

        UniversalImageLoad.getInstance().displayImage(detail.photoUrl, holder.head,
                UniversalDisplayOptions.create(R.mipmap.ic_identity_customer));
        holder.name.setText(detail.userName);

        // Every row gets its status text here. The branches below may replace or hide it, and the
        // parse-failure branch relies on this text staying in place.
        holder.status.setText(((NActivity) cxt).switchOrderStatus(detail.orderStatus));
        holder.type.setItem(detail.caseTypeDesc,detail.parentTypeId);
        holder.content.setText("" + detail.title);
        holder.time.setText("" + detail.creDttm);


        // Only orderStatus 17 can show a countdown; with answerStatus 1 the row shows the 已成交
        // label instead.
        if (detail.orderStatus == 17) {
            if (detail.answerStatus == 1) {//已成交
                if (holder.downTimer != null) {
                    holder.downTimer.cancel();
                    holder.downTimer = null;
                }
                holder.layout.setVisibility(View.GONE);
                holder.status.setText("已成交");
                holder.status.setVisibility(View.VISIBLE);
            } else {

                try {
                    // The parsed time, in epoch milliseconds, is the start of the one-hour window.
                    Date d = sdf.parse(detail.barginDttm);
                    long enddata = d.getTime();
                    startDownTime(enddata, holder);
                } catch (ParseException e) {
                    // When the date can't be parsed, no countdown is shown and the status text set
                    // near the top of getView stays visible.
                    e.printStackTrace();
                    if (holder.downTimer != null) {
                        holder.downTimer.cancel();
                        holder.downTimer = null;
                    }
                    holder.layout.setVisibility(View.GONE);
                    holder.status.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // Any other status cancels a timer left over from the row's previous item, so it
            // cannot later hide the status or write the timed-out label.
            if (holder.downTimer != null) {
                holder.downTimer.cancel();
                holder.downTimer = null;
            }
            holder.layout.setVisibility(View.GONE);
            holder.status.setText(((NActivity) cxt).switchOrderStatus(detail.orderStatus));
            holder.status.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private void startDownTime(long target, final ViewHolder holder) {//从 target 起一小时的倒计时

        long curr = System.currentTimeMillis();
        // Remaining time is one hour past target minus now. Example: target 10:00:00 and now
        // 10:20:00 give 3,600,000 − 1,200,000 = 2,400,000 ms, a 40-minute countdown. Once an hour
        // has passed since target, the value is zero or negative.
        final long timer = 3600000L + target - curr;
        // The same holder is reused each time getView binds this row, so the old timer is
        // cancelled before a new one is made.
        if (holder.downTimer != null) {
            holder.downTimer.cancel();
            holder.downTimer = null;
        }
        if (timer > 0) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.status.setVisibility(View.GONE);
            // Ticks every 1000 ms for timer milliseconds in total. The anonymous timer keeps a
            // reference to the holder, so it keeps writing into this row until it is cancelled.
            holder.downTimer = new CountDownTimer(timer, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Seconds are whole seconds modulo 60 and minutes are whole minutes, both
                    // zero-padded. Example: 2,399,500 ms left gives 2399 s, so second shows 59 and
                    // min shows 39.
                    holder.second.setText(String.format("%02d", millisUntilFinished / 1000 % 60));
                    holder.min.setText(String.format("%02d", millisUntilFinished / 1000 / 60));
                }

                @Override
                public void onFinish() {
                    // At zero the countdown is hidden and the status reads 已超时, the same result as
                    // a window that had already passed before start.
                    holder.layout.setVisibility(View.GONE);
                    holder.status.setText("已超时");
                    holder.status.setVisibility(View.VISIBLE);
                }
            };
            holder.downTimer.start();
        } else {
            holder.layout.setVisibility(View.GONE);
            holder.status.setText("已超时");
            holder.status.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds one row's views, found by ButterKnife in the constructor, plus any countdown that row
     * is running.
     */
    class ViewHolder {
        @Bind(R.id.item_lawyer_fast_order_id)
        TextView orderID;

        @Bind(R.id.item_lawyer_fast_order_type)
        CaseTypeTextView type;

        @Bind(R.id.item_lawyer_fast_down_time_layout)
        LinearLayout layout;
        @Bind(R.id.item_lawyer_fast_down_time_min)
        TextView min;
        @Bind(R.id.item_lawyer_fast_down_time_second)
        TextView second;
        @Bind(R.id.item_lawyer_fast_status)
        TextView status;

        @Bind(R.id.item_lawyer_fast_name)
        TextView name;
        @Bind(R.id.item_lawyer_fast_head)
        RoundedImageView head;
        @Bind(R.id.item_lawyer_fast_content)
        TextView content;
        @Bind(R.id.item_lawyer_fast_create_time)
        TextView time;


        /**
         * Null when no countdown runs; it is set only in startDownTime and set back to null
         * wherever getView or startDownTime cancels it.
         */
        CountDownTimer downTimer;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
