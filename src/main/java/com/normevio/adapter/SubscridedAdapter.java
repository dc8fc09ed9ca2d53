/*
 * Wraps a list adapter with a "more" footer for subscribed articles, giving each loaded list
 * straight to the wrapped adapter and calling the activity's loadHttpData when more data is
 * wanted. getItemId gives the footer row MORE_ITEM_ID and every other row the id of its subscribed
 * article entry. The footer's ViewHolder is stored as its tag in createMoreView. That tag lets the
 * load-state callbacks show exactly one of the loading, error or show-all views.
 */
package com.normevio.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.SubListActivity;
import com.normevio.data.IListItem;
import com.normevio.data.SubscribedArticleBean;
import com.normevio.data.SubscribedArticleItem;

import java.lang.ref.WeakReference;
import java.util.List;

public class SubscridedAdapter extends MoreListAdapterWrapper {

	private WeakReference<SubListActivity> mActivity;
	public static final long MORE_ITEM_ID = -1L;
	public SubscridedAdapter(BaseNormevioListAdapter pWrapped, int pMoreResource) {
		super(pWrapped, pMoreResource,pWrapped.getContext());
		// The cast requires the wrapped adapter's context to be a SubListActivity.
		mActivity = new WeakReference<SubListActivity>((SubListActivity) pWrapped.getContext());
	}
	
	@Override
	public void loadItems(List<IListItem> list){
		BaseNormevioListAdapter normevioAdapter = (BaseNormevioListAdapter) getWrappedAdapter();
		// Each call replaces the wrapped adapter's items with the given list instead of adding to
		// them.
		normevioAdapter.replaceAllItems(list);
		
	}
	@Override
	public long getItemId(int pPosition) {
		// The last position belongs to the footer; checking it first keeps the footer row out of
		// the SubscribedArticleItem cast below.
		if (pPosition == super.getCount() - 1) { // more view
			return MORE_ITEM_ID;
		}
		
		SubscribedArticleItem item = (SubscribedArticleItem) getItem(pPosition);
		SubscribedArticleBean.SubscribedArticleEntry subscribedArticle = item.getSubscribedArticleEntry();
		return subscribedArticle.getId();
	}
	
	@Override
	protected View createMoreView(ViewGroup pViewGroup) {
		View more = super.createMoreView(pViewGroup);
		if (more != null) {
			ViewHolder vh = new ViewHolder();
			vh.mLoadingView = more.findViewById(R.id.loading_more);
			vh.mErrorView = more.findViewById(R.id.error_footer);
			vh.mShowAllView = more.findViewById(R.id.show_all_footer);
			more.setTag(vh);
		}
		return more;
	}
	
	@Override
	public void loadData() {
		mActivity.get().loadHttpData();
	}

	@Override
	protected void fillMoreView(View pMoreView) {
		
		// Hides loading and error; show-all shows if all was loaded before the footer was made.
		ViewHolder vh = (ViewHolder) pMoreView.getTag();
		// The tag set in createMoreView must be present, because it is cast without a check.
		vh.mLoadingView.setVisibility(View.GONE);
		vh.mErrorView.setVisibility(View.GONE);
		vh.mShowAllView.setVisibility(getFootMoreViewFlag() == VIEW_FLAG_SHOWALL ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onFailToLoadData() {
		// Each state callback sets all three footer views, so exactly one is visible afterwards:
		// failure shows the error view, and loading shows the loading view.
		View moreView = getMoreView();
		if (moreView != null) {
			ViewHolder vh = (ViewHolder) moreView.getTag();
			vh.mLoadingView.setVisibility(View.GONE);
			vh.mErrorView.setVisibility(View.VISIBLE);
			vh.mShowAllView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingToLoadData() {
		View moreView = getMoreView();
		if (moreView != null) {
			ViewHolder vh = (ViewHolder) moreView.getTag();
			vh.mLoadingView.setVisibility(View.VISIBLE);
			vh.mErrorView.setVisibility(View.GONE);
			vh.mShowAllView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onShowAllData() {
		View moreView = getMoreView();
		if (moreView != null) {
			// Loading and error are hidden here and show-all is made visible.
			ViewHolder vh = (ViewHolder) getMoreView().getTag();
			vh.mLoadingView.setVisibility(View.GONE);
			vh.mErrorView.setVisibility(View.GONE);
			vh.mShowAllView.setVisibility(View.VISIBLE);
		}

	}
}
