/*
 * Shows evaluations as list rows, each with a photo, a name built from the evaluator's mobile
 * number, a formatted creation time and the evaluation text. Rows are reused through a ViewHolder
 * tag, so each view is looked up once when its row is first inflated. Every call rewrites all four
 * views, so a recycled row shows only the current item's data.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.response.EvaluateRes;
import cn.solriren.lawyer.ui.widget.drawable.RoundedImageView;
import cn.solriren.lawyer.utils.StringUtils;
import cn.solriren.lawyer.utils.TimerUtils;

import java.util.List;

public class EvaluateAdapter extends BasicAdapter {

    public EvaluateAdapter(Context context, List<?> list) {
        super(context, list);

    }

    @Override
    public View getView(int pos, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        EvaluateRes e;
        if (convertView == null) {
            // With a null root, layout params declared on the row's root element are not applied.
            convertView = mInflater.inflate(R.layout.item_evaluate, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item at this position must be an EvaluateRes, or the cast throws.
        e = (EvaluateRes) getItem(pos);
        UniversalImageLoad.getInstance().displayImage(e.evaluationUserPhotoUrl, holder.head);

        // With a null mobile, the name view is cleared.
        if (e.evaluationUserMobile != null) {
            // StringUtils.encryptPhoneNumber is given the mobile as it is, and its result becomes
            // the displayed name.
            holder.name.setText(StringUtils.encryptPhoneNumber(e.evaluationUserMobile));
        } else {
            holder.name.setText("");
        }

        // creDttm holds a timestamp as a decimal string. A null or non-numeric value makes
        // Long.parseLong throw, and nothing here catches it. The result is formatted with the
        // pattern "yyyy-MM-dd HH:mm:ss".
        holder.time.setText(TimerUtils.timestampFormat(Long.parseLong(e.creDttm),
                "yyyy-MM-dd HH:mm:ss"));
        holder.evaluate.setText(e.evaluationDesc);
        return convertView;

    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. ButterKnife fills the
     * annotated fields from the row view.
     */
    class ViewHolder {
        @Bind(R.id.item_evaluate_image)
        RoundedImageView head;
        @Bind(R.id.item_evaluate_name)
        TextView name;
        @Bind(R.id.item_evaluate_time)
        TextView time;
        @Bind(R.id.item_evaluate_content)
        TextView evaluate;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
