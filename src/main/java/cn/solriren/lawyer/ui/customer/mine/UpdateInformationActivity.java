/*
 * Provides a generic one-field edit screen that takes a title, starting text and optional length
 * cap from its intent extras. The clear button empties the field. The right navigation button
 * ("保存") hands the current text back to the caller as a RESULT_OK result under "content" and
 * closes the screen. content and clear stay null until ButterKnife.bind runs in initComp, so
 * initListener and initData rely on initComp having run first.
 */
package cn.solriren.lawyer.ui.customer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.ui.widget.BanImageEditText;

/**
 * 修改信息界面
 *
 */
public class UpdateInformationActivity extends NActivity implements View.OnClickListener {

	@Bind(R.id.act_update_information_et) BanImageEditText content ;
	@Bind(R.id.act_update_information_clear) ImageView clear ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_information);
		setTitle(getIntent().getStringExtra("title"));
		navigationBar.setTextRightButton("保存") ;
	}

	
	@Override
	protected void initComp() {
		ButterKnife.bind(this) ;
	}

	@Override
	protected void initListener() {
		clear.setOnClickListener(this) ;

		navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The text is returned even when unchanged; callers receive whatever the field
				// holds, possibly an empty string.
				setResult(RESULT_OK,new Intent().putExtra("content",content.getText().toString())) ;
				popActivity() ;
			}
		}) ;
	}

	@Override
	protected void initData() {
		// A missing extra gives 0, which skips the filter and leaves length unlimited; e.g.
		// maxlength 20 caps input at 20 characters.
		int maxlength = getIntent().getIntExtra("maxlength",0) ;
		if(maxlength > 0){
			// setFilters replaces any filters already on the field rather than adding to them.
			content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxlength) }) ;
		}

		// The filter is installed before setText, so starting text longer than maxlength is cut to
		// the cap as well.
		content.setText(getIntent().getStringExtra("content"));
	}

	@Override
	public void onClick(View view) {
		content.setText("");

	}
}
