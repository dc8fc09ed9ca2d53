/*
 * Shows a paged list of case entries for one sub-category of parent category "2", under a
 * horizontal row of sub-category tabs read from the local database plus a trailing custom tab. On
 * the first onStart, getTitleData builds the tabs, and any cached JSON for the current nid goes
 * through oldShow into inflateContentViews. A tab click or a pull gesture resets or advances the
 * paging state and calls requestNetData, which starts a DataRequestTask with this activity as its
 * callback. inflateContentViews renders each CaseListBean and writes fresh first-page response
 * text back to the cache keyed by nid. DbManager is opened and closed around each use.
 */
package com.normevio;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.adpater.CaseAdapter;
import com.normevio.bean.CaseListBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.DataRequestTask;
import com.normevio.http.HttpConnector;
import com.normevio.http.ErrorInfo;
import com.normevio.parse.CaseParser;
import com.normevio.tools.DbManager;
import com.normevio.common.utils.Md5;
import com.normevio.tools.NewsData;
import com.normevio.view.PullToRefreshView;

import java.util.ArrayList;

import org.json.JSONException;

public class CaseActivity extends BaseActivity
		implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
		View.OnClickListener {
	/**
	 * True until inflateContentViews first finds the list view and attaches the adapter; after
	 * that, renders only refresh the adapter.
	 */
	private boolean isFirst = true;
	/**
	 * Page counter. A value of 1 means the next render replaces the list and may rewrite the
	 * cache; larger values append to it.
	 */
	private int pno = 1;
	/**
	 * Page size, sent both as pcount and inside the signature.
	 */
	private String pCount = "20";
	private DbManager dbManager;
	/**
	 * Shared cursor field reused by several methods; each user closes it before returning.
	 */
	private Cursor cursor;
	/**
	 * Current sub-category id. It is seeded in initialize and replaced on tab click; if it is
	 * null, onStart skips the cached render.
	 */
	private String nid = null;
	/**
	 * Limits tab building and the cached render to the first onStart, so a restart does not add
	 * the tabs a second time.
	 */
	private boolean isFirstOpen = true;	
	/**
	 * Stays false during the first onStart's cached render, so cached items do not move aid.
	 * onStart then sets it true, and later renders update aid.
	 */
	private boolean isHaveDoRestartOldShow = false;
	/**
	 * Id of the last item received, sent as the paging cursor. "0" asks for a fresh first page.
	 */
	private String aid = "0";	
	
	@Override
	protected void initialize() {
		mHideInfoBar = false;
		mHideTitleBar = true;
		mHasTitle = true;
		mHasNavigateBar = true;
		mShowBody = true;
		mIsTop = true;
		mCurrentPage = 2;
		// Reads the first sort id under parent "2" of table "catetest", so nid is ready before
		// onStart requests or renders anything.
		dbManager = new DbManager(this);
		dbManager.open();
		nid = dbManager.getFirstSortId("2", "catetest");
		dbManager.close();
	}

	@Override
	protected void checkHead() {
		// The header is attached only when mHasTitle is set, stretched to full width.
		if (mHasTitle) {
			LinearLayout.LayoutParams mainParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View view = createHead();

			if (view != null) {
				mHeadLayout.addView(view, mainParams2);
			}
		}
	}

	/**
	 * Parses cached response text with CaseParser and renders it through the same path as a
	 * network result. Parse failures propagate to the caller, and every caller here only prints
	 * them.
	 */
	public void oldShow(String content)
			throws JSONException, ServerCustomException, MyException {
		CaseParser newsParser = new CaseParser();
		Object obj = newsParser.parse(getApplication(), content);
		inflateContentViews(obj);
	}

	private TextView titleCenterTextView;
	private RelativeLayout textSet;

	@Override
	protected View createHead() {
		LinearLayout headLayout = (LinearLayout) getLayoutInflater()
				.inflate(R.layout.newshead, null);
		// Clicks on text_set go to this activity's onClick. scrollViewLinear, kept from this
		// header, is the container that addTitle fills.
		textSet = (RelativeLayout) headLayout.findViewById(R.id.text_set);
		textSet.setOnClickListener(this);
		scrollViewLinear = (LinearLayout) headLayout
				.findViewById(R.id.scrollViewLinear);
		titleCenterTextView = (TextView) headLayout
				.findViewById(R.id.title_center);
		titleCenterTextView.setText(R.string.title_ebcase);
		return headLayout;
	}

	private ArrayList<CateTitle> cateTitle;

	public void getTitleData() {
		cateTitle = new ArrayList<CateTitle>();
		dbManager.open();
		// Columns 1 and 3 of each child row of parent "2" become the tab id and name. The database
		// is closed before addTitle runs.
		cursor = dbManager.getOneParent("2", "catetest");
		while(cursor.moveToNext()) {
			CateTitle cate = new CateTitle();
			cate.setCateIdString(cursor.getString(1));
			cate.setCateNameString(cursor.getString(3));
			cateTitle.add(cate);
		}
		cursor.close();
		dbManager.close();
		addTitle(cateTitle);
	}

	private LinearLayout scrollViewLinear;
	private String nowChildCataString;
	private PullToRefreshView mPullToRefreshView;
	private RelativeLayout bodyLayout;

	/**
	 * Adds one tab per category and then the custom tab. Each tab listener captures its own index
	 * x and the shared titleViews array, and the first tab starts highlighted.
	 */
	public void addTitle(final ArrayList<CateTitle> cateTitle) {
		final TextView lastTextView = new TextView(this);
		final TextView[] titleViews = new TextView[cateTitle.size()];
		for (int i = 0; i < cateTitle.size(); i++) {
			final int x = i;
			final String textContentString = cateTitle.get(i)
					.getCateNameString();
			final String textIdString = cateTitle.get(i).getCateIdString();
			// Defaults the current tab name to the first category. It is later passed as the
			// "title" extra when an item is opened.
			nowChildCataString = cateTitle.get(0).getCateNameString();
			titleViews[i] = new TextView(this);
			titleViews[i].setText(Html.fromHtml("<font color='#0C233c'>"
					+ textContentString + "</font>"));
			titleViews[i].setPadding(10, 0, 10, 0);
			titleViews[i].setGravity(Gravity.CENTER);
			titleViews[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Resets every other tab and the custom tab to the plain colour before
					// highlighting the clicked one, so only one tab is ever marked.
					for (int j = 0; j < titleViews.length; j++) {
						String textContentString = cateTitle.get(j)
								.getCateNameString();
						if (j != x) {
							titleViews[j].setText(Html.fromHtml("<font color='#0C233c'>"
									+ textContentString + "</font>"));
							titleViews[j].setBackgroundDrawable(null);
						}
					}
					lastTextView.setText(Html.fromHtml("<font color='#0C233c'>"
							+ "自定义" + "</font>"));
					lastTextView.setBackgroundDrawable(null);
					titleViews[x].setText(Html.fromHtml("<font color='#f5b50c'>"
							+ textContentString + "</font>"));
					titleViews[x].setBackgroundResource(R.drawable.title_background);
					nowChildCataString = textContentString;
					// Switching nid with pno back at 1 makes the next render replace the list
					// instead of appending to it.
					nid = textIdString;
					pno = 1;
					dbManager.open();
					String content = null;
					cursor = dbManager.selLoad(nid,"load");
					if (cursor.getCount()>0) {
						// If several cached rows exist, column 2 of the last row is the one shown.
						while(cursor.moveToNext()){
							content = cursor.getString(2);
						}
						try {
							oldShow(content);
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (ServerCustomException e) {
							e.printStackTrace();
						} catch (MyException e) {
							e.printStackTrace();
						}
					}else{
						// With no cache and no network, the list is hidden and the no-data image
						// shown. Before the first render caseListView is still null, so this
						// branch does nothing.
						if (checkNet()) {
						}else{
							if (caseListView != null) {
								caseListView.setVisibility(View.GONE);
								nodaImageView.setVisibility(View.VISIBLE);
								mPullToRefreshView.closeFooter();
							}
						}
					}
					dbManager.close();
					cursor.close();
					// A fresh request is always sent, even after a cached render, so the cached
					// list is shown at once and then replaced by the network answer.
					aid = "0";
					requestNetData();
				}
			});
			titleViews[0].setText(Html.fromHtml("<font color='#f5b50c'>"
					+ cateTitle.get(0).getCateNameString() + "</font>"));
			titleViews[0].setBackgroundResource(R.drawable.title_background);
			scrollViewLinear.addView(titleViews[i]);
		}
		lastTextView.setText(Html.fromHtml("<font color='#0C233c'>" + "自定义"
				+ "</font>"));
		lastTextView.setPadding(10, 0, 10, 0);
		lastTextView.setGravity(Gravity.CENTER);
		lastTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Marks only the custom tab and clears the others. It then opens screen "131000"
				// with cate_id "2"; the list itself is not reloaded.
				lastTextView.setText(Html.fromHtml("<font color='#f5b50c'>"
						+ "自定义" + "</font>"));
				lastTextView.setBackgroundResource(R.drawable.title_background);
				for (int i = 0; i < cateTitle.size(); i++) {
					String textContentString = cateTitle.get(i)
							.getCateNameString();
					titleViews[i].setText(Html.fromHtml("<font color='#0C233c'>"
							+ textContentString + "</font>"));
					titleViews[i].setBackgroundDrawable(null);
					pno = 1;
				}
				Intent intent = new Intent();
				intent.putExtra("cate_id", "2");
				startActivity("131000", 0, intent);
			}
		});
		scrollViewLinear.addView(lastTextView);
	}

	private CaseListBean newsBeanList,newsBeanListNew;

	@Override
	protected void requestNetData() {
		isHaveC = true;

		paramsMap.clear();
		paramsMap.put("pcount", pCount);
		paramsMap.put("nid", nid);
		paramsMap.put("aid", aid);

		// The same time string goes into both the time parameter and the signature, so the two
		// agree.
		String timeString = getCurrentTimeMillis() + "";
		paramsMap.put("time", timeString);
		// Request signature: MD5 over the parameters wrapped in the shared secret
		paramsMap.put("auth", Md5
				.Md5Encode("YOUR_AUTH_SECRET_PREFIX" + nid + aid + pCount + timeString + "YOUR_AUTH_SECRET_SUFFIX"));
		mRequestTask = new DataRequestTask(this);
		// Paging position travels to the server only as aid. pno stays local and decides whether a
		// render replaces or appends.
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, 101000,
				paramsMap);
	}

	private boolean isHaveC;

	@Override
	public void inflateContentViews(Object obj) {
		nodaImageView.setVisibility(View.GONE);
		// The text must be non-empty, must contain "article" and must belong to page 1. It is then
		// cleared, so a later cached render through oldShow does not write it again.
		if (NewsData.getInstatnce().getDataString() != null
				&& !NewsData.getInstatnce().getDataString().equals("")
				&& pno <= 1
				&& NewsData.getInstatnce().getDataString().contains("article")) {
			dbManager.open();
			cursor = dbManager.selLoad(nid, "load");
			if (cursor.getCount() <= 0) {
				dbManager.addLoadData(nid,
						NewsData.getInstatnce().getDataString());
			} else {
				dbManager.updateLoad(nid,
						NewsData.getInstatnce().getDataString(), "load",
						"load_content");
			}
			cursor.close();
			dbManager.close();
			
			NewsData.getInstatnce().setDataString("");
		}
		if (isHaveC) {
			mIsConnected = true;
		}
		if (obj instanceof CaseListBean) {
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
			newsBeanListNew = (CaseListBean) obj;
			// Page 1 replaces the held list. Later pages append only the newly parsed items to it.
			if (pno <= 1) {
				newsBeanList = (CaseListBean) obj;
			} else {
				newsBeanList.addAll(newsBeanListNew.newsList);
			}
			if (isFirst) {
				caseListView = (ListView) bodyLayout.findViewById(R.id.case_list);
				// On item click, the item's id, description (as product) and icon, plus the
				// current tab name, are passed to screen "110000".
				caseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent();
						intent.putExtra("id", newsBeanList.newsList
								.get(position).getId());
						intent.putExtra("product", newsBeanList.newsList.get(position).getDescription());
						intent.putExtra("icon", newsBeanList.newsList.get(position).getIcon());
						intent.putExtra("title", nowChildCataString);
						startActivity("110000", 2, intent);
					}
				});
				if (newsAdapter == null) {
					newsAdapter = new CaseAdapter(this, newsBeanList);
				}
				caseListView.setAdapter(newsAdapter);
				isFirst = false;
			} else {
				newsAdapter.setListBean(newsBeanList);
				newsAdapter.notifyDataSetChanged();
			}
			// For example, if a page ends with item id "57", the next pull-up sends aid=57. Cached
			// renders during the first onStart leave aid unchanged.
			if (newsBeanListNew.getNewsList().size() > 0 && isHaveDoRestartOldShow) {
				aid = newsBeanListNew.getNewsList().get(newsBeanListNew.getNewsList().size() - 1).getId();
			}
			// An empty first page shows the no-data image and closes the footer, so there is
			// nothing further to pull.
			if (newsBeanListNew.getNewsList().size() <= 0 && pno <= 1) {
				nodaImageView.setVisibility(View.VISIBLE);
				mPullToRefreshView.closeFooter();
			}
		}
		caseListView.setVisibility(View.VISIBLE);
	}

	private CaseAdapter newsAdapter;
	private ListView caseListView;
	private ImageView nodaImageView;

	@Override
	protected View createLinearBody() {
		bodyLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.case_body, null);
		mPullToRefreshView = (PullToRefreshView) bodyLayout
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		nodaImageView = (ImageView) bodyLayout.findViewById(R.id.nodata_img);
		return bodyLayout;
	}

	/**
	 * Pull-down starts over from the newest entries, with aid "0" and page 1.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		aid = "0";
		pno = 1;
		requestNetData();
		// When offline, both spinners are stopped at once rather than waiting for a response.
		if (!checkNet()) {
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Pull-up advances the page. The server position comes from aid, which was set by the
		// previous render.
		pno = pno + 1;
		requestNetData();
		if (!checkNet()) {
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.text_set:
			startActivity("107000", 2, intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// With nid null, the database is closed and the method returns early. The flags below are
		// then never set, so the next onStart builds the tabs again.
		if (isFirstOpen) {
			getTitleData();
			String content = null;
			dbManager.open();
			if (nid == null) {
				dbManager.close();
				return;
			}
			cursor = dbManager.selLoad(nid,"load");
			if (cursor.getCount()>0) {
				while(cursor.moveToNext()){
					content = cursor.getString(2);
				}
				try {
					oldShow(content);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (ServerCustomException e) {
					e.printStackTrace();
				} catch (MyException e) {
					e.printStackTrace();
				}
			}
			cursor.close();
			dbManager.close();
		}
		isFirstOpen = false;
		isHaveDoRestartOldShow = true;
	}

	@Override
	public void onDataRequestError(ErrorInfo errorInfo) {
		dismissLoadingDialog();
		switch (errorInfo.errorCode) {
		case 1:
			Toast.makeText(getApplicationContext(), "网络不稳定，请检查您的网络",
					Toast.LENGTH_LONG).show();
			break;
		case 2:
			builer.setTitle("解析错误").setMessage("数据解析错误！")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (!mIsTop) {
								finish();
							}
						}
					}).show();
			break;
		case 3:
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_LONG)
					.show();
			break;
		case 4:
			builer.setTitle("未知的请求指令").setMessage("未知的请求指令！")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (!mIsTop) {
								finish();
							}
						}
					}).show();
			break;
		case 5:
			builer.setTitle("系统内部错误").setMessage("系统内部错误！")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (!mIsTop) {
								finish();
							}
						}
					}).show();
			break;
		case 6:
			builer.setTitle("HTTP协议异常").setMessage("HTTP协议异常！")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (!mIsTop) {
								finish();
							}
						}
					}).show();
			break;
		case 7:
			showSimpleAlertDialog(errorInfo.errorMsg);
			break;
		case 8:
			showSimpleAlertDialog(errorInfo.errorMsg);
			break;
		default:
			Toast.makeText(getApplicationContext(), "网络不稳定，请检查您的网络",
					Toast.LENGTH_LONG).show();
			break;
		}
		// Both spinners are stopped for every error code, so a failed pull never leaves the
		// refresh header or footer stuck.
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
	}

	/**
	 * Id and display name of one sub-category tab, filled from one database row in getTitleData.
	 */
	public class CateTitle{
		public String cateIdString;
		public String cateNameString;
		public String getCateNameString() {
			return cateNameString;
		}
		public void setCateNameString(String cateNameString) {
			this.cateNameString = cateNameString;
		}
		public String getCateIdString() {
			return cateIdString;
		}
		public void setCateIdString(String cateIdString) {
			this.cateIdString = cateIdString;
		}
	}
}
