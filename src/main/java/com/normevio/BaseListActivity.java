/*
 * Base for activities built around one ListView: the subclass passes a layout id to the
 * constructor, and onCreate sets it as the content view, finds the view with id list and hides it
 * until the subclass shows it. setListAdapter attaches an adapter, optionally with one header
 * view, and registers the activity as the item-click listener. getImageLoader adapts the inherited
 * image-inflating methods to the adapter's ImageLoader interface.
 */
package com.normevio;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.util.Logger;
import com.normevio.util.UIConstants;

public abstract class BaseListActivity extends BaseActivityForList implements AdapterView.OnItemClickListener, UIConstants {

	private ListView mListView = null;

	private int mLayoutResource = 0;

	public BaseListActivity(final int pLayoutResource) {
		mLayoutResource = pLayoutResource;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must precede initViews, since the list is looked up in this layout, which therefore has
		// to contain R.id.list.
		setContentView(mLayoutResource); // 通过传递进来mLayoutResource参数，使得布局可以随意变换

			initViews();
			initData();
	}

	private void initViews() {
		mListView = (ListView) this.findViewById(R.id.list);
	}

	private void initData() {
		// Lists start hidden, so subclasses make them visible once data arrives.
		mListView.setVisibility(View.GONE);
	}

	public void setListAdapter(final ListAdapter listAdapter) {
		mListView.setAdapter(listAdapter);
		mListView.setOnItemClickListener(this);
	}
	
	public void setListAdapter(final ListAdapter listAdapter,View v) {
		// The header is added only when none exists, so repeated calls do not stack headers. The
		// adapter is detached first so the header is added while no adapter is set.
		if(mListView.getHeaderViewsCount() == 0){
			mListView.setAdapter(null);
			mListView.addHeaderView(v);
		}
		
		mListView.setAdapter(listAdapter);
		mListView.setOnItemClickListener(this);
	}

	public BaseNormevioListAdapter.ImageLoader getImageLoader() {
		// Each call returns a new loader whose circle and plain loads forward to the inherited
		// inflate methods.
		return new BaseNormevioListAdapter.ImageLoader() {

			@Override
			public void loadImage(String pImageUrl, ImageView imageView, int loadingBitmap, int defaultBitmap) {
				inflateImage(pImageUrl, imageView, loadingBitmap, defaultBitmap);
			}

			@Override
			public void loadCircleImageView(String pImageUrl, ImageView imageView,
					int loadingBitmap, int defaultBitmap) {
				inflateCircleImageView(pImageUrl, imageView, loadingBitmap, defaultBitmap);
			}
			
			@Override
			public void loadZoomImage(String pImageUrl, ImageView imageView,
					int defaultBitmap, int loadingBitmap,FrameLayout fra) {
			}



		};
	}

	public ListView getListView() {
		return mListView;
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.d("BaseListActivity::onRestart()");

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

}
