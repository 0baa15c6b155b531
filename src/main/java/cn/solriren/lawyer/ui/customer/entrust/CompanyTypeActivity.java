/*
 * Lets the user pick one entry from one of three lookup lists (enterprise type, enterprise scale
 * or service period), chosen by the "company_type" extra. initData loads the list and title for
 * that type. onItemClick sends the chosen item back under "company_type_value", with a result code
 * that tells the caller which list it came from. The same type value drives both methods, so the
 * casts in onItemClick depend on the list initData loaded.
 */
package cn.solriren.lawyer.ui.customer.entrust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.CompanyTypeAdapter;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.EnterpriseScaleTb;
import cn.solriren.lawyer.db.table.EnterpriseTypeTb;
import cn.solriren.lawyer.db.table.ServicePeriodTb;
import cn.solriren.lawyer.internal.FiltrateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司类型activity
 */
public class CompanyTypeActivity extends NActivity implements AdapterView.OnItemClickListener {

    private ListView mCompanyTypeLv;

    /**
     * Read once in initData and reused in onItemClick; it is -1 when the extra is missing.
     */
    private int type;

    private CompanyTypeAdapter adapter;

    private BaseDataDao baseDataDao;

    /**
     * These result codes do not follow the type numbers: type 0 returns RESULT_FIRM_TYPE (2), type
     * 1 returns RESULT_FIRM_SIZE (1) and type 2 returns RESULT_SERVICE_TIME (3).
     */
    public static final int RESULT_FIRM_SIZE = 1;

    public static final int RESULT_FIRM_TYPE = 2;

    public static final int RESULT_SERVICE_TIME = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_type);

    }

    @Override
    protected void initComp() {
        baseDataDao = new BaseDataDao(getActivity());
        mCompanyTypeLv = (ListView) findViewById(R.id.company_type_lv);
    }

    @Override
    protected void initListener() {
        mCompanyTypeLv.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent != null){
            type = intent.getIntExtra("company_type",-1);
            // An unknown type keeps this empty list and the company_info title, so the screen
            // shows no rows.
            List<? extends FiltrateModel> list = new ArrayList<>();
            int titleStr = R.string.company_info;
            switch (type){
                case 0:
                    list = baseDataDao.queryEnterpriseType();
                    titleStr = R.string.order_advistor_type;
                    break;
                case 1:
                    list = baseDataDao.queryEnterpriseScale();
                    titleStr = R.string.order_advistor_firm_size;
                    break;
                case 2:
                    list = baseDataDao.queryServiceTiem();
                    titleStr = R.string.order_advistor_service_time;
                    break;
            }

            setTitle(titleStr);
            adapter =  new CompanyTypeAdapter(this, list);
            mCompanyTypeLv.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, so the casts below match whichever list initData loaded
        // for the same type.
        FiltrateModel item = (FiltrateModel) adapter.getItem(position);

        Intent intent = new Intent();
        switch (type){
            case 0:
                intent.putExtra("company_type_value", (EnterpriseTypeTb) item);
                setResult(RESULT_FIRM_TYPE, intent);
                break;
            case 1:
                intent.putExtra("company_type_value",(EnterpriseScaleTb) item);
                setResult(RESULT_FIRM_SIZE,intent);
                break;
            case 2:
                intent.putExtra("company_type_value",(ServicePeriodTb) item);
                setResult(RESULT_SERVICE_TIME,intent);
                break;

        }
        // Finishes for every type; an unmatched type would close the screen without setting any
        // result.
        finish();
    }
}
