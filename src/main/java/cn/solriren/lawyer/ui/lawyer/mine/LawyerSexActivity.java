/*
 * Lets the user pick one of two options and returns the choice to the caller. The options start
 * from the int extra "sex", and the two checkboxes behave like a radio pair. Tapping the right
 * navigation button returns RESULT_OK with a "sex" extra of 1 for sex1 or 0 for sex0, then closes
 * the screen.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;

public class LawyerSexActivity extends NActivity {
    @Bind(R.id.act_lawyer_sex_0) CheckBox sex0;
    @Bind(R.id.act_lawyer_sex_1) CheckBox sex1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_sex);
        // Sets the title and turns the right navigation button into the save action wired up in
        // initListener.
        setTitle("性别");
        navigationBar.setTextRightButton("保存");
    }

    @Override protected void initComp() {
        ButterKnife.bind(this);
    }

    @Override protected void initListener() {
        // Checking one box unchecks the other. Unchecking a box does not check its partner, so
        // both can end up unchecked.
        sex0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sex1.setChecked(false);
                }
            }
        });
        sex1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sex0.setChecked(false);
                }
            }
        });

        navigationBar.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // If both boxes are checked, an error toast is shown. If neither is checked, the
                // user is asked to choose. Otherwise the checked option is returned and the screen
                // closes.
                if (sex1.isChecked() && sex0.isChecked()) {
                    toast("系统错误");
                } else if (!sex0.isChecked() && !sex1.isChecked()) {
                    toast("请选择性别");
                } else if (sex1.isChecked()) {
                    setResult(RESULT_OK, new Intent().putExtra("sex", 1));
                    popActivity();
                } else if(sex0.isChecked()){
                    setResult(RESULT_OK, new Intent().putExtra("sex", 0));
                    popActivity();
                }
            }
        });
    }

    @Override protected void initData() {
        // A missing extra defaults to 0 and selects sex0. Any non-zero value, for example 2,
        // selects sex1.
        int sex=getIntent().getIntExtra("sex",0);
        if(sex==0){
            this.sex0.setChecked(true);
            this.sex1.setChecked(false);
        } else {
            this.sex0.setChecked(false);
            this.sex1.setChecked(true);
        }
    }
}
