/*
 * Wraps a ListAdapter and adds one footer row after its items for load-more paging. getCount
 * counts the footer only while mKeepOnAppending is set. getView builds the footer once through
 * createMoreView and fillMoreView, then calls the subclass's loadData each time the footer is
 * drawn, unless the footer state is show-all or error. Callers move the footer between states with
 * showFootMoreView, which sets the flags, calls the matching subclass hook and refreshes the list.
 * Change notifications from the wrapped adapter are passed on to this adapter's observers.
 */
package com.normevio.adapter;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.data.IListItem;
import com.normevio.util.Logger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MoreListAdapterWrapper extends BaseAdapter {

	public static final int VIEW_FLAG_ERROR = 1;
	public static final int VIEW_FLAG_LOADING = 2;
	public static final int VIEW_FLAG_NONE = 3;
	public static final int VIEW_FLAG_FIRST_ERROR = 4;
	public static final int VIEW_FLAG_FIRST_ERROR2 = 5;
	public static final int VIEW_FLAG_SHOWALL = 6;
	private View mMoreView = null;
	protected Context mContext;

	/**
	 * Decides whether the footer row is counted; showFootMoreView and setKeepOnAppending change
	 * it.
	 */
	private AtomicBoolean mKeepOnAppending = new AtomicBoolean(true);
	private int mMoreResource = -1;

	private ListAdapter mWrapped = null;
	/**
	 * Holds the last state passed to showFootMoreView. It is 0 before the first call, and getView
	 * treats 0 like loading, so it calls loadData.
	 */
	public int mFootMoreViewFlag = 0;

	private boolean mIsClearList = false;
	private Dialog mDialog = null;
	private Timer mTimer = null;



	
	/**
	 * Shows a centred dialog at 0.8 alpha with the given icon and text, and schedules RemindTask
	 * to dismiss it after second*1000 ms (1 gives 1000 ms). While a dialog is open, further calls
	 * do nothing.
	 */
	public void showDialog(int resource,String prompt,int second) {					
			if (mDialog == null) {
				View diaView =  View.inflate(mContext, R.layout.dialog_item, null);
				mDialog = new Dialog(mContext,R.style.selectorDialog);
				
				ImageView dialog_img = (ImageView) diaView.findViewById(R.id.dialog_img);
				dialog_img.setImageResource(resource);
				TextView dialog_tv = (TextView) diaView.findViewById(R.id.dialog_tv);
				dialog_tv.setText(prompt);
				
				WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
				lp.alpha = 0.8f;
				mDialog.getWindow().setGravity(Gravity.CENTER);
				mDialog.getWindow().setAttributes(lp);
				mDialog.setCanceledOnTouchOutside(false);
				mDialog.setContentView(diaView);
				mDialog.show();
				mTimer = new Timer();
				mTimer.schedule(new RemindTask(), second * 1000);
			}
		}
	

	/**
	 * Runs on the Timer's thread. Clearing both fields lets the next showDialog call build a new
	 * dialog.
	 */
	class RemindTask extends TimerTask {

		@Override
		public void run() {
			if (mDialog != null) {
				mDialog.cancel();
				mDialog = null;
			}
			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}
		}

	}
	private MoreListAdapterWrapper(ListAdapter pWrapped) {
		mWrapped = pWrapped;
		// Passing on the wrapped adapter's notifications makes the list redraw when the wrapped
		// data changes, for example after appendItems.
		pWrapped.registerDataSetObserver(new DataSetObserver() {

			@Override
			public void onChanged() {
				notifyDataSetChanged();

			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	public MoreListAdapterWrapper(ListAdapter pWrapped, int resId, Context pContext) {
		this(pWrapped);
		this.mContext = pContext;
		mMoreResource = resId;
	}

	@Override
	public Object getItem(int position) {
		return mWrapped.getItem(position);
	}

	@Override
	public int getCount() {
		if (mKeepOnAppending.get()) {
			return mWrapped.getCount() + 1;
		} else {
			return mWrapped.getCount();
		}
	}

	@Override
	public int getViewTypeCount() {
		return mWrapped.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The position equal to the wrapped count is the footer. Marking it as ignored keeps the
		// list from recycling it as a normal row.
		return (position == mWrapped.getCount()) ? AdapterView.ITEM_VIEW_TYPE_IGNORE : mWrapped.getItemViewType(position);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return mWrapped.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return mWrapped.isEnabled(position);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A pending clear() is applied on the next draw, before the wrapped count is read below.
		// This needs the wrapped adapter to be a BaseListAdapter.
		if (mIsClearList) {
			((BaseListAdapter) mWrapped).clearItems();
			mIsClearList = false;
		}

		View itemView;
		// With 5 wrapped items and appending on, getCount is 6, so position 5 gets the cached
		// footer instead of a wrapped row.
		if ((position == mWrapped.getCount()) && mKeepOnAppending.get()) {
			Logger.d("moreview position:" + position);
			if (mMoreView == null) {
				mMoreView = createMoreView(parent);
				fillMoreView(mMoreView);
			}
			
			// the footer only requests more data while not everything has been shown and the last
			// request has not failed
			if (mFootMoreViewFlag != MoreListAdapterWrapper.VIEW_FLAG_SHOWALL
					&& mFootMoreViewFlag != MoreListAdapterWrapper.VIEW_FLAG_ERROR) {
				loadData();
			}
			
			itemView = mMoreView;
		} else {

			itemView = mWrapped.getView(position, convertView, parent);

		}

		return itemView;
	}

	/**
	 * Inflates mMoreResource using the parent for layout parameters, without attaching it.
	 * Subclasses call this and then wire up the footer's children.
	 */
	protected View createMoreView(ViewGroup pViewGroup) {
		if (mContext == null) {
			throw new RuntimeException("You must either override createMoreView() or supply a more View resource via the constructor");
		}
		LayoutInflater inflater = LayoutInflater.from(mContext);
		return inflater.inflate(mMoreResource, pViewGroup, false);
	}

	/**
	 * Hook for the footer's first look, called once right after createMoreView; it does nothing
	 * here.
	 */
	protected void fillMoreView(View pMoreView) {
	}




	public abstract void onFailToLoadData();

	public abstract void onLoadingToLoadData();

	public abstract void onShowAllData();

	public abstract void loadData();

	public abstract void loadItems(List<IListItem> list);

	@Override
	public long getItemId(int position) {
		return mWrapped.getItemId(position);
	}

	protected ListAdapter getWrappedAdapter() {
		return this.mWrapped;
	}

	public View getMoreView() {
		return mMoreView;
	}

	public int getFootMoreViewFlag() {
		return mFootMoreViewFlag;
	}

	public void setFootMoreViewFlag(int footMoreViewFlag) {
		this.mFootMoreViewFlag = footMoreViewFlag;
	}

	public void setKeepOnAppending(boolean keepOnAppending) {
		this.mKeepOnAppending.set(keepOnAppending);
	}

	/**
	 * NONE drops the footer row and the cached view, so a later footer is rebuilt. FIRST_ERROR
	 * keeps the row and FIRST_ERROR2 hides it, and neither calls a hook. LOADING, ERROR and
	 * SHOWALL keep the row and call their hook, which works on the cached footer.
	 */
	public void showFootMoreView(final int flag) {
		switch (flag) {
		case VIEW_FLAG_NONE:
			mFootMoreViewFlag = VIEW_FLAG_NONE;
			mKeepOnAppending.set(false);
			mMoreView = null;
			break;
		case VIEW_FLAG_FIRST_ERROR:
			mFootMoreViewFlag = VIEW_FLAG_FIRST_ERROR;
			mKeepOnAppending.set(true);
			break;
		case VIEW_FLAG_FIRST_ERROR2:
			mFootMoreViewFlag = VIEW_FLAG_FIRST_ERROR2;
			mKeepOnAppending.set(false);
			break;
		case VIEW_FLAG_LOADING:
			mFootMoreViewFlag = VIEW_FLAG_LOADING;
			mKeepOnAppending.set(true);
			onLoadingToLoadData();
			break;
		case VIEW_FLAG_ERROR:
			mFootMoreViewFlag = VIEW_FLAG_ERROR;
			mKeepOnAppending.set(true);

			onFailToLoadData();
			break;
		case VIEW_FLAG_SHOWALL:
			mFootMoreViewFlag = VIEW_FLAG_SHOWALL;
			mKeepOnAppending.set(true);
			onShowAllData();
			break;
		}
		// The refresh makes getCount and getView see the new state. An unknown flag only triggers
		// this refresh.
		notifyDataSetChanged();
	}

	


	/**
	 * Only marks the list for clearing. The wrapped items are emptied in the next getView call.
	 */
	public void clear() {
		this.mIsClearList = true;
	}

}
