/*
 * Option picker offering male, female and undisclosed choices, with no centre second view.
 */
package cn.solriren.lawyer.ui.view.datepicker;

import android.app.Activity;
import android.view.View;

public class SexPicker extends OptionPicker{

	public SexPicker(Activity activity) {
		super(activity, new String[]{"男","女","保密"});
	}
	/**
	 * Removes whichever option is currently last, so one call after construction drops the
	 * undisclosed choice and each further call removes another.
	 */
	public void onlyMaleAndFemale(){
		options.remove(options.size() - 1);
	}

	@Override
	protected View makeCenterSecondView() {
		return null;
	}


}
