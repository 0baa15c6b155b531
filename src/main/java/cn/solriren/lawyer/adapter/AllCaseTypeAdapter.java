/*
 * Lists all parent case types by name, reusing every row-building step of CaseTypeAdapter and so
 * of CompanyTypeAdapter.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;

import cn.solriren.lawyer.db.table.ParentCaseTypeTb;

import java.util.List;

/**
 * 全部案件类型（大类）列表，同 CaseTypeAdapter
 */
public class AllCaseTypeAdapter extends CaseTypeAdapter {

    public AllCaseTypeAdapter(Context context, List<ParentCaseTypeTb> list) {
        super(context, list);
    }
}
