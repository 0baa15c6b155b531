/*
 * Runs a three-part filter bar for case lists: area, case type and sort order. After the fields
 * are bound, initData builds one popup per part. A tap on a part asks the hosting NActivity to
 * show that part's popup, anchored to the part's icon, its label and the bar. Selections come back
 * through getFilterSelectValue or onSortItemClick. These write the chosen name into the part's
 * label and pass the value on to whichever change listener the caller registered. Callers can hide
 * any part, and they supply the sort labels through setSoreListData.
 */
package cn.solriren.lawyer.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.internal.FiltrateModel;
import cn.solriren.lawyer.ui.widget.popwindow.CascadingMenuPopWindow;
import cn.solriren.lawyer.ui.widget.popwindow.ListPopWindows;
import cn.solriren.lawyer.ui.widget.popwindow.interfaces.CascadingMenuViewOnSelectListener;

import java.util.ArrayList;

public class CaseFilterComp extends BaseComponent implements View.OnClickListener, CascadingMenuViewOnSelectListener, ListPopWindows.onSortClickListener {

    @Bind(R.id.case_type_iv)
    ImageView caseTypeIv;

    @Bind(R.id.menu_filter_ll)
    LinearLayout mMenuFilterLl;

    @Bind(R.id.menu_filter_area_tv)
    TextView mAreaTv;

    @Bind(R.id.menu_filter_area_rl)
    RelativeLayout mAreaRl;

    @Bind(R.id.area_iv)
    ImageView areaIv;

    @Bind(R.id.menu_filter_case_type_tv)
    TextView mCaseTypeTv;

    @Bind(R.id.menu_filter_case_type_rl)
    RelativeLayout mCaseTypeRl;

    @Bind(R.id.sort_iv)
    ImageView sortIv;

    @Bind(R.id.menu_filter_sort_tv)
    TextView mSortTv;

    @Bind(R.id.menu_filter_sort_rl)
    RelativeLayout mSortRl;
    private ListViewComponent mEntrustLv;
    private ArrayList<String> sortListData;
    private ListPopWindows sortPopWindow;

    private String caseTypeID;

    private CascadingMenuPopWindow areaPopWindow;
    private CascadingMenuPopWindow parentCasePop;
    private int sort;

    private OnFilterTypeChangedListener typeListener;
    private OnFilterAreaChangedListener areaListener;
    private OnFilterSortChangedListener sortListener;


    public CaseFilterComp(BasicActivity activity, int resId) {
        super(activity, resId);
    }

    @Override
    public int onCreate() {
        return R.layout.comp_case_filter;
    }

    @Override
    public void initComp() {
        ButterKnife.bind(this, view);
    }

    @Override
    public void initListener() {
        mAreaRl.setOnClickListener(this);
        mCaseTypeRl.setOnClickListener(this);
        mSortRl.setOnClickListener(this);
    }

    /**
     * Must run before setSoreListData or any tap, since both use the popups and the sort list
     * created here; the sort popup is built from sortListData itself.
     */
    @Override
    public void initData() {

        areaPopWindow = new CascadingMenuPopWindow(activity, CascadingMenuPopWindow.PopType.POP_AREA);

        parentCasePop = new CascadingMenuPopWindow(activity, CascadingMenuPopWindow.PopType.SIMPLE_POP_CASE_TYPE);

        sortListData = new ArrayList<>();
        sortPopWindow = new ListPopWindows(this.activity, sortListData);

    }

    /**
     * The labels are copied into sortListData, whose positions onSortItemClick later reads by
     * index; the popup is handed the caller's list as well.
     */
    public void setSoreListData(ArrayList<String> data) {
        sortListData.clear();
        sortListData.addAll(data);

        sortPopWindow.setSortData(data);
    }


    public void hiddenAreaFilter() {
        mAreaRl.setVisibility(View.GONE);
    }

    public void hiddenCaseTypeFilter() {
        mCaseTypeRl.setVisibility(View.GONE);
    }

    public void hiddenSortFilter() {
        mSortRl.setVisibility(View.GONE);
    }

    /**
     * 点击事件处理
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The activity is cast to NActivity, so this component only works inside that activity
        // type. The selection listener is set again on each tap, after the popup is shown.
        switch (view.getId()) {
            case R.id.menu_filter_area_rl:
                ((NActivity) activity).showFilterPopWindow(areaPopWindow, areaIv, mAreaTv, mMenuFilterLl);
                areaPopWindow.setMenuViewOnSelectListener(this);
                break;
            case R.id.menu_filter_case_type_rl:
                ((NActivity) activity).showFilterPopWindow(parentCasePop, caseTypeIv, mCaseTypeTv, mMenuFilterLl);
                parentCasePop.setMenuViewOnSelectListener(this);
                break;
            case R.id.menu_filter_sort_rl:
                ((NActivity) activity).showFilterPopWindow(sortPopWindow, sortIv, mSortTv, mMenuFilterLl);
                sortPopWindow.setOnSortClickListener(this);
                break;
        }
    }

    /**
     * Both case type pop types update the case type label and POP_AREA updates the area label; any
     * other type is ignored. With no listener registered, only the label changes.
     */
    @Override
    public void getFilterSelectValue(FiltrateModel item, CascadingMenuPopWindow.PopType type) {
        if (type == CascadingMenuPopWindow.PopType.POP_CASE_TYPE || type == CascadingMenuPopWindow.PopType.SIMPLE_POP_CASE_TYPE) {
            mCaseTypeTv.setText(item.getName());
            if (typeListener != null)
                typeListener.onTypeChanged(item);
        } else if (type == CascadingMenuPopWindow.PopType.POP_AREA) {
            mAreaTv.setText(item.getName());
            if (areaListener != null)
                areaListener.onAreaChanged(item);
        }

    }

    /**
     * sortType is used as a position in sortListData. With labels ["a", "b"], sortType 1 shows
     * "b". A value outside the list throws IndexOutOfBoundsException before the listener is told.
     */
    @Override
    public void onSortItemClick(int sortType) {
        mSortTv.setText(sortListData.get(sortType));
        if (sortListener != null)
            sortListener.onSortChanged(sortType);
    }

    /**
     * Only one listener of each kind is kept: a later call replaces the earlier one, and null
     * stops notifications.
     */
    public void setOnFilterTypeChangedListener(OnFilterTypeChangedListener l) {
        typeListener = l;
    }

    public void setOnFilterAreaChangedListener(OnFilterAreaChangedListener l) {
        areaListener = l;
    }

    public void setOnFilterSortChangedListener(OnFilterSortChangedListener l) {
        sortListener = l;
    }


    public interface OnFilterTypeChangedListener {
        void onTypeChanged(FiltrateModel item);
    }

    public interface OnFilterAreaChangedListener {
        void onAreaChanged(FiltrateModel item);
    }

    public interface OnFilterSortChangedListener {
        void onSortChanged(int sortType);
    }


}
