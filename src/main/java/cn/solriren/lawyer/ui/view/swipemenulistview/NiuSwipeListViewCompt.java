/*
 * Component that wraps a pull-to-refresh layout and a swipe-menu list from
 * component_menu_listview, and forwards pull-down and scroll-to-end events to one
 * IListViewComponent listener. initListener uses the views that initComp looks up, so initComp
 * must run first. A single loading footer is attached in initComp and tracked by isHasFooterView,
 * so addFooterView and removeFooterView never attach or detach it twice. onComplete stamps the
 * current time on the refresh layout and hides the footer.
 */
package cn.solriren.lawyer.ui.view.swipemenulistview;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;

import cn.android_mobile.core.BasicActivity;
import cn.android_mobile.core.base.BaseComponent;
import cn.android_mobile.core.ui.listener.AutoLoadListener;
import cn.solriren.lawyer.R;

import java.text.DateFormat;
import java.util.Date;

public class NiuSwipeListViewCompt extends BaseComponent {
	private PullRefreshMenuLayout pullrefersh;
	public SwipeMenuListView listview;
	private View footerView;
	/**
	 * Null until setListener is called; both callbacks check it, so events before that are
	 * dropped.
	 */
	private IListViewComponent listener=null;
	/**
	 * Starts true because initComp attaches the footer; it must always match whether footerView is
	 * actually in the list.
	 */
	private boolean isHasFooterView=true;
	public NiuSwipeListViewCompt(BasicActivity activity, int layoutId) {
		super(activity, layoutId);
	}

	public NiuSwipeListViewCompt(BasicActivity activity, View rootView) {
		super(activity, rootView);
	}

	@Override
	public int onCreate() {
		return R.layout.component_menu_listview;
	}

	@Override
	public void initComp() {
		pullrefersh = (PullRefreshMenuLayout) findViewById(R.id.listview_pullrefersh);
		listview = (SwipeMenuListView) findViewById(R.id.listview_listview);
		footerView = activity.inflater.inflate(R.layout.loadding, null);
		// The footer is added before any adapter is set, which older ListView versions require for
		// footers.
		listview.addFooterView(footerView);
	}

	@Override
	public void initListener() {
		pullrefersh.setOnRefreshListener(new PullRefreshMenuLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if(listener!=null){
					listener.onRefresh();
				}
			}
		});

		// AutoLoadListener decides when nextPage fires; this callback only forwards it to the
		// listener.
		AutoLoadListener autoLoadListener = new AutoLoadListener(
				new AutoLoadListener.AutoLoadCallBack() {
					@Override
					public void nextPage() {
						if(listener!=null) {
							listener.nextPage();
						}
					}
				}, false);
		listview.setOnScrollListener(autoLoadListener);
		
	}
	
	public void doRefersh(){
		pullrefersh.doRefresh();
	}
	public void onComplete(){
		// Formats the current time in the default locale's date-time style and passes it to the
		// layout's onComplete.
		String timeStamp = DateFormat.getDateTimeInstance().format(
				new Date());
		pullrefersh.onComplete(timeStamp);
		// Every completion also detaches the loading footer; PageMenuActivity re-adds it before
		// each next-page request.
		removeFooterView();
	}

	@Override
	public void initData() {
	}
	public void setAdapter(BaseSwipListAdapter adapter){
		listview.setAdapter(adapter);
	}
	/**
	 * The flag prevents removing a footer that is not attached, so repeated calls do nothing.
	 */
	public void  removeFooterView(){

		if(isHasFooterView){
			listview.removeFooterView(footerView);
		}
		isHasFooterView=false;
	}
	/**
	 * Re-attaches the same footer instance only if it was removed, so the list never holds two
	 * footers.
	 */
	public void  addFooterView(){
		if(!isHasFooterView){
			listview.addFooterView(footerView);
		}
		isHasFooterView=true;
	}


	public IListViewComponent getListener() {
		return listener;
	}

	public void setListener(IListViewComponent listener) {
		this.listener = listener;
	}

	public interface IListViewComponent{
		void onRefresh();
		void nextPage();
	}
	/**
	 * Sets the list divider and also adds a header strip of the same colour and height, so a
	 * divider-like band shows above the first row; height is in dp and is converted with dip2px.
	 */
	public void addHeadDividerView(int height,int color){
		listview.setDivider(new ColorDrawable(color));
		listview. setDividerHeight(activity.dip2px(height));
		View v=new View(activity);
		v.setBackgroundColor(color);
		AbsListView.LayoutParams p=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, activity.dip2px(height));
		v.setLayoutParams(p);
		listview.addHeaderView(v);
	}
	/**
	 * Adds a blank coloured header of the given dp height without changing the dividers; each call
	 * adds another header.
	 */
	public void addHeadView(int height,int color){
		View v=new View(activity);
		v.setBackgroundColor(color);
		AbsListView.LayoutParams p=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, activity.dip2px(height));
		v.setLayoutParams(p);
		listview.addHeaderView(v);
	}

	/**
	 * Divider only, with no header; height is in dp and is converted to pixels.
	 */
	public void setDevider(int height,int color){
		listview.setDivider(new ColorDrawable(color));
		listview. setDividerHeight(activity.dip2px(height));

	}
}
