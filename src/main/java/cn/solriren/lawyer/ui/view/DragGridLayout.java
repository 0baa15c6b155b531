/*
 * Shows case subtypes as cells in a grid. setItems stores the list and posts a rebuild that clears
 * the grid and adds one TextView per SubCaseTypeTb, either a plainly styled TextView or a coloured
 * CaseTypeTextView. Each cell carries its item as its tag. onLayout attaches one shared click
 * listener to every child, and that listener passes the view and its tagged item to the registered
 * OnItemClickListener. Cell width is computed from getWidth(), which is 0 until the grid has been
 * laid out.
 */
package cn.solriren.lawyer.ui.view;

import android.content.Context;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import cn.solriren.lawyer.db.table.SubCaseTypeTb;
import cn.solriren.lawyer.utils.CollectionUtils;

import java.util.List;

/**
 * 自适应网格布局，用于显示案件分类
 * 
 */
public class DragGridLayout extends GridLayout {

    private List<SubCaseTypeTb>  items;
    /**
     * While this is null, clicks on cells are ignored.
     */
    private OnItemClickListener  oicl;
    private RoundRectShape[]     childRects;
    private int                  margin          = 10;
    /**
     * -1 marks color and childBackground as unset; newTextView applies them only when they hold
     * another value.
     */
    private int                  color           = -1;
    private int                  childBackground = -1;
    /**
     * textSize is read as sp, while the four padding values are applied as raw pixels.
     */
    private int                  textSize        = 12;
    private int                  left            = 10;
    private int                  top             = 15;
    private int                  right           = 10;
    private int                  bottom          = 15;
    private boolean              isColorful      = false;

    /**
     * One listener is shared by all cells. The cast assumes every child carries a SubCaseTypeTb
     * tag, as addItemView sets.
     */
    private OnClickListener      ocl             = new OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         if (oicl != null) {
                                                             oicl.onItemClick(v, (SubCaseTypeTb) v.getTag());
                                                         }
                                                     }
                                                 };

    public DragGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragGridLayout(Context context) {
        this(context, null);
    }

    public DragGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setChildMargin(int margin) {
        this.margin = margin;
        // These setters only store the value and redraw; the new values shape cells created by the
        // next rebuild.
        invalidate();
    }

    public void setTextColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setTextSize(int size) {
        this.textSize = size;
        invalidate();
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        invalidate();
    }

    public void setChildBackground(int resId) {
        this.childBackground = resId;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The listener is reattached on every layout pass, so cells added after the last pass also
        // get it once they are laid out.
        super.onLayout(changed, left, top, right, bottom);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setOnClickListener(ocl);
        }
    }

    public void setItems(List<SubCaseTypeTb> items,boolean isColorful) {
        this.items = items;
        this.isColorful = isColorful;
        // A null or empty list clears the grid at once. Only a non-empty list schedules a rebuild.
        if (CollectionUtils.isEmpty(items)) {
            removeAllViews();
        } else {
            // 延迟到view构建之后再开始创建Item
            post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because items may have been replaced by an empty list before
                    // the posted runnable ran.
                    if (!CollectionUtils.isEmpty(DragGridLayout.this.items)) {
                        addItemViews();
                    }
                }
            });
        }
    }

    /**
     * This overload keeps the current isColorful and does no empty check, so a null list throws
     * NullPointerException in addItemViews.
     */
    public void setItems(List<SubCaseTypeTb> items) {
        this.items = items;

        // 延迟到view构建之后再开始创建Item
        post(new Runnable() {
            @Override
            public void run() {
                addItemViews();
            }
        });
    }

    public List<SubCaseTypeTb> getItems() {
        return items;
    }

    private void addItemViews() {
        removeAllViews();
        for (SubCaseTypeTb subCaseTypeTb : items) {
            addItemView(subCaseTypeTb);
        }
    }

    public void addItemView(SubCaseTypeTb subCaseTypeTb) {
        TextView tv;
        // isColorful selects between a per-type coloured chip and a plain cell styled by this
        // grid's setters.
        if (isColorful) {
            tv = newColorfulTextView(subCaseTypeTb.getName(),subCaseTypeTb.parentTypeId);
        } else {
            tv = newTextView(subCaseTypeTb.getName());
        }
        
        if (tv != null) {
            tv.setTag(subCaseTypeTb);

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Right padding is assumed equal to left. For example, width 1080, paddingLeft 20, 3
            // columns and margin 10 give (1080 − 40) / 3 − 20 = 346 − 20 = 326 px.
            lp.width = (getWidth()-getPaddingLeft()*2) / getColumnCount() - (margin * 2);
            lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            // Vertical margins are 1.5 times the side margin, truncated; for example, margin 5
            // gives 7.
            lp.setMargins(margin, (int) (margin * 1.5), margin, (int) (margin * 1.5));
            addView(tv, lp);
        }
    }

    private TextView newColorfulTextView(String name,String parentCode){
        CaseTypeTextView tv = new CaseTypeTextView(getContext());
        // setItem applies its own dp padding and text size; initTextViewAttr then overrides both
        // with this grid's values.
        tv.setItem(name, parentCode);
        initTextViewAttr(tv);
        return tv;
    }
    
    private TextView newTextView(String name) {
        TextView tv = new TextView(getContext());
        initTextViewAttr(tv);
        if (-1 != color) {
            // color is read as a colour state list resource id, so the text colour can change with
            // view state.
            tv.setTextColor(getResources().getColorStateList(color));
        }
        if (-1 != childBackground) {
            tv.setBackgroundResource(childBackground);
        }
        tv.setText(name);
        return tv;
    }

    private void initTextViewAttr(TextView tv) {
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(left, top, right, bottom);
        tv.setTextSize(textSize);
    }

    public void setOnItemClickListener(OnItemClickListener oicl) {
        this.oicl = oicl;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, SubCaseTypeTb item);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dipValue) {
        // For example, 12 dp at density 1.5 gives 12 × 1.5 + 0.5 = 18.5, which truncates to 18 px.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dip(float pxValue) {
        // For example, 30 px at density 1.5 gives 20 + 0.5 = 20.5, which truncates to 20 dp.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
