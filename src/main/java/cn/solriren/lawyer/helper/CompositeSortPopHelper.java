/*
 * Shows a drop-down list of TypeSearch options in a PopupWindow and reports the one the user
 * picks. The constructors first inflate the popup, size it to a fraction of screen height and
 * build its list, then attach the adapter to that list. A row click dismisses the popup, passes
 * the item to the callback, stores it as the selection and redraws the list. The adapter then
 * highlights the row whose id equals the selection's.
 */
package cn.solriren.lawyer.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.response.TypeSearch;
import cn.solriren.lawyer.ui.widget.popwindow.PopUtils;

import java.util.List;

/**
 * 综合排序筛选辅助操作类
 */
public class CompositeSortPopHelper {
    private PopupWindow mPop;
    private ListView mPopLv;
    private View mPopView;
    private NActivity act;
    //显示高占屏百分比
    private float mW_Ratio = 0.6f;
    private List<TypeSearch> mDatas;
    private CallBack mCallBack;
    private CompositeSortAdapter mCompositeSortAdapter;
    private TypeSearch mSelectedData;

    public CompositeSortPopHelper(NActivity act, List<TypeSearch> mDatas) {
        this.act = act;
        this.mDatas = mDatas;
        initView();
        initDatas();
    }

    /**
     * Same as the other constructor, but the height fraction is chosen by the caller and stored
     * before initView, so the popup is built with it.
     */
    public CompositeSortPopHelper(NActivity act, List<TypeSearch> mDatas, float mW_Ratio) {
        this.act = act;
        this.mDatas = mDatas;
        this.mW_Ratio = mW_Ratio;
        initView();
        initDatas();
    }

    private void initView() {
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Screen height in pixels; the popup height is this times mW_Ratio, truncated to int, so
        // 1920 × 0.6 gives 1152.
        int windowHeight = metrics.heightPixels; //获取屏幕高度
        mPopView = act.getLayoutInflater().inflate(R.layout.composite_sort_pop_layout, null);
        mPopLv = (ListView) mPopView.findViewById(R.id.composite_sort_lv);
        mPopLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopUtils.dissMissPop(mPop); //先隐藏popwindow
                TypeSearch item = mDatas.get(position);
                // Without a callback, a click only dismisses the popup: the selection is not
                // stored and the list is not redrawn.
                if (item != null && mCallBack != null) {
                    mCallBack.select(item);
                    mSelectedData = item;
                    notifyData();
                }
            }
        });
        //初始化pop 高度按屏高比例
        mPop = PopUtils.getFillParentPop(act, mPopView, (int) (windowHeight * mW_Ratio));
        mPop.setAnimationStyle(R.style.popwin_anim_style);

        // Any touch on the popup's root view dismisses it; returning false leaves the event to be
        // handled further.
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PopUtils.dissMissPop(mPop);
                return false;
            }
        });
    }


    public void showPop(View v) {
        if (v != null && mPop != null) {
            mPop.showAsDropDown(v);
        }
    }

    /**
     * Hands showing to the activity together with the arrow and label views; like the other
     * overload, it does nothing when the anchor or the popup is null.
     */
    public void showPop(ImageView arrow, TextView tv, View v) {
        if (v != null && mPop != null) {
            act.showFilterPopWindow(mPop, arrow, tv, v);
        }
    }

    private void initDatas() {
        mCompositeSortAdapter = new CompositeSortAdapter(act, mDatas);
        mPopLv.setAdapter(mCompositeSortAdapter);
    }

    /**
     * Only stores the selection; the list is not redrawn here, so the highlight appears on the
     * next getView calls.
     */
    public void setSelect(TypeSearch data) {
        this.mSelectedData = data;
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        public void select(TypeSearch data);
    }

    /**
     * 通知列表刷新
     */
    private void notifyData() {
        mCompositeSortAdapter.notifyDataSetChanged();
    }

    class CompositeSortAdapter extends BasicAdapter {

        public CompositeSortAdapter(Context context, List<?> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows already carry their ViewHolder as tag; new rows are inflated and
            // tagged once.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.composite_sort_item_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            TypeSearch mItem = (TypeSearch) list.get(position);
            if (mItem != null) {
                holder.comSortLabelTv.setText(mItem.getName());
                // The check mark is hidden first so a recycled row never keeps it; it is shown
                // again only for the row whose id matches the selection.
                holder.comSortLogoTv.setVisibility(View.GONE);
                // With no selection, the text colour is left as it is.
                if (mSelectedData != null) {
                    if (mSelectedData.getId() == (mItem.getId())) {
                        holder.comSortLabelTv.setTextColor(act.getResources().getColor(R.color.menu_filter_text_select_color));
                        holder.comSortLogoTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.comSortLabelTv.setTextColor(act.getResources().getColor(R.color.menu_item_text_color));
                    }
                }
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.com_sort_tv)
            TextView comSortLabelTv;
            @Bind(R.id.com_sort_logo_iv)
            ImageView comSortLogoTv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
