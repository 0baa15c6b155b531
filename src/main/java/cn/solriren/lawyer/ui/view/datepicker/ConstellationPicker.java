/*
 * Option picker preloaded with the twelve zodiac sign names in a fixed order, then given a label
 * right after construction.
 */
package cn.solriren.lawyer.ui.view.datepicker;

import android.app.Activity;

public class ConstellationPicker extends OptionPicker{

	public ConstellationPicker(Activity activity) {
		super(activity, new String[]{"水瓶","双鱼","白羊","金牛","双子","巨蟹","狮子","处女","天秤","天蝎","射手","摩羯"});
		setLabel("座");
	}


}
