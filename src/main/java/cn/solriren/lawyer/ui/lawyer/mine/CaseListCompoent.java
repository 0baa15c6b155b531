/*
 * List component that shows a lawyer's cases in a ComputeHeightListView. initData creates the
 * backing list and its LawyerCaseAdapter. The public methods edit that same list and then tell the
 * adapter to redraw, so they need initData to have run first.
 */
package cn.solriren.lawyer.ui.lawyer.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.adapter.LawyerCaseAdapter;
import cn.solriren.lawyer.model.result.lawyer.LawyerCaseResult;
import cn.solriren.lawyer.ui.widget.ComputeHeightListView;

import java.util.ArrayList;
import java.util.List;

public class CaseListCompoent extends BaseComponent {
    private LawyerCaseAdapter adapter;
    /**
     * Holds Object rather than LawyerCaseResult, so addCase accepts whatever object the adapter is
     * meant to draw.
     */
    private ArrayList<Object> caseData;
    private ListView caseList;

    public CaseListCompoent(BasicActivity activity, View v) {
        super(activity, v);
    }

    @Override
    public int onCreate() {
        return R.layout.comp_case_list;
    }

    @Override
    public void initComp() {
        caseList = (ComputeHeightListView) findViewById(R.id.lawyer_case_list);
        caseList.setFocusable(false);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        caseList.setOnItemClickListener(listener);
    }

    /**
     * Delegates to the adapter, which reads the same backing list.
     */
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        caseData = new ArrayList<>();
        adapter = new LawyerCaseAdapter(activity, caseData);
        caseList.setAdapter(adapter);
    }

    //用新的案例替换全部已有案例
    public void addCases(List<LawyerCaseResult> list) {
        // A null list simply empties the view.
        caseData.clear();
        if (list != null) {
            caseData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addCase(Object lawyerCase) {
        caseData.add(lawyerCase);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * position is an index into the shown cases; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeCase(int position) {
        caseData.remove(position);
        notifyDataSetChanged();
    }
}
