/*
 * Shows sub case type rows by name; passing this list to CompanyTypeAdapter compiles only because
 * SubCaseTypeTb is a FiltrateModel.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;

import cn.solriren.lawyer.db.table.SubCaseTypeTb;

import java.util.List;

/**
 * 案件小类列表
 */
public class CaseTypeDetailAdapter extends CompanyTypeAdapter {

    public CaseTypeDetailAdapter(Context context, List<SubCaseTypeTb> list) {
        super(context, list);
    }
}
