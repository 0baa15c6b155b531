/*
 * Lets the user pick a case type, either from a grid of common sub-types or from a list of parent
 * categories, both read through BaseDataDao. onCreate sets the layout and title, initComp binds
 * the views and registers for FinishEvent, initListener attaches the click handlers and initData
 * loads and shows the data; the last two rely on views bound in initComp. The "isConsult" extra
 * switches the flow: when true, a chosen type goes back to the caller as a result; otherwise the
 * user moves on to EntrustOrderActivity or CaseTypeDetailActivity.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.toolkit.Lg;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.AllCaseTypeAdapter;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.FinishEvent;
import cn.solriren.lawyer.ui.view.DragGridLayout;

import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 发布委托类型
 */
public class EntrustTypeActivity extends NActivity implements AdapterView.OnItemClickListener, DragGridLayout.OnItemClickListener, ExpandableListView.OnChildClickListener {

    @Bind(R.id.entrust_type_common_gl)
    DragGridLayout mCommonTypeGl;

    @Bind(R.id.entrust_type_all_lv)
    ListView mAllTypeLv;

    private List<ParentCaseTypeTb> groupData;

    private List<List<SubCaseTypeTb>> childData;

    private BaseDataDao baseDataDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust_type);
        // The same isConsult extra is read again in the click handlers, so the title and the click
        // behaviour always agree.
        if (getIntent().getBooleanExtra("isConsult", false)) {
            setTitle(R.string.menu_filtrate_case_type);
        } else {
            setTitle(R.string.home_entrust);
        }
    }

    @Override
    protected void initComp() {
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so a FinishEvent posted while this screen
        // is alive can close it.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        // Only events with id 48 close this screen; FinishEvents with any other id are ignored.
        if (event.getEventId() == 48) {
            finish();
        }
    }

    @Override
    protected void initListener() {
        // The two listeners resolve to different overloads: rows of the list go to onItemClick
        // with a parent category position, while grid items go to the overload that receives a
        // SubCaseTypeTb.
        mCommonTypeGl.setOnItemClickListener(this);
        mAllTypeLv.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        baseDataDao = new BaseDataDao(getActivity());

        List<SubCaseTypeTb> commonList = baseDataDao.queryCommonCaseType();
        // With a null or empty result the grid keeps whatever items it had, but its text colour
        // and background are still applied.
        if (commonList != null && commonList.size() > 0) {
            mCommonTypeGl.setItems(commonList);
        }
        mCommonTypeGl.setTextColor(R.color.text_color_selector);
        mCommonTypeGl.setChildBackground(R.drawable.case_type_selector);

        groupData = baseDataDao.queryParentCaseType();
        // onChildClick indexes childData by group position and then child position, so its outer
        // list has to line up with groupData.
        childData = baseDataDao.queryCaseType();
        AllCaseTypeAdapter allCaseTypeAdapter = new AllCaseTypeAdapter(getActivity(), groupData);
        mAllTypeLv.setAdapter(allCaseTypeAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // groupData is the same list handed to the adapter, so row n maps to the nth parent
        // category.
        ParentCaseTypeTb parentCaseTypeTb = groupData.get(position);
        Intent intent = new Intent(getActivity(), CaseTypeDetailActivity.class);
        intent.putExtra("case_category", parentCaseTypeTb);
        if (getIntent().getBooleanExtra("isConsult", false)) {
            intent.putExtra("isConsult", true);
            // Request code 110 lets onActivityResult recognise the reply from the detail screen.
            pushActivityForResult(intent, 110);
        } else {
            pushActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful reply from the detail screen is passed unchanged to this screen's own
        // caller, and then this screen closes, so the chosen type travels back through both
        // screens.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            popActivity();
        }
    }

    @Override
    public void onItemClick(View v, SubCaseTypeTb subCaseTypeTb) {
        // In consult mode the common type is returned to the caller under "caseType" instead of
        // opening the order screen.
        if (getIntent().getBooleanExtra("isConsult", false)) {
            setResult(RESULT_OK, new Intent().putExtra("caseType", subCaseTypeTb));
            popActivity();
        } else {
            Lg.print(TAG, "selected_commonCase:" + subCaseTypeTb.getName());
            Intent intent = new Intent(EntrustTypeActivity.this, EntrustOrderActivity.class);
            intent.putExtra("case_type", subCaseTypeTb);
            pushActivity(intent);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        SubCaseTypeTb subCaseTypeTb = childData.get(groupPosition).get(childPosition);
        Lg.print(TAG, "selected_Case:" + subCaseTypeTb.getName());
        Intent intent = new Intent(EntrustTypeActivity.this, EntrustOrderActivity.class);
        intent.putExtra("case_type", subCaseTypeTb);
        pushActivity(intent);
        // Finishing right after the push removes this screen from the back stack, so going back
        // from the order screen skips it.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released first, then the event subscription registered in initComp is removed.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
