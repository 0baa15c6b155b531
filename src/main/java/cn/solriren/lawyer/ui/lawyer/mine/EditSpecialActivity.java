/*
 * Lists the sub-case types under one parent category and lets the user choose among them. initData
 * reads the parent FiltrateModel from "parentCase" and titles the screen with its name. It loads
 * the children from BaseDataDao by the parent's code and hands them, with the earlier selection,
 * to SpecialAdapter. Each row tap passes its position to adapter.clickItem. The left navigation
 * button returns the adapter's chosen items as "case_type_list" with RESULT_OK and closes the
 * screen.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.SpecialAdapter;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.internal.FiltrateModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改专长
 */
public class EditSpecialActivity extends NActivity {

    /**
     * 二级案例列表
     */
    @Bind(R.id.act_special_list)
    ListView specialList;

    private FiltrateModel parentItem;
    /**
     * 二级案例列表数据
     */
    private List<SubCaseTypeTb> dbList;
    private SpecialAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_special);
        navigationBar.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SubCaseTypeTb> selectCase = adapter.getClickItem();
                // The cast is needed because putExtra takes a Serializable and the List interface
                // does not extend it.
                setResult(Activity.RESULT_OK, new Intent().putExtra("case_type_list", (Serializable) selectCase));
                popActivity();
            }
        });
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        // Gives dbList an empty value until initData replaces it with the query result.
        dbList = new ArrayList<SubCaseTypeTb>();
    }

    @Override
    protected void initListener() {
        specialList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.clickItem(position);
            }
        });
    }

    @Override
    protected void initData() {
        parentItem = (FiltrateModel)getIntent().getSerializableExtra("parentCase");
        setTitle(parentItem.getName());
        dbList = new BaseDataDao(getActivity()).querySubCaseByParentId(parentItem.getCode());
        adapter = new SpecialAdapter(getActivity(), dbList);
        specialList.setAdapter(adapter);
        // "special_list" carries the items chosen before, and "select_size" falls back to 0 when
        // the caller omits it.
        adapter.setSelectList((ArrayList) getIntent().getSerializableExtra("special_list"));
        adapter.setSelectSize(getIntent().getIntExtra("select_size", 0));
    }

}
