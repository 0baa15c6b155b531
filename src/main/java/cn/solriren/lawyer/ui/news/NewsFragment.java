/*
 * Lists legal news articles page by page on top of BasePageFragment and opens the detail screen
 * when a row is tapped. The base class calls getServiceRequest and getService for each load, and
 * translate2responseData passes the parsed rows to notifyData, which adds them to the shared
 * mDatas list. NewsAdapter renders that list and reuses row views through a ViewHolder kept in
 * each view's tag. initData starts the first load with initRefresh.
 */
package cn.solriren.lawyer.ui.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.android_mobile.core.BasicAdapter;
import cn.android_mobile.core.net.http.Service;
import cn.android_mobile.core.net.http.ServiceRequest;
import cn.android_mobile.core.ui.comp.ListViewComponent;
import cn.solriren.lawyer.R;
import cn.solriren.lawyer.helper.image.UniversalDisplayOptions;
import cn.solriren.lawyer.helper.image.UniversalImageLoad;
import cn.solriren.lawyer.model.entry.InformationModel;
import cn.solriren.lawyer.model.request.BasePageServiceRequest;
import cn.solriren.lawyer.model.response.BaseResponse;
import cn.solriren.lawyer.model.result.news.NewsDataResult;
import cn.solriren.lawyer.model.result.news.NewsResponseWrapper;
import cn.solriren.lawyer.model.service.news.NewsService;

import java.util.List;

/*
 * 法律资讯fragment
 */
public class NewsFragment extends BasePageFragment<NewsDataResult> {

    @Bind(R.id.news_content_layout)
    FrameLayout mLvContentView;

    @Override
    protected int create() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initComp() {
        // The base class binds views and then calls initListViewAndAdapter, which needs
        // mLvContentView to be bound already.
        super.initComp();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mListView.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from mAdapter by position and cast to the row type; a null item
                // opens nothing.
                NewsDataResult item = (NewsDataResult) mAdapter.getItem(position);
                if (item != null) {
                    Intent it = new Intent();
                    // This key must match the one NewsDetailActivity.initData reads with
                    // getSerializableExtra.
                    it.putExtra("extra.param.obj.key", item);
                    it.setClass(activity, NewsDetailActivity.class);
                    pushActivity(it);
                }
            }
        });
    }

    @Override
    protected void initData() {
        initRefresh();
    }

    @Override
    protected void translate2responseData(BaseResponse baseResponse) {
        // The response is cast to the news wrapper, and its result.data rows go to notifyData:
        // null adds nothing, and an empty list shows the no-more-data toast.
        NewsResponseWrapper res = (NewsResponseWrapper) baseResponse;
        notifyData(res.result.data);
    }

    @Override
    protected Service getService() {
        return new NewsService();
    }

    @Override
    protected String getReqUrl() {
        return null;
    }

    @Override
    protected void initListViewAndAdapter() {
        mListView = new ListViewComponent(activity, mLvContentView);
        // The adapter is built over mDatas, the list that the base class later clears, adds to and
        // passes again through setList.
        mAdapter = new NewsAdapter(activity, mDatas);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected ServiceRequest getServiceRequest() {
        BasePageServiceRequest mNewsRequest = new BasePageServiceRequest();
        // pageNum and pageLimit are read when the request is built, after nextPage has moved to
        // the next page or initRefresh has reset them to 1 and 10.
        mNewsRequest.page = pageNum;
        mNewsRequest.limit = pageLimit;
        mNewsRequest.sessionID = InformationModel.getInstance().getSessionID(getActivity().getPackageName());// 对应的登陆的 sesion id
        return mNewsRequest;
    }

    /**
     * Called when the hidden state (as returned by {@link #isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    class NewsAdapter extends BasicAdapter {
        public NewsAdapter(Context context, List<?> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its ViewHolder in its tag; only a new row is inflated
            // and bound.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.news_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            NewsDataResult item = (NewsDataResult) list.get(position);
            if (item != null) {
                holder.mNewsTv.setText(item.getArticleTitle());// 资讯标题
                holder.mNewsContentTv.setText(item.getDeployDt());// 资讯时间
                // The image loads from the article image URL into the row's ImageView, using
                // display options built from the login logo resource.
                UniversalImageLoad.getInstance().displayImage(item.getArticleImageUrl() ,holder.mNewsImageIv, UniversalDisplayOptions.create(R.mipmap.ic_login_logo));
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.news_image_iv)
            ImageView mNewsImageIv;
            @Bind(R.id.news_title_tv)
            TextView mNewsTv;// 法律资讯
            @Bind(R.id.news_content_tv)
            TextView mNewsContentTv;// 资讯时间

            /**
             * Binding through the generated ViewBinder fills the three view fields from this row
             * view.
             */
            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
