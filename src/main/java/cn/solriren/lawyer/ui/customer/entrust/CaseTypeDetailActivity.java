/*
 * Shows the sub case types that belong to the parent case type passed in the intent. Picking one
 * either returns it to the caller or opens the entrust order screen with it. The views are created
 * in initComp, so it must run before initListener and initData, which use the list view. The
 * activity registers with the event bus in initComp and unregisters in onDestroy. A FinishEvent
 * with id 48 closes it.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.CaseTypeDetailAdapter;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.ParentCaseTypeTb;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.helper.event.EventBus;
import cn.solriren.lawyer.helper.event.FinishEvent;

import de.greenrobot.event.Subscribe;

import java.util.List;

/**二级案件分类界面*/
public class CaseTypeDetailActivity extends NActivity implements AdapterView.OnItemClickListener{

    private ListView mDetailLv;

    private ParentCaseTypeTb category;

    private BaseDataDao baseDataDao;

    private Intent intent;

    /**
     * Filled in initData and indexed by click position; it stays null when no category arrives,
     * and then no adapter is set and no row can be clicked.
     */
    private List<SubCaseTypeTb> subCaseTypeTbs;

    private SubCaseTypeTb subCaseTypeTb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_type_detail);
    }

    @Override
    protected void initComp() {
        // Registration here is paired with the unregister in onDestroy; without that, the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        baseDataDao = new BaseDataDao(getActivity());
        mDetailLv = (ListView) findViewById(R.id.case_type_detail_lv);
    }

    @Override
    protected void initListener() {
        mDetailLv.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        if (intent != null) {
            // A missing "case_category" extra leaves the screen empty with its default title.
            category = (ParentCaseTypeTb) intent.getSerializableExtra("case_category");
            if (category != null) {
                setTitle(category.getName());
                subCaseTypeTbs = baseDataDao.querySubCaseByParentId(category.getCode());
                CaseTypeDetailAdapter detailAdapter = new CaseTypeDetailAdapter(getActivity(), subCaseTypeTbs);
                mDetailLv.setAdapter(detailAdapter);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map straight into the list because the adapter was built from this same list.
        subCaseTypeTb = subCaseTypeTbs.get(position);
        // "isConsult" defaults to false, so callers that don't set it get the order screen rather
        // than a result.
        if(getIntent().getBooleanExtra("isConsult",false)){
            setResult(RESULT_OK,new Intent().putExtra("caseType",subCaseTypeTb));
            popActivity();
        }else{
            Intent intent  = new Intent(CaseTypeDetailActivity.this, EntrustOrderActivity.class);
            intent.putExtra("case_type",subCaseTypeTb);
            pushActivity(intent);
        }
    }

    @Subscribe
    public void onEventMainThread(FinishEvent event) {
        // Only id 48 finishes this screen; every other FinishEvent is ignored.
        if(event.getEventId() == 48){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
