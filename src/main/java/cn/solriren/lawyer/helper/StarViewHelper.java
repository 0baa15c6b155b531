/*
 * Fills a LinearLayout with five star images: the first level of them are filled and the rest are
 * plain. setLayout must be called before addLevelStar.
 */
package cn.solriren.lawyer.helper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.solriren.lawyer.R;

/**
 * 星级标识绑定辅助类
 */
public class StarViewHelper {

    private static final int ALL_START_NUM = 5 ;
    private int mStarlevel ; //当前星星显示等级
    private LinearLayout mStarParentLayout ; //星星复选框父容器
    private Context mCxt ;

    public StarViewHelper(Context cxt){
        this.mCxt = cxt ;
    }

    public void setLayout(LinearLayout pLayout ,int level ){
        this.mStarParentLayout = pLayout ;
        this.mStarlevel = level;
    }

    /**
     * 增加星级标识
     * */
    public void addLevelStar() {
        // Level 3 gives three filled stars, then two plain; levels above 5 fill all five, and zero
        // or below fill none. Each call appends five more images without clearing the layout.
        for (int i = 0; i < ALL_START_NUM; i++) {
            ImageView mStarIv = new ImageView(mCxt);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mStarIv.setLayoutParams(params);
            if (i < mStarlevel) {
                mStarIv.setBackgroundResource(R.mipmap.icon_rating_bar_fill); //显示红色星
            } else {
                mStarIv.setBackgroundResource(R.mipmap.icon_rating_bar_nomal); //显示灰色
            }
            mStarParentLayout.addView(mStarIv);
        }
    }
}
