/*
 * Shows a paged news list for the column named in the launching intent, fetching pages from the
 * network and caching the first page in a local database keyed by the intent's "nid". On the first
 * onStart the cached string is read and passed to oldShow, which parses it and renders it through
 * inflateContentViews, the same method that receives network results. Pull-down resets aid and pno
 * and requests again; pull-up increments pno, and inflateContentViews replaces the list when pno
 * <= 1 and appends otherwise. Paging on the server side depends on aid, the last item id of the
 * previous page, and every request is signed with an MD5 hash over its parameters. Request
 * failures are reported in onDataRequestError, which also ends both refresh animations.
 */
package com.normevio;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.adpater.TitleNewsListAdapter;
import com.normevio.bean.TitleNewsListBean;
import com.normevio.exception.MyException;
import com.normevio.exception.ServerCustomException;
import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.DataRequestTask;
import com.normevio.http.HttpConnector;
import com.normevio.http.ErrorInfo;
import com.normevio.parse.TitleNewsListParser;
import com.normevio.tools.DbManager;
import com.normevio.common.utils.Md5;
import com.normevio.tools.NewsData;
import com.normevio.view.PullToRefreshView;

import org.json.JSONException;

public class TitleNewsListActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {

	private TitleNewsListAdapter newsAdapter; // 新闻列表的适配器
	/**
	 * True until the ListView gets its click listener and adapter; after that inflateContentViews
	 * only swaps the bean into the existing adapter.
	 */
	private boolean isFirst = true;
	/**
	 * Holds every item shown so far; the click listener reads it at click time, so appended pages
	 * are reachable.
	 */
	private TitleNewsListBean newsBeanList; // 新闻集合Bean
	/**
	 * Holds only the page received last, used for the next aid value and for the empty-first-page
	 * check.
	 */
	private TitleNewsListBean newsBeanListNew; // 新闻集合Bean
	// gallery相关
	private RelativeLayout bodyLayout, newsGalleryLayout;
	private LinearLayout scrollViewLinear;
	
	private RelativeLayout textSet;
	private TextView textBack;
	private TextView textOver;
	private TextView textCenter;
	private TextView titleCenterTextView;
	/**
	 * Set by requestNetData; once set, every later inflateContentViews marks mIsConnected true.
	 */
	private boolean isHaveC;
	/**
	 * Never sent to the server; it only decides whether a result replaces the list (pno <= 1) or
	 * is appended, and whether it is cached.
	 */
	private int pno=1;
	private ListView caseListView;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * Page size, sent as "pcount" and also part of the signed string.
	 */
	private String pCount="20";
	/**
	 * "0" asks for the newest items; after a page arrives it holds that page's last id, so the
	 * next pull-up continues from there.
	 */
	private String aid="0";
	
	// 保存——加载
	private Cursor cursor;
	private DbManager dbManager;
	/**
	 * Keeps the cached page from being rendered again on later onStart calls.
	 */
	private boolean isFirstOpen=true;
	/**
	 * False while onStart renders the cached page, so cached data never sets aid; only network
	 * pages do.
	 */
	private boolean isHaveDoRestartOldShow = false;
	private ImageView nodataImageView;
	
	
	/**
	 * Read from the intent extra "title"; shown in the header and forwarded to the detail screen.
	 */
	private String mColumnName;
	@Override
	protected void initialize() {
		mHideInfoBar = false; // 隐藏信息栏
		mHideTitleBar = true; // 隐藏标题栏
		mHasTitle = true; // 是否有头部布局
		mHasNavigateBar = true; // 是否有尾部布局
		mShowBody = true; // 是否有身体布局
		mCurrentPage = 0;
		mColumnName = getIntent().getStringExtra("title");
		// 保存——加载，创建数据库
		dbManager = new DbManager(this);
		
	}
	
	// 将原来数据加载显示
public void oldShow(String oldNewsContent) throws JSONException,
			ServerCustomException, MyException {
		// 定义解析器
		TitleNewsListParser newsParser = new TitleNewsListParser();
		// Uses the same parser as network responses; parse exceptions go to the caller, and
		// onStart catches them.
		Object o = newsParser.parse(
				getApplication(),
				oldNewsContent);
		inflateContentViews(o);

	}
	
	// 检查头部选项，如果有头部，放进相应View
	protected void checkHead() {
		// 若有标题栏，放进去
		if (mHasTitle) {
			// Only runs when mHasTitle is set; a null header view is skipped.
			LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			View headView = createHead();
			if (headView != null) {
				mHeadLayout.addView(headView, headParams);
			}
		}
	}

	
	/*
	 * 创建头部
	 * 
	 * @see com.normevio.BaseActivity#createHead()
	 */
	protected View createHead() {
		// The header's back button calls onClick, which finishes; the text_over view is hidden.
		LinearLayout headViewLinearLayout = (LinearLayout) getLayoutInflater()
				.inflate(R.layout.article_detail_head, null);

		textBack = (TextView) headViewLinearLayout
				.findViewById(R.id.text_back);
		textOver = (TextView) headViewLinearLayout
				.findViewById(R.id.text_over);
		textCenter = (TextView) headViewLinearLayout
				.findViewById(R.id.text_title_center);
		textCenter.setText(mColumnName);
		textBack.setOnClickListener(this);
		textOver.setVisibility(View.GONE);

		return headViewLinearLayout;
	}
	
	// 展示views
	@Override
	public void inflateContentViews(Object object) {
		
		// Hidden on each result and shown again only when the first page comes back empty.
		nodataImageView.setVisibility(View.GONE);
		
		// 不为空，为第一页，并含有article，进行存储到数据库
		if(NewsData.getInstatnce().getDataString()!=null&&!NewsData.getInstatnce().getDataString().equals("")&&pno<=1&&NewsData.getInstatnce().getDataString().contains("article")){
			
			// Runs only when NewsData holds a non-empty string containing "article" and this is
			// the first page; a row for the nid is updated if one exists, otherwise inserted.
			dbManager.open();
			// 获取是否有此数据
			cursor = dbManager.selLoad(getIntent()
					.getStringExtra("nid"), "load");
			// 有则更新；无则增加
			if (cursor.getCount() <= 0)
				dbManager.addLoadData(
						getIntent().getStringExtra("nid"),
						NewsData.getInstatnce()
								.getDataString());
			else
				dbManager.updateLoad(
						getIntent().getStringExtra("nid"),
						NewsData.getInstatnce()
								.getDataString(),"load","load_content");
			
			if (cursor != null) {
				cursor.close();
			}
			dbManager.close();
			// Clearing the shared string means a later call stores nothing unless NewsData is
			// filled again.
			NewsData.getInstatnce().setDataString("");
			
		}
		if (isHaveC) {
			mIsConnected = true;
		}
		// Any other result type leaves the list and the refresh indicators untouched.
		if(object instanceof TitleNewsListBean){
			// Both are completed because either gesture may have started the request.
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
			newsBeanListNew = (TitleNewsListBean) object;
			
			// Example: after two pull-ups returning 20 items each, pno is 3 and the list holds 60
			// items.
			if(pno<=1)
				newsBeanList = (TitleNewsListBean) object;
			else
				newsBeanList.addAll(newsBeanListNew.newsList);
			// 判断是否是第一次进入本页
			if (isFirst) {
			  caseListView=(ListView)bodyLayout.findViewById(R.id.title_news_list);
			  caseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent();
						// Sends the clicked item's id, description (as "product"), icon and the
						// column title.
						intent.putExtra("id", newsBeanList.newsList
								.get(position).getId());
						intent.putExtra("product", newsBeanList.newsList.get(
								position).getDescription());
						intent.putExtra("icon", newsBeanList.newsList.get(position).getIcon());

						intent.putExtra("title", mColumnName);


						startActivity("110000", 2,
								intent);
					}
				});
			  // The adapter is created only once; later pages reuse it via setListBean.
			  if(newsAdapter==null)
				newsAdapter=new TitleNewsListAdapter(this, newsBeanList);
			  caseListView.setAdapter(newsAdapter);
          	  isFirst = false;
			}else{
				newsAdapter.setListBean(newsBeanList);
				newsAdapter.notifyDataSetChanged();
			}
			
			
			// Example: if the last item on the page has id "845", the next pull-up sends aid=845;
			// pull-down resets it to "0".
			if(newsBeanListNew.getNewsList().size()>0&&isHaveDoRestartOldShow)
				aid = newsBeanListNew.getNewsList()
				.get(newsBeanListNew.getNewsList()
						.size() - 1).getId();

		 
		 
		 
		// An empty first page shows the placeholder image and closes the footer; an empty later
		// page does neither.
		if (newsBeanListNew.getNewsList().size() <= 0&&pno<=1) {
			
	
			nodataImageView.setVisibility(View.VISIBLE);
			mPullToRefreshView.closeFooter();
		}
		}
		

	}
	
	// 创建身体，每一个页面要重写
	@Override
	protected View createLinearBody() {
		bodyLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.title_news_list_body, null);

		mPullToRefreshView = (PullToRefreshView) bodyLayout
				.findViewById(R.id.main_pull_refresh_view);

		// 设置刷新控制类监听事件
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// removeFooter is static, so this reset applies to every PullToRefreshView, not just this
		// one.
		PullToRefreshView.removeFooter = false;
		nodataImageView = (ImageView) bodyLayout.findViewById(R.id.nodata_img);

		return bodyLayout;
	}
	
	
	
	
	
	// 请求数据
	@Override
	protected void requestNetData() {
		isHaveC = true;
		// Cleared first so no key from an earlier request remains.
		paramsMap.clear();
		paramsMap.put("pcount", pCount);
		paramsMap.put("aid", aid);
		paramsMap.put("nid", getIntent().getStringExtra("nid"));
		String _dateLong = String.valueOf(getCurrentTimeMillis());
		// The millisecond timestamp is sent and also signed, so each request's hash differs.
		paramsMap.put("time", _dateLong);
		// 签名：客户端密钥 + nid + aid + pcount + 时间 + 服务端密钥
		paramsMap.put(
				"auth",
				Md5.Md5Encode("CLIENT_KEY_PLACEHOLDER"
						+ getIntent().getStringExtra("nid") + aid + pCount
						+ _dateLong + "SERVER_KEY_PLACEHOLDER"));
		// A fresh task is created for each request and stored in mRequestTask.
		mRequestTask = new DataRequestTask(this);
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET,
				130000, paramsMap);
		
	}
	
	// 下拉刷新监听复写方法
	public void onHeaderRefresh(PullToRefreshView view) {
		// Back to the first page: aid "0" fetches from the top and pno 1 makes the result replace
		// the list.
		aid="0";
		pno=1;
		
		requestNetData();
		
		// The request is issued before the connectivity check; without a network, both indicators
		// are stopped at once so they do not keep spinning.
		if(!checkNet()){
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
		}
	}

	// 上拉刷新监听复写方法
	public void onFooterRefresh(PullToRefreshView view) {
		// pno moves ahead before the request, so the result is appended; the server position still
		// comes from aid.
		++pno;
		requestNetData();
		if(!checkNet()){
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
		}
	}
	
	// 响应点击事件
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		if (view.getId() == R.id.text_set) {
			startActivity("107000", 4, intent);
		}
		 else if (view.getId() == R.id.text_back) {
			// Back button in the header.
			finish();

		}

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// onStart runs each time the activity becomes visible; only the first run loads the cache.
		if(isFirstOpen){
			// 打开数据库
			dbManager.open();
			// 初始化数据
			String oldDataString=null;
			// 查找数据库相关数据
			cursor = dbManager.selLoad(getIntent().getStringExtra("nid"), "load");
			// 不为空则进一步解析、展示
			if(cursor.getCount()>0){
				
				while (cursor.moveToNext()) {
					
					// When several rows match, the loop leaves the last row's third column.
					oldDataString = cursor.getString(2);
				}

				// Parse failures are only printed; the list then stays empty until a network page
				// arrives.
				try {
					oldShow(oldDataString);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (ServerCustomException e) {
					e.printStackTrace();
				} catch (MyException e) {
					e.printStackTrace();
				}
				
			}
			// 关闭数据库
			dbManager.close();
			// 不为空，关闭cursor
			if (cursor != null) {
				cursor.close();
			}
		}
		isFirstOpen=false;
		// From here on, results are network pages, so inflateContentViews may update aid.
		isHaveDoRestartOldShow = true;
	}
	
	@Override
	public void onDataRequestError(ErrorInfo errorInfo) {
		dismissLoadingDialog();
		// Codes 1, 3 and unknown codes show a toast; 2, 4, 5 and 6 show a dialog that finishes the
		// screen when mIsTop is false; 7 and 8 show the message sent with the error.
		switch (errorInfo.errorCode) {
		case 1:
			Toast.makeText(getApplicationContext(),
					"\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc", Toast.LENGTH_LONG)
					.show();
			break;
		case 3:
			Toast.makeText(getApplicationContext(),
					"\u7f51\u7edc\u4e0d\u53ef\u7528", Toast.LENGTH_LONG)
					.show();
			break;
		case 2:
			builer.setTitle("\u89e3\u6790\u9519\u8bef")
					.setMessage("\u6570\u636e\u89e3\u6790\u9519\u8bef\uff01")
					.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialoginterface, int i) {

									if (!mIsTop) {
										finish();
									}
								}
							}).show();
			break;
		case 7:
			showSimpleAlertDialog(errorInfo.errorMsg);
			break;
		case 4:
			builer.setTitle("\u672a\u77e5\u7684\u8bf7\u6c42\u6307\u4ee4")
					.setMessage("\u672a\u77e5\u7684\u8bf7\u6c42\u6307\u4ee4\uff01")
					.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialoginterface, int i) {

									if (!mIsTop) {
										finish();
									}
								}
							}).show();
			break;
		case 5:
			builer.setTitle("\u7cfb\u7edf\u5185\u90e8\u9519\u8bef")
					.setMessage("\u7cfb\u7edf\u5185\u90e8\u9519\u8bef\uff01")
					.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialoginterface, int i) {

									if (!mIsTop) {
										finish();
									}
								}
							}).show();
			break;
		case 6:
			builer.setTitle("HTTP\u534f\u8bae\u5f02\u5e38")
					.setMessage("HTTP\u534f\u8bae\u5f02\u5e38\uff01")
					.setPositiveButton("\u786e\u5b9a",
							new DialogInterface.OnClickListener() {

								public void onClick(
										DialogInterface dialoginterface, int i) {

									if (!mIsTop) {
										finish();
									}
								}
							}).show();
			break;
		case 8:
			showSimpleAlertDialog(errorInfo.errorMsg);
			break;
		default:
			Toast.makeText(getApplicationContext(),
					"\u7f51\u7edc\u4e0d\u7a33\u5b9a\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc", Toast.LENGTH_LONG)
					.show();
			break;
		}
		// Whatever the error, both refresh indicators are ended so the list can be pulled again.
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
	}
	
	

}
