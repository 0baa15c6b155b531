/*
 * Shows parent case type rows; the constructor only forwards to CompanyTypeAdapter, which renders
 * each entry's name.
 */
package cn.solriren.lawyer.adapter;

import android.content.Context;

import cn.solriren.lawyer.db.table.ParentCaseTypeTb;

import java.util.List;

/**
 * 案件大类列表
 */
public class CaseTypeAdapter extends CompanyTypeAdapter {

    public CaseTypeAdapter(Context context, List<ParentCaseTypeTb> list) {
        super(context, list);
    }
}
