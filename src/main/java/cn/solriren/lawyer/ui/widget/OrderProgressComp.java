/*
 * Draws a three- or four-step order progress track, where each step is an icon over a round
 * background plus a label, with a connector before the fourth step. setSelectProgress first resets
 * every step. It then marks the steps up to the given one as selected and puts a check icon on the
 * finished steps before it. The icons it restores come from a snapshot taken after binding,
 * refreshed whenever setIVImageResourse changes them. setFlag decides whether the fourth step is
 * shown, and setOrderFinish swaps the whole track for a finished panel.
 */
package cn.solriren.lawyer.ui.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;

public class OrderProgressComp extends BaseComponent {

	@Bind(R.id.comp_progress_1_iv)
	ImageView progress_1_iv;
	@Bind(R.id.comp_progress_2_iv)
	ImageView progress_2_iv;
	@Bind(R.id.comp_progress_3_iv)
	ImageView progress_3_iv;
	@Bind(R.id.comp_progress_4_iv)
	ImageView progress_4_iv;

	@Bind(R.id.comp_progress_1_tv)
	TextView progress_1_tv;
	@Bind(R.id.comp_progress_2_tv)
	TextView progress_2_tv;
	@Bind(R.id.comp_progress_3_tv)
	TextView progress_3_tv;
	@Bind(R.id.comp_progress_4_tv)
	TextView progress_4_tv;

	@Bind(R.id.comp_progress_3_view)
	View progress_view_3;

	@Bind(R.id.comp_progress_finish_ll)
	LinearLayout progressFinishLl;
	@Bind(R.id.comp_progress_ll)
	LinearLayout progressLl;

	/**
	 * Values accepted by setFlag; the default below is the four-step track.
	 */
	public final static int ORDER_PROGRESS_FLAG_3 = 1;
	public final static int ORDER_PROGRESS_FLAG_4 = 2;
	private int flag = ORDER_PROGRESS_FLAG_4;

	/**
	 * Icons of the first three steps as last set. setSelectProgress restores them so a step drops
	 * its check icon when progress goes back.
	 */
	private Drawable stepImage1, stepImage2, stepImage3;

	public OrderProgressComp(BasicActivity activity, View v) {
		super(activity, v);
	}

	@Override
	public int onCreate() {
		return R.layout.comp_order_progress;
	}

	/**
	 * Binding has to come first, because the snapshot reads the bound image views.
	 */
	@Override
	public void initComp() {
		ButterKnife.bind(this, view);
		saveStepImages();
	}

	private void saveStepImages() {
		stepImage1 = progress_1_iv.getDrawable();
		stepImage2 = progress_2_iv.getDrawable();
		stepImage3 = progress_3_iv.getDrawable();
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initData() {
	}

	/**
	 * Only the three-step mode rejects values above 3; it shows a toast and leaves the track
	 * untouched. For progress 3, steps 1 and 2 get the selected background and the check icon,
	 * step 3 gets only the selected background, and step 4 stays normal. A value outside 1 to 4
	 * passes the check but leaves every step in the reset state.
	 */
	public void setSelectProgress(int progress) {
		if (flag == ORDER_PROGRESS_FLAG_3 && progress > 3) {
			activity.toast("进度设置错误!");
		} else {
			// Backgrounds are reset, and step images go back to the last icons given.
			progress_1_iv.setBackgroundResource(R.mipmap.ic_round_nomal);
			progress_1_iv.setImageDrawable(stepImage1);
			progress_2_iv.setImageDrawable(stepImage2);
			progress_3_iv.setImageDrawable(stepImage3);
			progress_2_iv.setBackgroundResource(R.mipmap.ic_round_nomal);
			progress_3_iv.setBackgroundResource(R.mipmap.ic_round_nomal);
			progress_4_iv.setBackgroundResource(R.mipmap.ic_round_nomal);

			switch (progress) {
				case 1:
					progress_1_iv.setBackgroundResource(R.mipmap.ic_round_select);
					break;
				case 2:
					progress_1_iv.setBackgroundResource(R.mipmap.ic_round_select);
					progress_1_iv.setImageResource(R.mipmap.order_flow_ok);

					progress_2_iv.setBackgroundResource(R.mipmap.ic_round_select);
					break;
				case 3:
					progress_1_iv.setBackgroundResource(R.mipmap.ic_round_select);
					progress_1_iv.setImageResource(R.mipmap.order_flow_ok);

					progress_2_iv.setBackgroundResource(R.mipmap.ic_round_select);
					progress_2_iv.setImageResource(R.mipmap.order_flow_ok);

					progress_3_iv.setBackgroundResource(R.mipmap.ic_round_select);
					break;
				case 4:
					progress_1_iv.setBackgroundResource(R.mipmap.ic_round_select);
					progress_1_iv.setImageResource(R.mipmap.order_flow_ok);

					progress_2_iv.setBackgroundResource(R.mipmap.ic_round_select);
					progress_2_iv.setImageResource(R.mipmap.order_flow_ok);

					progress_3_iv.setBackgroundResource(R.mipmap.ic_round_select);
					progress_3_iv.setImageResource(R.mipmap.order_flow_ok);

					progress_4_iv.setBackgroundResource(R.mipmap.ic_round_select);
					break;
			}
		}
	}

	/**
	 * Marks the first three steps done without resetting first, and leaves step 4 as it is.
	 */
	public void setOrderComplete() {
		progress_1_iv.setBackgroundResource(R.mipmap.ic_round_select);
		progress_1_iv.setImageResource(R.mipmap.order_flow_ok);
		progress_2_iv.setBackgroundResource(R.mipmap.ic_round_select);
		progress_2_iv.setImageResource(R.mipmap.order_flow_ok);
		progress_3_iv.setBackgroundResource(R.mipmap.ic_round_select);
		progress_3_iv.setImageResource(R.mipmap.order_flow_ok);
	}

	public void setIVImageResourse(int id1, int id2, int id3) {
		setIVImageResourse(id1, id2, id3, -1);
	}

	/**
	 * Passing -1 as id4 keeps the fourth icon unchanged. The snapshot is retaken so later progress
	 * resets show these icons.
	 */
	public void setIVImageResourse(int id1, int id2, int id3, int id4) {
		this.progress_1_iv.setImageResource(id1);
		this.progress_2_iv.setImageResource(id2);
		this.progress_3_iv.setImageResource(id3);

		if (id4 != -1)
			this.progress_4_iv.setImageResource(id4);
		saveStepImages();
	}

	public void setTVText(String text1, String text2, String text3) {
		setTVText(text1, text2, text3, "");
	}

	public void setTVText(String text1, String text2, String text3, String text4) {
		this.progress_1_tv.setText(text1);
		this.progress_2_tv.setText(text2);
		this.progress_3_tv.setText(text3);
		this.progress_4_tv.setText(text4);
	}

	/**
	 * Only the three-step flag changes the views, hiding step 4, its label and the connector;
	 * setting the four-step flag later does not show them again.
	 */
	public void setFlag(int flag) {
		this.flag = flag;

		switch (flag) {
			case ORDER_PROGRESS_FLAG_3:
				this.progress_4_iv.setVisibility(View.GONE);
				this.progress_4_tv.setVisibility(View.GONE);
				this.progress_view_3.setVisibility(View.GONE);
				break;
		}
	}

	public void setOrderFinish() {
		this.progressFinishLl.setVisibility(View.VISIBLE);
		this.progressLl.setVisibility(View.GONE);
	}

	public void hideProgressView() {
		this.progressLl.setVisibility(View.GONE);
	}
}
