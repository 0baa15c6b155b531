/*
 * Fills the four view fields of an AdvisorDetailButtonComp by looking each one up by id in the
 * layout passed as source, and sets the same fields back to null on unbind, so bind must run
 * before the component reads them.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.view.View;

import butterknife.ButterKnife;

import cn.solriren.lawyer.R;

public class AdvisorDetailButtonComp$$ViewBinder<T extends AdvisorDetailButtonComp>
		implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, T target, Object source) {
		View view1;

		// findRequiredView throws when the id is absent from source, so a layout missing any of
		// these four ids stops binding instead of leaving a field null; the quoted field name goes
		// into that error message.
		view1 = (View) finder.findRequiredView(source, R.id.left_bt,
				"field 'leftBt'");
		target.leftBt = finder.castView(view1, R.id.left_bt, "field 'leftBt'");

		view1 = (View) finder.findRequiredView(source, R.id.right_bt,
				"field 'rightBt'");
		target.rightBt = finder.castView(view1, R.id.right_bt, "field 'rightBt'");

		view1 = (View) finder.findRequiredView(source, R.id.bottom_button2_ll,
				"field 'bottomButton2Ll'");
		target.bottomButton2Ll = finder.castView(view1, R.id.bottom_button2_ll,
				"field 'bottomButton2Ll'");

		view1 = (View) finder
				.findRequiredView(source, R.id.button_ll, "field 'buttonLl'");
		target.buttonLl = finder.castView(view1, R.id.button_ll,
				"field 'buttonLl'");
	}

	@Override
	public void unbind(T target) {
		// After unbind any use of these fields by the component hits null until bind runs again.
		target.leftBt = null;
		target.rightBt = null;
		target.bottomButton2Ll = null;
		target.buttonLl = null;
	}
}
