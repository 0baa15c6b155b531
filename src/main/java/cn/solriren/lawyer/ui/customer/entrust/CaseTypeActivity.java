/*
 * Lists the parent case types from the local base data and returns the tapped one to the caller.
 * initComp creates the DAO and finds the list. initListener attaches the click handler, and
 * initData queries the parent types and wraps them in a CaseTypeAdapter. A tap puts that item in
 * the result and closes the page.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.CaseTypeAdapter;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;

import java.util.List;

/**
 * describe: 委托案件 - 选择案件类型 - 页面Activity
 */
public class CaseTypeActivity extends NActivity implements AdapterView.OnItemClickListener {
  private BaseDataDao baseDataDao;
  private List<ParentCaseTypeTb> groupData;
  private CaseTypeAdapter allCaseTypeAdapter;
  private ListView mParentCastLv;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_case_type);
    setTitle(R.string.menu_filtrate_case_type);
  }

  @Override protected void initComp() {
    baseDataDao = new BaseDataDao(getActivity());
    mParentCastLv = (ListView) findViewById(R.id.case_type_lv);
  }

  @Override protected void initListener() {
    mParentCastLv.setOnItemClickListener(this);
  }

  @Override protected void initData() {
    //主要的案件类别
    groupData = baseDataDao.queryParentCaseType();
    allCaseTypeAdapter = new CaseTypeAdapter(getActivity(), groupData);
    mParentCastLv.setAdapter(allCaseTypeAdapter);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Reads the item back from the adapter at the tapped position, so the result matches what the
    // row showed.
    ParentCaseTypeTb item = (ParentCaseTypeTb) allCaseTypeAdapter.getItem(position);
    // The caller receives RESULT_OK and reads the chosen type from the extra "caseType". Backing
    // out without a tap leaves this result unset.
    setResult(RESULT_OK, new Intent().putExtra("caseType", item));
    popActivity();
  }
}
