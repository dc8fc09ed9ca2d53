/*
 * Shows a paged list of comments for the article whose id arrives in the launching intent, with
 * bottom buttons to collect, share or write a comment. requestNetData sends a signed GET request
 * (code 124000), and inflateContentViews takes the resulting CommentsBean: on the first page it
 * builds a new adapter, and on later pages it appends. It adds or removes the "more" footer
 * depending on whether a full page of 10 came back, and keeps the last comment id in cid as the
 * position for the next request. The collect state is read from the local "collecttest2" table by
 * getTitleData and toggled through onClick and del. When NewsData carries the "ok" flag, onStart
 * resets pno to 1 and requests again.
 */
package com.normevio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.adpater.CommentsAdapter;
import com.normevio.bean.CommentsBean;
import com.normevio.bean.UserEntityBean;
import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.DataRequestTask;
import com.normevio.http.HttpConnector;
import com.normevio.tools.DbManager;
import com.normevio.common.utils.Md5;
import com.normevio.tools.NewsData;

public class CommentsActivity extends BaseActivity implements View.OnClickListener{
	
	private ListView listView;
	private CommentsBean commentsBean;
	private CommentsBean newCommentsBean;
	private CommentsAdapter commentsAdapter;
	private RelativeLayout footerLayout;
	private RelativeLayout bodyLayout;
	private RelativeLayout collectText;
	private RelativeLayout shareText;
	private RelativeLayout commentsText;
	private TextView text_back;
	//搜藏数据库
	private DbManager collectManager;
	//游标
	private Cursor cursor;
	private TextView textCenter;
	/**
	 * Page counter starting at 1. The footer click raises it and onStart resets it. It is only
	 * compared with 1 in inflateContentViews to choose between replacing and appending; the
	 * request itself pages by cid.
	 */
	private int pno = 1;
	/**
	 * Page size sent to the server. inflateContentViews compares result sizes against the literal
	 * 10, so this value and those checks must change together.
	 */
	private String pCount = "10";
	private TextView collect_star;
	// 是否可以收藏
	private boolean isCanCollect = true;
	//是否是第一次评论要从评论列表里得到数据 如果不是第一次的话不需要从评论列表得到数据
	private boolean isFirst = true;
	/**
	 * Id of the last comment received, sent so the server continues after it; "0" asks for the
	 * start of the list. It is reset to "0" before opening the comment screen so that the later
	 * reload begins at the top.
	 */
	private String cid="0";
	/**
	 * Dialog choices. Their order matters because the item click handler branches on the index: 0
	 * is share, 1 is copy and 2 is reply.
	 */
	private String [] mItems={"分享","复制","回复"};

	@Override
	protected void initialize() {
		mHideInfoBar = false;
		mHideTitleBar = true;
		mHasTitle = true;
		mHasNavigateBar = false;
		mShowBody = true;
	}
	
	@Override
	protected void checkHead() {
		// mHasTitle is set true in initialize, so the custom head from createHead is always
		// attached here.
		if(mHasTitle) {
			LinearLayout.LayoutParams mainParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View view = createHead();
			if(view!=null) {
				mHeadLayout.addView(view, mainParams2);
			}
		}
	}
	
	protected View createHead() {
		LinearLayout headLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.comments_head, null);
		text_back=(TextView) headLayout.findViewById(R.id.text_back);
		text_back.setOnClickListener(this);
		return headLayout;
	}
	

	@Override
	protected View createLinearBody() {
		// The footer is built here but only added to the list once a first page comes back with
		// exactly 10 comments.
		bodyLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.comments_body, null);
		listView = (ListView) bodyLayout.findViewById(R.id.comments_list);
		collectText = (RelativeLayout) bodyLayout.findViewById(R.id.aticle_detail_bottom_left);
		shareText = (RelativeLayout) bodyLayout.findViewById(R.id.aticle_detail_bottom_right);
		commentsText = (RelativeLayout) bodyLayout.findViewById(R.id.aticle_detail_bottom_center);
		collectText.setOnClickListener(this);
		collect_star =  (TextView) bodyLayout.findViewById(R.id.collect_star);
		shareText.setOnClickListener(this);
		commentsText.setOnClickListener(this);
		createListFooterLayout();
		return bodyLayout;
	}

	@Override
	protected void requestNetData() {
		// Clearing first keeps keys from an earlier request out of this one.
		paramsMap.clear();
		paramsMap.put("id", getIntent().getStringExtra("article_id"));
		paramsMap.put("pcount", pCount);
		paramsMap.put("cid", cid);
		String timeString=String.valueOf(getCurrentTimeMillis());
		paramsMap.put("time", timeString);
		// The signature is the MD5 of a fixed prefix, the article id, cid, pCount, the timestamp
		// and a fixed suffix, concatenated in that order. Any change to those parameters must be
		// mirrored here.
		paramsMap.put("auth", Md5.Md5Encode("YOUR_COMMENTS_AUTH_PREFIX"+getIntent().getStringExtra("article_id")+cid+pCount+timeString+"YOUR_COMMENTS_AUTH_SUFFIX"));
		mRequestTask = new DataRequestTask(this);
		// 124000 selects the comments API in DataRequestTask. The CommentsBean result is handled
		// in inflateContentViews.
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET,
				124000, paramsMap);
	}
	/**
	 * 当再次评论时候执行
	 * */
	protected void requestNetDataS() {
		// Builds the same request as requestNetData. It is used by onStart after a new comment was
		// posted.
		paramsMap.clear();
		paramsMap.put("id", getIntent().getStringExtra("article_id"));
		paramsMap.put("pcount", pCount);
		paramsMap.put("cid", cid);
		String timeString=String.valueOf(getCurrentTimeMillis());
		paramsMap.put("time", timeString);
		paramsMap.put("auth", Md5.Md5Encode("YOUR_COMMENTS_AUTH_PREFIX"+getIntent().getStringExtra("article_id")+cid+pCount+timeString+"YOUR_COMMENTS_AUTH_SUFFIX"));
		mRequestTask = new DataRequestTask(this);
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET,
				124000, paramsMap);
	}

	@Override
	public void inflateContentViews(Object obj) {
		this.mIsConnected = true;
		if (obj instanceof CommentsBean) {
			newCommentsBean = (CommentsBean) obj;
			/*
			 * 如果当前为第一页并且，请求返回的列表数据大小 等于每页 的条数，才显示底部加载更多 按钮
			 */
			if (pno <= 1 && newCommentsBean.commentsList.size() == 10) {
				commentsBean = (CommentsBean) obj;
				commentsAdapter = new CommentsAdapter(this, commentsBean);
				// The check keeps a reload of page one from adding the footer a second time.
				if (listView.getFooterViewsCount() == 0) {
					listView.addFooterView(footerLayout);
				}
				// On older ListView versions, footers must be added before setAdapter, which is
				// why the footer step comes first.
				listView.setAdapter(commentsAdapter);
			}
			/*
			 * 如果当前为第一页并且，请求返回的列表数据大小 小于 每页 的条数，不显示底部加载更多 按钮
			 */
			else if(pno <= 1 && newCommentsBean.commentsList.size() != 10){
				commentsBean = (CommentsBean) obj;
				commentsAdapter = new CommentsAdapter(this, commentsBean);
				listView.setAdapter(commentsAdapter);
			}
			/*
			 * 如果当前不是第一页并且，请求返回的列表数据大小 等于每页 的条数，才显示底部加载更多 按钮
			 */
			else if (pno > 1 && newCommentsBean.commentsList.size() == 10) {
				// Appends to the same bean the adapter already shows, so positions keep counting
				// across pages.
				commentsBean.addAll(newCommentsBean.commentsList);
				//重新设置数据源
				commentsAdapter.setListBean(commentsBean);
				//刷新数据
				commentsAdapter.notifyDataSetChanged();
			}
			/*
			 * 如果当前不是第一页并且，请求返回的列表数据大小 小于每页的条数，不显示底部加载更多 按钮
			 */
			else if (pno > 1 && newCommentsBean.commentsList.size() != 10) {
				commentsBean.addAll(newCommentsBean.commentsList);
				//重新设置数据源
				commentsAdapter.setListBean(commentsBean);
				// A short page means nothing remains. For example, page 3 returning 4 comments
				// removes the "more" footer.
				listView.removeFooterView(footerLayout);
				//刷新数据
				commentsAdapter.notifyDataSetChanged();
			}
			
			// The listener is set again on every response. It reads commentsBean at click time, so
			// the position indexes the merged list.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {
					AlertDialog.Builder builder=new AlertDialog.Builder(CommentsActivity.this);
					builder.setTitle("请选择");
					builder.setItems(mItems, new android.content.DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
						
							Intent intent=new Intent();
							// Replying requires a valid login; otherwise screen 127000 opens. The
							// tapped comment's uid and id go along as puid and pid.
							if(which==2){
								//回复
								if(UserEntityBean.getInstance().isValid()){
									intent.putExtra("from_comments", "yes");
									// Resets paging so the reload triggered in onStart after the
									// reply starts from the first comment.
									cid="0";
									intent.putExtra("article_id", getIntent().getStringExtra("article_id"));
									intent.putExtra("comments_url", getIntent().getStringExtra("comments_url"));
									intent.putExtra("article_title", getIntent().getStringExtra("article_title"));
									intent.putExtra("puid", commentsBean.commentsList.get(position).getUid());
									intent.putExtra("pid", commentsBean.commentsList.get(position).getId());
									startActivity("125000",
											0,
											intent);
									isFirst = false;
								}else{
									startActivity("127000",
											0,
											intent);
								}
							}else if(which==1){
								//复制
								ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
								clip.setText(commentsBean.commentsList.get(position) 
		                                                 .getContent());
							}else if(which==0){
								//分享
								startActivity("132000",
										0, intent);
							}
						}
					});
					AlertDialog dialog=builder.create();
					dialog.show();
				}
			});
		}
		/*
		 * 这里需要知道最后一条评论的id 然后传给服务器 只需要 commentsBean.commentsList.size()-1
		 * 做一次减一就可以得到 每次点击下载更多时候传的最近一条id实现了更多下一页数据 
		 */
		if(newCommentsBean.getCommentsList().size()>0){
			cid= newCommentsBean.getCommentsList().get(newCommentsBean.getCommentsList().size()-1).getId();
		}
		//检查当前文章是否已收藏
		getTitleData();
	}

	/**
	 * Scans every stored collection row and compares column 10 with this article's id. A match
	 * marks the star and sets isCanCollect to false. It never sets the flag back to true; del does
	 * that.
	 */
	public void getTitleData() {
		// A new DbManager is created on each call and kept in the field. del and onClick reuse it,
		// so getTitleData must have run before them.
		collectManager = new DbManager(CommentsActivity.this);
		collectManager.open();
		cursor = collectManager.getAll("collecttest2");
		while (cursor.moveToNext()) {
			String collect_article_id = cursor.getString(10);
			if (getIntent().getStringExtra("article_id").equals(
					collect_article_id)) {
				collect_star.setBackgroundResource(R.drawable.iscollect);
				isCanCollect = false;
			}
		}
		cursor.close();
		collectManager.close();
	}

	/**
	 * Deletes every collection row for this article, using column 0 as the row key, then restores
	 * the uncollected star.
	 */
	public void del() {
		collectManager.open();
		Cursor cursor = collectManager.getAll("collecttest2");
		while (cursor.moveToNext()) {
			String collect_article_id = cursor.getString(10);
			if (getIntent().getStringExtra("article_id").equals(collect_article_id)) {
				collectManager.delete(cursor.getLong(0),
						"collecttest2");
				collect_star
						.setBackgroundResource(R.drawable.ebrun_boottom_collect);
				isCanCollect = true;
			}
		}
		cursor.close();
		collectManager.close();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		if (v.getId() == R.id.aticle_detail_bottom_left) {
			// Re-reads the table before toggling, so the choice reflects changes saved elsewhere.
			getTitleData();
			if (isCanCollect) {
				collectManager.open();
				// The arguments follow the column order addCollectData expects. article_id is
				// last, matching the column getTitleData reads.
				collectManager.addCollectData(getIntent().getStringExtra(
						"article_title"), getIntent()
						.getStringExtra("product"), getIntent().getStringExtra(
						"icon"), getIntent().getStringExtra("content"),
						getIntent().getStringExtra("isMore"), getIntent()
								.getStringExtra("pubTime"), getIntent()
								.getStringExtra("from"), getIntent()
								.getStringExtra("comment_count"), getIntent()
								.getStringExtra("comments_url"), getIntent()
								.getStringExtra("article_id"));
				collectManager.close();
				Toast.makeText(CommentsActivity.this, "收藏成功", Toast.LENGTH_LONG)
						.show();
				collect_star.setBackgroundResource(R.drawable.iscollect);
			} else {
				del();
				Toast.makeText(CommentsActivity.this, "取消收藏成功",
						Toast.LENGTH_LONG).show();
			}
		} else if (v.getId() == R.id.aticle_detail_bottom_right) {
			// Share opens screen 132000 with an empty intent.
			startActivity("132000",
					0, intent);
		} else if (v.getId() == R.id.aticle_detail_bottom_center) {
			//打开评论界面
			if (UserEntityBean.getInstance().isValid()) {
				// The article id is also kept in the NewsData singleton for the comment screen.
				NewsData.getInstatnce().setArticle_idString(getIntent().getStringExtra("article_id"));
				cid = "0";
				intent.putExtra("article_id",
						getIntent().getStringExtra("article_id"));
				intent.putExtra("comments_url",
						getIntent().getStringExtra("comments_url"));
				intent.putExtra("article_title",
						getIntent().getStringExtra("article_title"));
				startActivity("125000",
						0, intent);
				isFirst = false;
			} else {
				startActivity("127000",
						0, intent);
			}
		} else if (v.getId() == R.id.text_back) {
			finish();
		}
	}

	/**
	 * 创建ListFooterView
	 * 
	 * @return 返回 控件树
	 */
	private RelativeLayout createListFooterLayout() {
		// Builds the "more" footer. The caller uses the field rather than the return value.
		footerLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.comments_more, null);
		TextView textView = (TextView) footerLayout.findViewById(R.id.comments_more_text);
		/*
		 * 当点击加载更多 需要改变当前页数 即在原来的基础上累加
		 */
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Raises the page first, so inflateContentViews takes the append branch. The
				// request itself continues from the current cid.
				pno++;
				requestNetData();
			}
		});
		return footerLayout;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart also runs on the first launch, so the reload only happens while the flag reads
		// "ok". Clearing it afterwards keeps the reload from repeating.
		if (NewsData.getInstatnce().getIsHaveCommentFromComments().equals("ok")) {
			pno = 1;
			requestNetDataS();
			NewsData.getInstatnce().setIsHaveCommentFromComments("");
		}
	}
}
