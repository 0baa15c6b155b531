/*
 * Shows a lawyer's comments as a list under three filter rows (all, good, bad). initComp creates
 * the ListViewComponent that initListener and initData both use, so it must run before them or
 * they dereference null. initData fills ten default LawyerEvaluateResult entries and hands them to
 * a new LawyerCommentAdapter. Refresh and paging end right away, and each filter tap only shows a
 * toast.
 */
package cn.solriren.lawyer.ui.customer.lawyer.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.NActivity;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.model.result.lawyer.LawyerEvaluateResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @  Description: 律师评论界面
 */
public class LawyerCommentActivity extends NActivity {

    @Bind(R.id.all_comment_rl)
    RelativeLayout mAllCommentsLayout;

    @Bind(R.id.good_comment_rl)
    RelativeLayout mGoodCommentsLayout;

    @Bind(R.id.bad_comment_rl)
    RelativeLayout mBadCommentsLayout;

    private ListViewComponent mCommentLv;

    /**
     * The same list instance is cleared and refilled on each initData call. Repeated calls
     * therefore keep ten entries rather than adding ten more.
     */
    private List<LawyerEvaluateResult> mDatas = new ArrayList<LawyerEvaluateResult>();

    private LawyerCommentAdapter mLawyerCommentAdapter;

    @ Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain all three filter row ids and R.id.comment_content_layout.
        // Binding treats every row as required, and the list component is built inside that
        // container.
        setContentView(R.layout.activity_lawyer_comment);
        setTitle("全部评论");
    }

    @ Override
    protected void initComp() {
        ButterKnife.bind(this);
        mCommentLv = new ListViewComponent(this, R.id.comment_content_layout);
    }

    @ Override
    protected void initListener() {
        // Both callbacks only call onComplete, which ends the refresh or paging state at once.
        // Pulling to refresh or scrolling to the end loads nothing new.
        mCommentLv.setListener(new ListViewComponent.IListViewComponent() {
            @ Override
            public void onRefresh() {
                mCommentLv.onComplete();
            }

            @ Override
            public void nextPage() {
                mCommentLv.onComplete();
            }
        });

        mCommentLv.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @ Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @ Override
    protected void initData() {
        mDatas.clear();
        // The loop adds ten default-constructed results, so the list shows ten rows. Each call
        // also builds a fresh adapter and sets it on the list.
        for (int i = 0; i < 10; i++) {
            LawyerEvaluateResult mSearchLawyerData = new LawyerEvaluateResult();
            mDatas.add(mSearchLawyerData);
        }

        mLawyerCommentAdapter = new LawyerCommentAdapter(this, mDatas);
        mCommentLv.setAdapter(mLawyerCommentAdapter);
    }

    // 查看全部评论
    @ OnClick(R.id.all_comment_rl)
    void allCommentOnClick() {
        // Each filter handler only shows a toast. mDatas and the adapter stay as they are, so the
        // visible rows do not change.
        toast("全部评论");
    }

    // 好评
    @ OnClick(R.id.good_comment_rl)
    void goodCommentOnClick() {
        toast("好评");
    }

    // 差评
    @ OnClick(R.id.bad_comment_rl)
    void badCommentOnClick() {
        toast("差评");
    }
}
