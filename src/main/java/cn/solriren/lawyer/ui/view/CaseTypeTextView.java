/*
 * Renders a case type as a small coloured chip. Given a name and a parent type id, it applies
 * default centred single-line styling. It then gets a colour resource for the parent id from
 * changeCaseColor and uses that colour for the text and for a rounded-rectangle frame background.
 * The deprecated overload first loads the subtype by id through BaseDataDao. dip2px converts the
 * dp padding to pixels.
 */
package cn.solriren.lawyer.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.solriren.lawyer.R;
import cn.solriren.lawyer.dao.BaseDataDao;
import cn.solriren.lawyer.db.table.SubCaseTypeTb;

/**
 * 案件类型控件
 *
 */
public class CaseTypeTextView extends TextView {
    @SuppressWarnings("unused")
    private static final String TAG                         = "CaseTypeTextVew";

    /**
     * 民事案件
     */
    private static final String CASE_TYPE_CIVIL             = "8a3f3cd5d6f011e58f900242ac110020";
    /**
     * 刑事案件
     */
    private static final String CASE_TYPE_CRIMINAL          = "8a4e8677d6f011e58f900242ac110020";
    /**
     * 公司律师
     */
    private static final String CASE_TYPE_COMPANY           = "8aa1d8c6d6f011e58f900242ac110020";
    /**
     * 知识产权
     */
    private static final String CASE_TYPE_KNOWLEDGE         = "8ab106f4d6f011e58f900242ac110020";
    /**
     * 行政案件
     */
    private static final String CASE_TYPE_ADMINISTRATIVE    = "8a8d354dd6f011e58f900242ac110020";
    /**
     * 委托法律顾问
     */
    private static final String CASE_TYPE_ENTRUST           = "8ac17ff8d6f011e58f900242ac110020";
    /**
     * 商事纠纷
     */
    private static final String CASE_TYPE_DISPUTE   = "7";
    /**
     * 其他案件
     */
    private static final String CASE_TYPE_OTHER             = "0001D2C8FF4A453B4651A9077D0203B55597";

    /**
     * Kept so the deprecated setItem can open a BaseDataDao.
     */
    private Context             ctx;
    /**
     * RoundRectShape reads these eight values as x/y radius pairs for the four outer corners.
     */
    private float				outerR[] = new float[]{4,4,4,4,4,4,4,4};
    /**
     * With this inset and innerRadii, RoundRectShape cuts an inner rounded rectangle 2 px in from
     * each edge. The filled background is therefore a 2 px frame, not a solid block.
     */
    private RectF				inset = new RectF(2,2,2,2);
    private float				innerRadii[] = new float[]{4,4,4,4,4,4,4,4};
    /**
     * Padding values are in dp; initDefaultTextViewAttr converts them with dip2px.
     */
    private int					left = 10;
    private int					top = 2;
    private int					right = 10;
    private int					bottom = 2;
    /**
     * Passed to setTextSize(float), which reads it as sp.
     */
    private float				textSize = 12;

    public CaseTypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx = context;
    }

    public CaseTypeTextView(Context context) {
        this(context, null);
        ctx = context;
    }

    public CaseTypeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        ctx = context;
    }

    public void setItem(SubCaseTypeTb caseType) {
        // Uses the name and parent id already held in the row, with no database lookup.
        setItem(caseType.caseTypeName,caseType.parentTypeId);
    }

    @Deprecated
    public void setItem(String subCaseId) {
        // Reads the subtype synchronously on the calling thread before any styling is applied.
        SubCaseTypeTb subCase = new BaseDataDao(ctx).querySubCaseByID(subCaseId);
        
        int color = changeCaseColor(subCase.parentTypeId);

        if (color != -1) {
            setTextColor(getResources().getColor(color));
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerR, inset, innerRadii));
            shapeDrawable.getPaint().setColor(getResources().getColor(color));
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            setBackgroundDrawable(shapeDrawable);
        } else {
            setBackgroundResource(R.drawable.case_type_round_bg);
        }
        setText(subCase.getName());
    }
    
    public void setItem(String caseName,String parentCode){
        
        // A null or empty name leaves the view completely unchanged.
        if(!TextUtils.isEmpty(caseName)){
            // Defaults are applied first, so a reused view loses its earlier colour and background
            // before the new ones are set.
            initDefaultTextViewAttr();
            
            int color = -1;
            
            // An empty parent code keeps color at -1, which leads to the default background.
            if (!TextUtils.isEmpty(parentCode)) {
                color = changeCaseColor(parentCode);
            }
            
            if (color != -1) {
                setTextColor(getResources().getColor(color));
                // A new frame drawable is built on each call, painted in the same colour as the
                // text.
                ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(outerR, inset, innerRadii));
                shapeDrawable.getPaint().setColor(getResources().getColor(color));
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                setBackgroundDrawable(shapeDrawable);
            } else {
                setBackgroundResource(R.drawable.default_case_type_round_bg);
            }
            setText(caseName);
        }
    }

    /**
     * Maps a parent type id to a colour resource id. The String switch compares with equals, so a
     * null parentCode throws NullPointerException. Any id not listed falls to case_type_other; for
     * example, "7" gives case_type_dispute.
     */
    public static int changeCaseColor(String parentCode){
        int color;
        
        switch (parentCode) {
        case CASE_TYPE_CIVIL:
            color = R.color.case_type_civil;
            break;
        case CASE_TYPE_CRIMINAL:
            color = R.color.case_type_criminal;
            break;
        case CASE_TYPE_ADMINISTRATIVE:
            color = R.color.case_type_administrative;
            break;
        case CASE_TYPE_COMPANY:
            color = R.color.case_type_company;
            break;
        case CASE_TYPE_KNOWLEDGE:
            color = R.color.case_type_knowledge;
            break;
        case CASE_TYPE_ENTRUST:
            color = R.color.case_type_entrust;
            break;
        case CASE_TYPE_DISPUTE:
            color = R.color.case_type_dispute;
            break;
        default:
            color = R.color.case_type_other;
        }
        return color;
    }
    
    /**
     * Resets gravity, single-line ellipsis, dp padding, text size, text colour and background to
     * the defaults for an unknown type.
     */
    private void initDefaultTextViewAttr(){
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setPadding(dip2px(left), dip2px(top), dip2px(right), dip2px(bottom));
        setTextSize(textSize);
        setTextColor(getResources().getColor(R.color.case_type_other));
        setBackgroundResource(R.drawable.default_case_type_round_bg);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dipValue) {
        // Rounds to the nearest pixel. For example, 10 dp at density 2.0 gives 10 × 2.0 + 0.5 =
        // 20.5, which truncates to 20 px.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public int px2dip(float pxValue) {
        // The reverse rounding. For example, 15 px at density 2.0 gives 7.5 + 0.5 = 8.0, which is
        // 8 dp.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
