/*
 * Renders one channel row of a sub-home list: a header with the channel name above up to five of
 * that channel's articles, and opens the matching screen when any part is tapped. createItemView
 * inflates the row once and caches every child view in a ViewHolder stored as the view's tag.
 * fillItemView then reads that holder back and writes the current SubHomeListEntry into it. The
 * first article goes into either an image slot or a text-only slot, depending on a shared
 * preference, and articles 2–5 go into text slots that are hidden when absent. The same object is
 * the click listener for every slot, so onClick reads the entry and context fields that must be
 * set before the row is filled or tapped.
 */
package com.normevio.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.ArticleListActivity;
import com.normevio.R;
import com.normevio.SubHomeListActivity;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;
import com.normevio.common.utils.FileUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One object holds both the row's data and its click handling, so each click is resolved against
 * whatever entry this object holds when the tap happens.
 */
public class SubHomeListItem implements IListItem, View.OnClickListener {

	/**
	 * UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Used for reading the display-mode preference, starting activities and logging analytics
	 * events; onClick casts it to Activity, so it must be an Activity context, and it must be set
	 * through setmContext before fillItemView runs.
	 */
	private Context mContext;
	
	public SubHomeListActivity mSubHomeListActivity;

	public Context getmContext() {
		return mContext;
	}
	
	public SubHomeListActivity getSubHomeListActivity() {
		return mSubHomeListActivity;
	}
	
	public void setSubHomeListActivity(SubHomeListActivity mSubHomeListActivity) {
		this.mSubHomeListActivity = mSubHomeListActivity;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * The channel whose name and articles fill the row; it stays null until setmSubHomeListEntry
	 * is called, and both fillItemView and onClick dereference it without a check.
	 */
	private SubHomeListEntry mSubHomeListEntry = null;

	public SubHomeListEntry getmSubHomeListEntry() {
		return mSubHomeListEntry;
	}

	public void setmSubHomeListEntry(SubHomeListEntry mSubHomeListEntry) {
		this.mSubHomeListEntry = mSubHomeListEntry;
	}

	/**
	 * ViewHolder 缓存 item 布局中各子控件的引用，作为 View 的 tag 保存。
	 */
	class ViewHolder {
		
		// parent
		RelativeLayout subhome_item_parent;
		/**
		 * Shows the channel name; its enclosing parent layout is the tap target that opens the
		 * channel's article list.
		 */
		TextView subhome_item_parentname;
		
		//children1
		RelativeLayout subhome_item_children1;
		ImageView subhome_item_children1_img;	// 缩略图
		TextView subhome_item_children1_title;
		TextView subhome_item_children1_pubtime;
		TextView subhome_item_children1_commentnum;
		
		//children11
		RelativeLayout subhome_item_children11;
		/**
		 * Text-only alternative for the first article; fillItemView always shows exactly one of
		 * children1 and children11 and sets the other to GONE.
		 */
		TextView subhome_item_children11_title;
		TextView subhome_item_children11_pubtime;
		TextView subhome_item_children11_commentnum;
		
		// children-text
		//children2
		RelativeLayout subhome_item_children2;
		/**
		 * Slots children2 to children5 show the articles at list indices 1 to 4, without images,
		 * and each is hidden when its article is missing.
		 */
		TextView subhome_item_children2_title;
		TextView subhome_item_children2_pubtime;
		TextView subhome_item_children2_commentnum;
		
		//children3
		RelativeLayout subhome_item_children3;
		TextView subhome_item_children3_title;
		TextView subhome_item_children3_pubtime;
		TextView subhome_item_children3_commentnum;
		
		//children4
		RelativeLayout subhome_item_children4;
		TextView subhome_item_children4_title;
		TextView subhome_item_children4_pubtime;
		TextView subhome_item_children4_commentnum;
		
		//children5
		RelativeLayout subhome_item_children5;
		TextView subhome_item_children5_title;
		TextView subhome_item_children5_pubtime;
		TextView subhome_item_children5_commentnum;
		
		// parent id
		int channlId;
	}

	/**
	 * Runs only when the adapter needs a new row view; it does the findViewById lookups once, so
	 * that recycled rows can be refilled later without repeating them. attachToRoot is false, so
	 * the parent supplies layout params but the view is not added to it here.
	 */
	@Override
	public View createItemView(LayoutInflater pLayoutInflater,
			ViewGroup pViewGroup) {
		// 将item布局转换成view
		View myView = pLayoutInflater.inflate(R.layout.subhome_item, pViewGroup, false);
		ViewHolder mViewHolder = new ViewHolder();
		mViewHolder.channlId = 0;
		
		// parent
		mViewHolder.subhome_item_parent = (RelativeLayout)myView.findViewById(R.id.subhome_item_parent);
		mViewHolder.subhome_item_parentname = (TextView)myView.findViewById(R.id.subhome_item_parentname);
		
		//有图文***********************************************************
		//children1
		mViewHolder.subhome_item_children1 = (RelativeLayout)myView.findViewById(R.id.subhome_item_children1);
		mViewHolder.subhome_item_children1_img = (ImageView) myView.findViewById(R.id.subhome_item_children1_img);
		mViewHolder.subhome_item_children1_title = (TextView) myView.findViewById(R.id.subhome_item_children1_title);
		mViewHolder.subhome_item_children1_pubtime = (TextView) myView.findViewById(R.id.subhome_item_children1_pubtime);
		mViewHolder.subhome_item_children1_commentnum = (TextView)myView.findViewById(R.id.subhome_item_children1_commentnum);
		//无图文*******************************************************************
		//children11
		mViewHolder.subhome_item_children11 = (RelativeLayout)myView.findViewById(R.id.subhome_item_children11);
		mViewHolder.subhome_item_children11_title = (TextView) myView.findViewById(R.id.subhome_item_children11_title);
		mViewHolder.subhome_item_children11_pubtime = (TextView) myView.findViewById(R.id.subhome_item_children11_pubtime);
		mViewHolder.subhome_item_children11_commentnum = (TextView)myView.findViewById(R.id.subhome_item_children11_comment);
		
		// children-text
		//children2
		mViewHolder.subhome_item_children2 = (RelativeLayout)myView.findViewById(R.id.subhome_item_children2);
		mViewHolder.subhome_item_children2_title = (TextView) myView.findViewById(R.id.subhome_item_children2_title);
		mViewHolder.subhome_item_children2_pubtime = (TextView) myView.findViewById(R.id.subhome_item_children2_pubtime);
		mViewHolder.subhome_item_children2_commentnum = (TextView)myView.findViewById(R.id.subhome_item_children2_comment);
		
		//children3
		mViewHolder.subhome_item_children3 = (RelativeLayout)myView.findViewById(R.id.subhome_item_children3);
		mViewHolder.subhome_item_children3_title = (TextView) myView.findViewById(R.id.subhome_item_children3_title);
		mViewHolder.subhome_item_children3_pubtime = (TextView) myView.findViewById(R.id.subhome_item_children3_pubtime);
		mViewHolder.subhome_item_children3_commentnum = (TextView)myView.findViewById(R.id.subhome_item_children3_comment);
		
		//children4
		mViewHolder.subhome_item_children4 = (RelativeLayout)myView.findViewById(R.id.subhome_item_children4);
		mViewHolder.subhome_item_children4_title = (TextView) myView.findViewById(R.id.subhome_item_children4_title);
		mViewHolder.subhome_item_children4_pubtime = (TextView) myView.findViewById(R.id.subhome_item_children4_pubtime);
		mViewHolder.subhome_item_children4_commentnum = (TextView)myView.findViewById(R.id.subhome_item_children4_comment);
		
		//children5
		mViewHolder.subhome_item_children5 = (RelativeLayout)myView.findViewById(R.id.subhome_item_children5);
		mViewHolder.subhome_item_children5_title = (TextView) myView.findViewById(R.id.subhome_item_children5_title);
		mViewHolder.subhome_item_children5_pubtime = (TextView) myView.findViewById(R.id.subhome_item_children5_pubtime);
		mViewHolder.subhome_item_children5_commentnum = (TextView)myView.findViewById(R.id.subhome_item_children5_comment);
		
		// fillItemView casts this tag back to ViewHolder, so it must only be given views produced
		// by this method.
		myView.setTag(mViewHolder);

		return myView;
	}

	/**
	 * 从 tag 中取出 ViewHolder，用当前数据填充各个组件。
	 */
	@Override
	public void fillItemView(Context context ,View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		// A recycled view still carries the holder and the visibility and colour state from
		// whichever entry last filled it, which is why every branch below sets both states
		// explicitly.
		ViewHolder mViewHolder = (ViewHolder) pItemView.getTag();
		
		// parent
		mViewHolder.subhome_item_parentname.setText(mSubHomeListEntry.getChannelName());
		
		// 设置点击事件
		mViewHolder.subhome_item_parent.setOnClickListener(this);
		// Precondition: the list must contain at least one article, because index 0 is read below
		// without a size check.
		ArrayList<SubHomeListEntry.ArticleEntry> articleList = mSubHomeListEntry.getArticleList();
		// 如果显示图片
		SharedPreferences config = mContext.getSharedPreferences("read_mode", Context.MODE_PRIVATE);
		String isShowImage = config.getString("read_mode_img", "true");
		if (isShowImage.equals("true")) {
			
			// Both slots are set on every fill, so a row that was last shown in the other mode
			// switches over correctly.
			mViewHolder.subhome_item_children1.setVisibility(View.VISIBLE);
			mViewHolder.subhome_item_children11.setVisibility(View.GONE);
			
			String mimgUrl = articleList.get(0).getIcon();
			// The URL is stored on the ImageView before loading starts, so the tag always reflects
			// the image this row currently expects.
			mViewHolder.subhome_item_children1_img.setTag(mimgUrl);
			
			// Without a loader, the placeholder drawable is shown, so a recycled row never keeps
			// an earlier entry's picture.
			if (pImageLoader != null) {
				// 加载图片
				pImageLoader.loadImage(mimgUrl, mViewHolder.subhome_item_children1_img, R.drawable.news_ebrun,
						R.drawable.news_ebrun);
			} else {
				// 先设置本地图片
				mViewHolder.subhome_item_children1_img.setImageResource(R.drawable.news_ebrun);
			}
			
			// The read state is looked up with the channel id and article id converted to strings;
			// for example, channel 7 and article 1234 query "7" and "1234".
			boolean isRead = FileUtils.isReaded(context, 
					String.valueOf(mSubHomeListEntry.getChannelId()), String.valueOf(articleList.get(0).getId()));
			
			// Read articles get a grey title (#808080) and unread ones a near-black title
			// (#1a1a1a); both colours are set every time because the TextView may be recycled.
			if (isRead) {
				mViewHolder.subhome_item_children1_title.setTextColor(Color.parseColor("#808080"));
			} else {
				mViewHolder.subhome_item_children1_title.setTextColor(Color.parseColor("#1a1a1a"));
			}

			mViewHolder.subhome_item_children1_title.setText(articleList.get(0).getTitle());

			String pubtime = articleList.get(0).getPubtime();
			// The publish time is formatted relative to the current clock, so the same article can
			// show different text on later fills.
			String mDate = DateUtils.getCustomDateType(pubtime,System.currentTimeMillis());
			mViewHolder.subhome_item_children1_pubtime.setText(mDate);
			
			// A count of 12 shows as "12评". Zero hides the view instead of showing "0评", and a
			// non-zero count shows it again.
			if(articleList.get(0).getCommentCount() != 0){
				mViewHolder.subhome_item_children1_commentnum.setText(articleList.get(0).getCommentCount() + "评");
				mViewHolder.subhome_item_children1_commentnum.setVisibility(View.VISIBLE);
			}else{
				mViewHolder.subhome_item_children1_commentnum.setVisibility(View.GONE);
			}
			// Listeners are registered again on every fill, so a recycled view always points at
			// this item rather than at the one that filled it before.
			mViewHolder.subhome_item_children1.setOnClickListener(this);
		} else {
			
			mViewHolder.subhome_item_children1.setVisibility(View.GONE);
			mViewHolder.subhome_item_children11.setVisibility(View.VISIBLE);
			
			boolean isRead = FileUtils.isReaded(context, 
					String.valueOf(mSubHomeListEntry.getChannelId()), String.valueOf(articleList.get(0).getId()));
			
			if (isRead) {
				mViewHolder.subhome_item_children11_title.setTextColor(Color.parseColor("#808080"));
			} else {
				mViewHolder.subhome_item_children11_title.setTextColor(Color.parseColor("#1a1a1a"));
			}
			
			// The text-only layout uses getTitle2, while the image slot and slots 2–5 use
			// getTitle.
			mViewHolder.subhome_item_children11_title.setText(articleList.get(0).getTitle2());

			String pubtime = articleList.get(0).getPubtime();
			String mDate = DateUtils.getCustomDateType(pubtime,System.currentTimeMillis());
			mViewHolder.subhome_item_children11_pubtime.setText(mDate);
			
			if(articleList.get(0).getCommentCount() != 0){
				mViewHolder.subhome_item_children11_commentnum.setText(articleList.get(0).getCommentCount() + "评");
				mViewHolder.subhome_item_children11_commentnum.setVisibility(View.VISIBLE);
			}else{
				mViewHolder.subhome_item_children11_commentnum.setVisibility(View.GONE);
			}
			
			// children1 and children11 open the same article at index 0 (see onClick), so only the
			// slot that is currently visible needs a listener.
			mViewHolder.subhome_item_children11.setOnClickListener(this);
		}
		
		// The slot is shown only when the list has a second element and that element is not null.
		// For example, a three-article list fills children2 and children3 and hides children4 and
		// children5.
		if (articleList.size() > 1 && articleList.get(1) != null) {
			boolean isRead = FileUtils.isReaded(context, 
					String.valueOf(mSubHomeListEntry.getChannelId()), String.valueOf(articleList.get(1).getId()));
			
			if (isRead) {
				mViewHolder.subhome_item_children2_title.setTextColor(Color.parseColor("#808080"));
			} else {
				mViewHolder.subhome_item_children2_title.setTextColor(Color.parseColor("#1a1a1a"));
			}

			mViewHolder.subhome_item_children2_title.setText(articleList.get(1).getTitle());

			String pubtime = articleList.get(1).getPubtime();
			String dateStr = DateUtils.getCustomDateType(pubtime,System.currentTimeMillis());
			mViewHolder.subhome_item_children2_pubtime.setText(dateStr);
			
			if(articleList.get(1).getCommentCount() != 0){
				mViewHolder.subhome_item_children2_commentnum.setText(articleList.get(1).getCommentCount() + "评");
				mViewHolder.subhome_item_children2_commentnum.setVisibility(View.VISIBLE);
			}else{
				mViewHolder.subhome_item_children2_commentnum.setVisibility(View.GONE);
			}
			mViewHolder.subhome_item_children2.setOnClickListener(this);
			// Visibility is set after the content, which reveals a slot that an earlier, shorter
			// entry had hidden.
			mViewHolder.subhome_item_children2.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.subhome_item_children2.setVisibility(View.GONE);
		}
		
		// Same handling as the second slot, applied to index 2.
		if (articleList.size() > 2 && articleList.get(2) != null) {
			boolean isRead = FileUtils.isReaded(context, 
					String.valueOf(mSubHomeListEntry.getChannelId()), String.valueOf(articleList.get(2).getId()));
			
			if (isRead) {
				mViewHolder.subhome_item_children3_title.setTextColor(Color.parseColor("#808080"));
			} else {
				mViewHolder.subhome_item_children3_title.setTextColor(Color.parseColor("#1a1a1a"));
			}

			mViewHolder.subhome_item_children3_title.setText(articleList.get(2).getTitle());

			String pubtime = articleList.get(2).getPubtime();
			String dateStr = DateUtils.getCustomDateType(pubtime,System.currentTimeMillis());
			mViewHolder.subhome_item_children3_pubtime.setText(dateStr);
			
			if(articleList.get(2).getCommentCount() != 0){
				mViewHolder.subhome_item_children3_commentnum.setText(articleList.get(2).getCommentCount() + "评");
				mViewHolder.subhome_item_children3_commentnum.setVisibility(View.VISIBLE);
			}else{
				mViewHolder.subhome_item_children3_commentnum.setVisibility(View.GONE);
			}
			mViewHolder.subhome_item_children3.setOnClickListener(this);
			mViewHolder.subhome_item_children3.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.subhome_item_children3.setVisibility(View.GONE);
		}
		
		// Same handling, applied to index 3.
		if (articleList.size() > 3 && articleList.get(3) != null) {
			boolean isRead = FileUtils.isReaded(context, 
					String.valueOf(mSubHomeListEntry.getChannelId()), String.valueOf(articleList.get(3).getId()));
			
			if (isRead) {
				mViewHolder.subhome_item_children4_title.setTextColor(Color.parseColor("#808080"));
			} else {
				mViewHolder.subhome_item_children4_title.setTextColor(Color.parseColor("#1a1a1a"));
			}

			mViewHolder.subhome_item_children4_title.setText(articleList.get(3).getTitle());

			String pubtime = articleList.get(3).getPubtime();
			String dateStr = DateUtils.getCustomDateType(pubtime,System.currentTimeMillis());
			mViewHolder.subhome_item_children4_pubtime.setText(dateStr);
			
			if(articleList.get(3).getCommentCount() != 0){
				mViewHolder.subhome_item_children4_commentnum.setText(articleList.get(3).getCommentCount() + "评");
				mViewHolder.subhome_item_children4_commentnum.setVisibility(View.VISIBLE);
			}else{
				mViewHolder.subhome_item_children4_commentnum.setVisibility(View.GONE);
			}
			mViewHolder.subhome_item_children4.setOnClickListener(this);
			mViewHolder.subhome_item_children4.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.subhome_item_children4.setVisibility(View.GONE);
		}
		
		// Same handling, applied to index 4; any articles beyond the fifth are never displayed in
		// this row.
		if (articleList.size() > 4 && articleList.get(4) != null) {
			boolean isRead = FileUtils.isReaded(context, 
					String.valueOf(mSubHomeListEntry.getChannelId()), String.valueOf(articleList.get(4).getId()));
			
			if (isRead) {
				mViewHolder.subhome_item_children5_title.setTextColor(Color.parseColor("#808080"));
			} else {
				mViewHolder.subhome_item_children5_title.setTextColor(Color.parseColor("#1a1a1a"));
			}

			mViewHolder.subhome_item_children5_title.setText(articleList.get(4).getTitle());

			String pubtime = articleList.get(4).getPubtime();
			String dateStr = DateUtils.getCustomDateType(pubtime,System.currentTimeMillis());
			mViewHolder.subhome_item_children5_pubtime.setText(dateStr);
			
			if(articleList.get(4).getCommentCount() != 0){
				mViewHolder.subhome_item_children5_commentnum.setText(articleList.get(4).getCommentCount() + "评");
				mViewHolder.subhome_item_children5_commentnum.setVisibility(View.VISIBLE);
			}else{
				mViewHolder.subhome_item_children5_commentnum.setVisibility(View.GONE);
			}
			mViewHolder.subhome_item_children5.setOnClickListener(this);
			mViewHolder.subhome_item_children5.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.subhome_item_children5.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Chooses the target from the id of the tapped view. The header opens the channel's article
	 * list, and each article slot opens the detail screen at the index that slot displays.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.subhome_item_parent:
			Intent i = new Intent(mContext,ArticleListActivity.class);
			// Only the channel id is passed, under the key "nid".
			i.putExtra("nid", mSubHomeListEntry.getChannelId());
			mContext.startActivity(i);
			break;
		case R.id.subhome_item_children1:
			// The same Umeng page-view event is logged for every article slot, whichever article
			// is opened.
			MobclickAgent.onEvent(mContext, "subhomelist_pv");
			Intent intent1 = new Intent(mContext, ArticleDetailActivity.class);
			// The article id and the channel id are sent as strings, while "title" carries the
			// channel name, not the article's title.
			intent1.putExtra("id", String.valueOf(mSubHomeListEntry.getArticleList().get(0).getId()));
			intent1.putExtra("icon", mSubHomeListEntry.getArticleList().get(0).getIcon());
			intent1.putExtra("title", mSubHomeListEntry.getChannelName());
			intent1.putExtra("sort_id", String.valueOf(mSubHomeListEntry.getChannelId()));
			
			// The detail screen receives the ids of every article in the entry, not just the five
			// shown, together with the tapped index. For example, eight articles yield eight ids,
			// and "position" 0 refers to the first of them.
			List<Integer> mIdList = new ArrayList<Integer>();
			for (int k = 0; k < mSubHomeListEntry.getArticleList().size(); k ++) {
				mIdList.add(mSubHomeListEntry.getArticleList().get(k).getId());
			}
			intent1.putExtra("list", (Serializable)mIdList);
			intent1.putExtra("position", 0);
			mContext.startActivity(intent1);
			((Activity)mContext).overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			break;
		// Identical to children1 because both slots display the article at index 0.
		case R.id.subhome_item_children11:
			MobclickAgent.onEvent(mContext, "subhomelist_pv");
			Intent intent11 = new Intent(mContext, ArticleDetailActivity.class);
			intent11.putExtra("id", String.valueOf(mSubHomeListEntry.getArticleList().get(0).getId()));
			intent11.putExtra("icon", mSubHomeListEntry.getArticleList().get(0).getIcon());
			intent11.putExtra("title", mSubHomeListEntry.getChannelName());
			intent11.putExtra("sort_id", String.valueOf(mSubHomeListEntry.getChannelId()));
			
			List<Integer> mIdList2 = new ArrayList<Integer>();
			for (int k = 0; k < mSubHomeListEntry.getArticleList().size(); k ++) {
				mIdList2.add(mSubHomeListEntry.getArticleList().get(k).getId());
			}
			intent11.putExtra("list", (Serializable)mIdList2);
			intent11.putExtra("position", 0);
			mContext.startActivity(intent11);
			((Activity)mContext).overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			break;
		// Opens the article at index 1 and passes position 1, so the id and the position name the
		// same element of the id list.
		case R.id.subhome_item_children2:
			MobclickAgent.onEvent(mContext, "subhomelist_pv");
			Intent intent2 = new Intent(mContext, ArticleDetailActivity.class);
			intent2.putExtra("id", String.valueOf(mSubHomeListEntry.getArticleList().get(1).getId()));
			intent2.putExtra("icon", mSubHomeListEntry.getArticleList().get(1).getIcon());
			intent2.putExtra("title", mSubHomeListEntry.getChannelName());
			intent2.putExtra("sort_id", String.valueOf(mSubHomeListEntry.getChannelId()));
			
			List<Integer> mIdList3 = new ArrayList<Integer>();
			for (int k = 0; k < mSubHomeListEntry.getArticleList().size(); k ++) {
				mIdList3.add(mSubHomeListEntry.getArticleList().get(k).getId());
			}
			intent2.putExtra("list", (Serializable)mIdList3);
			intent2.putExtra("position", 1);
			mContext.startActivity(intent2);
			((Activity)mContext).overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			break;
		// Index 2, position 2.
		case R.id.subhome_item_children3:
			MobclickAgent.onEvent(mContext, "subhomelist_pv");
			Intent intent3 = new Intent(mContext, ArticleDetailActivity.class);
			intent3.putExtra("id", String.valueOf(mSubHomeListEntry.getArticleList().get(2).getId()));
			intent3.putExtra("icon", mSubHomeListEntry.getArticleList().get(2).getIcon());
			intent3.putExtra("title", mSubHomeListEntry.getChannelName());
			intent3.putExtra("sort_id", String.valueOf(mSubHomeListEntry.getChannelId()));
			
			List<Integer> mIdList4 = new ArrayList<Integer>();
			for (int k = 0; k < mSubHomeListEntry.getArticleList().size(); k ++) {
				mIdList4.add(mSubHomeListEntry.getArticleList().get(k).getId());
			}
			intent3.putExtra("list", (Serializable)mIdList4);
			intent3.putExtra("position", 2);
			mContext.startActivity(intent3);
			((Activity)mContext).overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			break;
		// Index 3, position 3.
		case R.id.subhome_item_children4:
			MobclickAgent.onEvent(mContext, "subhomelist_pv");
			Intent intent4 = new Intent(mContext, ArticleDetailActivity.class);
			intent4.putExtra("id", String.valueOf(mSubHomeListEntry.getArticleList().get(3).getId()));
			intent4.putExtra("icon", mSubHomeListEntry.getArticleList().get(3).getIcon());
			intent4.putExtra("title", mSubHomeListEntry.getChannelName());
			intent4.putExtra("sort_id", String.valueOf(mSubHomeListEntry.getChannelId()));
			
			List<Integer> mIdList5 = new ArrayList<Integer>();
			for (int k = 0; k < mSubHomeListEntry.getArticleList().size(); k ++) {
				mIdList5.add(mSubHomeListEntry.getArticleList().get(k).getId());
			}
			intent4.putExtra("list", (Serializable)mIdList5);
			intent4.putExtra("position", 3);
			mContext.startActivity(intent4);
			((Activity)mContext).overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			break;
		// Index 4, position 4; this slot can be tapped only when fillItemView found a non-null
		// fifth article.
		case R.id.subhome_item_children5:
			MobclickAgent.onEvent(mContext, "subhomelist_pv");
			Intent intent5 = new Intent(mContext, ArticleDetailActivity.class);
			intent5.putExtra("id", String.valueOf(mSubHomeListEntry.getArticleList().get(4).getId()));
			intent5.putExtra("icon", mSubHomeListEntry.getArticleList().get(4).getIcon());
			intent5.putExtra("title", mSubHomeListEntry.getChannelName());
			intent5.putExtra("sort_id", String.valueOf(mSubHomeListEntry.getChannelId()));
			
			List<Integer> mIdList6 = new ArrayList<Integer>();
			for (int k = 0; k < mSubHomeListEntry.getArticleList().size(); k ++) {
				mIdList6.add(mSubHomeListEntry.getArticleList().get(k).getId());
			}
			intent5.putExtra("list", (Serializable)mIdList6);
			intent5.putExtra("position", 4);
			mContext.startActivity(intent5);
			((Activity)mContext).overridePendingTransition(R.anim.activity_right_to_left, R.anim.activity_left_to_right);
			break;
		}
	}

}
