/*
 * Hosts a WebView that either shows an ordinary page or runs a Sina or Tencent Weibo login, chosen
 * by the intent's "type" extra, and offers a bottom share dialog for the current page. onCreate
 * reads the extras, builds the authorization URL for the login types and installs one of three
 * WebViewClient subclasses. Each client records started URLs in mUrlList and the latest one in
 * mShareUrlString and mCommentUrlString, which the header buttons, reload and share dialog then
 * read. The WebChromeClient, error callbacks and click handlers share the goError, goLoading,
 * fromReload and fromBack flags, which decide whether the page or the offline panel is visible
 * when progress reaches 100. Login results leave through setResult and finish: RESULT_OK with
 * token data for Sina, RESULT_CODE with the filled OAuthV2 for Tencent.
 */
package com.normevio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.settings.Settings;
import com.normevio.common.utils.AndroidUtil;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.HttpRequestUtils;
import com.normevio.util.Logger;
import com.normevio.util.MyWeiboManager;
import com.normevio.util.Utils;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.oauthv2.OAuthV2Client;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.weibo.net.DialogError;
import com.weibo.net.Utility;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboDialogListener;
import com.weibo.net.WeiboException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * <p>Description:显示URL链接页面及分享功能,根据getintent的种类判断是哪种分享</p>
 * 
 */
public class NormevioWebActivity extends BaseActivityForList implements
		View.OnClickListener, WeiboDialogListener {
	/**
	 * Container around the progress bar; it is hidden with the bar when a load completes and when
	 * a newly started URL is detected.
	 */
	private View webviewProgressBar_all;
	private ProgressBar webviewProgressBar;
	/**
	 * Result code set when the Tencent client finds an access token in a started URL; the Sina
	 * path returns RESULT_OK instead.
	 */
	public static final int RESULT_CODE = 2;
	private String mUrl = "";
	private String mTitle = "";
	private String mType = "";
	private String mFrom = "";
	/**
	 * Authorization URLs built in onCreate for the "tecent" and "sina" types; they stay null for
	 * any other type.
	 */
	private String mTecent_url = null;
	private String mSina_url = null;
	/**
	 * Absolute expiry in epoch milliseconds, computed in onComplete from the relative expires_in
	 * seconds.
	 */
	private Long mExpires_in;
	/**
	 * Tencent OAuth state taken from the "oauth" extra; parseAccessTokenAndOpenId fills it in
	 * place, and the same object is returned in the result intent.
	 */
	private OAuthV2 mOAuthV2 = null;

	/**
	 * Set to this activity in onCreate, so handleRedirectUrl and the Sina error path call this
	 * class's own WeiboDialogListener methods.
	 */
	private WeiboDialogListener mListener;
	private WebView mWebView;
	private RelativeLayout mIntranetcontent_relLayout;
	private RelativeLayout mOffline_content;

	private ImageView mHeader_img_back;
	private ImageView mHeader_img_close;
	private ImageView mHeader_img_share;
	private ImageView mHeader_img_reload;
	private TextView mHeader_title;

	/**
	 * A new dialog is built on each share tap; every share branch cancels it first if it is still
	 * showing.
	 */
	private DialogOfShare mDialogOfShare = null;
	/**
	 * Carries only the delayed stop-animation runnables posted by startRefreshAnimation; onDestroy
	 * clears them.
	 */
	private final Handler mBackHandler = new Handler();

	private LinearLayout mWeb_header;
	private LinearLayout mWechat_friend;//微信好友
	private LinearLayout mWechat_circle;//微信朋友圈
	private LinearLayout mSina;
	private LinearLayout mTecent;
	private LinearLayout mQQ;
	private LinearLayout mQzone;
	private LinearLayout mMore;
	private TextView mCancle;
	private LinearLayout mCollect;

	private ImageView mCollect_img;
	private TextView mCollect_tv;


	private String mDescription = "";
	/**
	 * Both URL fields are overwritten with every started URL. QZone and WeChat share
	 * mShareUrlString, while QQ, Sina, SMS and the analytics calls use mCommentUrlString.
	 */
	private String mShareUrlString;
	private String mCommentUrlString = "";
	/**
	 * Starts empty and is not reassigned in this class; QQ and QZone attach an image only when it
	 * is non-empty.
	 */
	private String mIcon = "";
	/**
	 * Filled from onReceivedTitle and used as the share title and the analytics title.
	 */
	private String mArticle_titleString = "";


	//判断页面是否出错
	private boolean goError = false;
	//判断是否跳转其他应用
	private boolean goLoading = false;
	//点击重新加载
	private boolean fromReload = false;
	//点击返回
	private boolean fromBack = false;

	/**
	 * Started URLs with consecutive repeats collapsed: starts of a, a, b give [a, b]. The last
	 * entry is what reload checks, and its size gates the back and close buttons.
	 */
	private List<String> mUrlList;

	//wap用户信息
	private String mToken;
	private String mUidString;
	
	/**
	 * The "source" extra; passed only to the ad-show analytics call in
	 * MyWebViewclient.onPageFinished.
	 */
	private String mSource;


	/**
	 * mTitle must be read before initialize(), which writes it into the header title view. mType
	 * must be one of "other", "sina" or "tecent" for a page to load, because both branches below
	 * match only these values.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		mUrlList = new ArrayList<String>();
		mSource = getIntent().getStringExtra("source");
		mTitle = getIntent().getStringExtra("title");
		mType = getIntent().getStringExtra("type");
		mFrom = getIntent().getStringExtra("from");
		initialize();

		if (mType.equals("other")) {
			mUrl = getIntent().getStringExtra("url");
		} else if (mType.equals("sina")) {
			mSina_url = MyWeiboManager.getOauthURL(this);
		} else if (mType.equals("tecent")) {
			// The Tencent flow needs a Serializable OAuthV2 under "oauth"; the implicit-grant URL
			// is generated from it.
			mOAuthV2 = (OAuthV2) this.getIntent().getExtras()
					.getSerializable("oauth");
			mTecent_url = OAuthV2Client.generateImplicitGrantUrl(mOAuthV2);
		}
		mListener = this;
		// Zoom, wide viewport and overview mode let desktop-width pages fit the screen; JavaScript
		// is enabled for the login pages and articles.
		mWebView.getSettings().setSupportZoom(true); 
		mWebView.getSettings().setBuiltInZoomControls(true); 
		mWebView.requestFocusFromTouch();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebChromeClient(wvcc);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setLoadWithOverviewMode(true);

		if (mWebView != null) {
			if (mType.equals("sina")) {
				mWebView.setWebViewClient(new SinaWeiboWebViewClient());
				mWebView.loadUrl(mSina_url);
			} else if (mType.equals("tecent")) {
				mWebView.requestFocus();
				mWebView.setWebViewClient(new TecentWeiboWebViewClient());
				mWebView.loadUrl(mTecent_url);
			} else if (mType.equals("other")) {
				mWebView.setWebViewClient(new MyWebViewclient());
				mWebView.loadUrl(mUrl);
			}
		}
	}
	/**
	 * Tracks progress for every client type and decides, once a load completes, whether the page
	 * or the offline panel is shown.
	 */
	WebChromeClient wvcc = new WebChromeClient() {  
		// The newest mUrlList entry seen on the previous progress callback; a different entry
		// means a new page has started.
		String lastUrl="";
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			mArticle_titleString = title;
		}
		@Override
		public void onProgressChanged(WebView view, int newProgress) {  
			// When the newest recorded URL differs from lastUrl, the bar is reset to 0 and its
			// container hidden, so the new page's progress starts from empty.
			if(mUrlList.size()>0)	{
				if(!lastUrl.equals(mUrlList.get(mUrlList.size()-1))){
					NormevioWebActivity.this.webviewProgressBar.setProgress(0);
					NormevioWebActivity.this.webviewProgressBar_all.setVisibility(View.GONE);
				}
			}
			if(mUrlList.size()!=0)
				lastUrl = mUrlList.get(mUrlList.size()-1);
			// At 100 the refresh animation is stopped and the visibility of the page and offline
			// panel is settled; below 100 only the bar is updated.
			if(newProgress==100)
			{
				NormevioWebActivity.this.webviewProgressBar.setVisibility(View.VISIBLE);
				NormevioWebActivity.this.webviewProgressBar_all.setVisibility(View.VISIBLE);
				stopRefreshAnimation();
				// With goError false the flag test always passes, so the page is shown and the
				// reload and back flags are cleared. With goError set by an error callback, the
				// offline panel stays visible.
				if(!goError&&(goLoading||fromReload||fromBack||(!goLoading&&!fromReload&&!fromBack)))
				{
					fromReload = false;
					fromBack = false;
					NormevioWebActivity.this.mOffline_content.setVisibility(View.GONE);
					NormevioWebActivity.this.mWebView.setVisibility(View.VISIBLE);
				}else
				{
					NormevioWebActivity.this.mOffline_content.setVisibility(View.VISIBLE);
					NormevioWebActivity.this.mWebView.setVisibility(View.GONE);
				}
				// The bars end INVISIBLE after each completed load; the branch below makes the bar
				// visible again on the next page's first progress update.
				NormevioWebActivity.this.webviewProgressBar.setVisibility(View.INVISIBLE);
				NormevioWebActivity.this.webviewProgressBar_all.setVisibility(View.INVISIBLE);
			}else{
				if(View.INVISIBLE == NormevioWebActivity.this.webviewProgressBar.getVisibility())
					NormevioWebActivity.this.webviewProgressBar.setVisibility(View.VISIBLE);
				NormevioWebActivity.this.webviewProgressBar.setProgress(newProgress);  
			}
			super.onProgressChanged(view, newProgress);  
		}  
	};  
	/**
	 * Back first walks the WebView history. With no history, only the first, non-repeated press
	 * finishes the activity, reopening HeaderlineNewsActivity when "from" is "ad". Handled presses
	 * return true, so the event is consumed; other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack(); // goBack()表示返回WebView的上一页面

		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (getIntent().getStringExtra("from") != null
					&& !getIntent().getStringExtra("from").equals("")
					&& getIntent().getStringExtra("from").equals("ad")) {
				Intent i = new Intent(this,
						HeaderlineNewsActivity.class);
				startActivity(i);
				finish();
			} else {
				finish();
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Header views are looked up inside web_header and share this activity as their click
	 * listener. The refresh animation starts here and runs until a load reaches 100 or the
	 * reachability check fails.
	 */
	private void initialize() {
		mWeb_header = (LinearLayout) findViewById(R.id.web_header);

		
		mHeader_img_back = (ImageView) mWeb_header
				.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_img_close = (ImageView) mWeb_header
				.findViewById(R.id.header_img_close);
		mHeader_img_close.setOnClickListener(this);
		mHeader_img_share = (ImageView) mWeb_header
				.findViewById(R.id.header_img_share);
		mHeader_img_share.setOnClickListener(this);
		
		mHeader_img_reload = (ImageView) mWeb_header
				.findViewById(R.id.header_img_reload);
		mHeader_img_reload.setOnClickListener(this);
		mHeader_title = (TextView) mWeb_header
				.findViewById(R.id.header_tv_title);
		mHeader_title.setText(mTitle);
		webviewProgressBar = (ProgressBar) findViewById(R.id.webviewProgressBar);
		webviewProgressBar_all = findViewById(R.id.webviewProgressBar_all);
		mWebView = (WebView) findViewById(R.id.webview);
		mIntranetcontent_relLayout = (RelativeLayout) findViewById(R.id.intranet_content);
		// An all-zero ARGB value gives this layout a fully transparent background.
		mIntranetcontent_relLayout.setBackgroundColor(Color
				.parseColor("#00000000"));
		
		mOffline_content = (RelativeLayout)findViewById(R.id.offline_content);
		mOffline_content.setOnClickListener(this);
		startRefreshAnimation();
	}

	@Override
	protected void init() {
		mIsTop = false;
	}

	/**
	 * Utility.parseUrl turns the redirect URL's parameters into a Bundle. No error keys means
	 * success and goes to onComplete; "access_denied" goes to onCancel; any other error becomes a
	 * WeiboException carrying error_code parsed as an int.
	 */
	private void handleRedirectUrl(WebView view, String url) {
		Bundle values = Utility.parseUrl(url);

		String error = values.getString("error");
		String error_code = values.getString("error_code");

		if (error == null && error_code == null) {
			mListener.onComplete(values);
		} else if (error.equals("access_denied")) {
			// 用户或授权服务器拒绝授予数据访问权限
			mListener.onCancel();
		} else {
			mListener.onWeiboException(new WeiboException(error, Integer
					.parseInt(error_code)));
		}
	}

	/**
	 * Every branch resets the shared load flags, because the WebChromeClient reads them at the
	 * next completed load.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_img_back:
			goError = false;
			goLoading = false;
			fromReload = false;
			fromBack = true;
			// Goes back in the page only when the WebView has history and at least one URL has
			// been recorded; otherwise it leaves exactly as the hardware back key does.
			if (mWebView.canGoBack() && mUrlList.size() > 0) {
				mWebView.goBack();
			} else {
				if (mFrom != null && !mFrom.equals("") && mFrom.equals("ad")) {
					Intent i = new Intent(this,
							HeaderlineNewsActivity.class);
					startActivity(i);
					finish();
				} else {
					finish();
				}
			}
			break;
		case R.id.offline_content:
		case R.id.header_img_reload:
			// The check runs only with a non-empty mUrlList, since get(size - 1) throws on an
			// empty list. The reachability result for the last visited URL arrives in myhandler as
			// what == 0 with a Boolean obj.
			if (mUrlList.size() > 0) {
				HttpRequestUtils.checkUrl(mUrlList.get(mUrlList.size() - 1),
						myhandler);
			}
			// fromReload marks the next completed load as a reload. The offline panel and progress
			// are cleared at once, without waiting for myhandler to receive the reachability
			// answer.
			goError = false;
			goLoading = false;
			fromReload = true;
			fromBack = false;
			mOffline_content.setVisibility(View.GONE);
			mIntranetcontent_relLayout.setVisibility(View.GONE);
			webviewProgressBar.setProgress(0);
			webviewProgressBar_all.setVisibility(View.GONE);
			startRefreshAnimation();
			break;
		case R.id.header_img_close:
			// Closing acts only when the WebView has history and the close icon is visible;
			// onPageFinished shows that icon only after navigation, so a tap on the first page
			// does nothing.
			if (mWebView.canGoBack() && mHeader_img_close.isShown()) {
				if (mFrom != null && !mFrom.equals("") && mFrom.equals("ad")) {
					Intent i = new Intent(this,
							HeaderlineNewsActivity.class);
					startActivity(i);
					finish();
				} else {
					finish();
				}
			}
			break;
		case R.id.header_img_share:
			// Sharing is offered only while the intranet_content layout is not shown; otherwise an
			// unavailable-network prompt appears.
			if (!mIntranetcontent_relLayout.isShown()) {
				mDialogOfShare = new DialogOfShare(this, R.style.MyDialog2);
				mDialogOfShare.show();
			} else {
				showMessage(R.string.unavailable_network2, 2);
			}
			break;
		}
	}

	/**
	 * Handles a successful Sina login. expires_in is in seconds: "3600" gives now + 3,600,000 ms.
	 * The token and expiry are stored through Settings, returned with the uid under RESULT_OK, and
	 * the activity closes.
	 */
	@Override
	public void onComplete(Bundle values) {
		// 取得新浪微博授权结果, 存储到应用的 content provider 中
		mToken = values.getString("access_token");
		mUidString = values.getString("uid");

		mExpires_in = Long.parseLong(values.getString("expires_in")) * 1000
				+ System.currentTimeMillis();
		Settings.putString(getContentResolver(),
				"sina_access_token", mToken);
		Settings.putLong(getContentResolver(),
				"sina_expires_in", mExpires_in);

		Intent intent = new Intent();
		intent.putExtra("token", mToken);
		intent.putExtra("uid", mUidString);
		intent.putExtra("expires_in", mExpires_in);

		this.setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 新浪微博 代理类
	 * 
	 *
	 */
	private class SinaWeiboWebViewClient extends WebViewClient {
		/**
		 * A start on the configured redirect URL is handled as the login result and loading stops,
		 * so it never enters mUrlList or the share fields.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (url.startsWith(Weibo.getInstance().getRedirectUrl())) {
				handleRedirectUrl(view, url);
				view.stopLoading();
			} else {
				mShareUrlString = url;
				mCommentUrlString = url;
				if (mUrlList.size() == 0
						|| !(url.equals(mUrlList.get(mUrlList.size() - 1)))) {
					mUrlList.add(url);
				}
				super.onPageStarted(view, url, favicon);
			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true means the WebView never follows links itself: the redirect URL
			// completes the login, and any other link opens in an external app via ACTION_VIEW.
			if (url.startsWith(Weibo.getInstance().getRedirectUrl())) {
				handleRedirectUrl(view, url);
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				goLoading = true;
			}
			return true;
		}

		/**
		 * The DialogError goes through mListener, whose onError only hides the intranet layout.
		 * goError then keeps the offline panel visible when progress reaches 100.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			mListener.onError(new DialogError(description, errorCode,
					failingUrl));
			mIntranetcontent_relLayout.setVisibility(View.GONE);
			mOffline_content.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
			goError = true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			if (mHeader_img_close != null) {
				// The Sina and Tencent clients require more than one recorded URL before showing
				// the close icon; MyWebViewclient requires only one.
				if (mWebView.canGoBack() && mUrlList.size() > 1) {
					mHeader_img_close.setVisibility(View.VISIBLE);
				} else {
					mHeader_img_close.setVisibility(View.GONE);
				}
			}

			mIntranetcontent_relLayout.setVisibility(View.GONE);
		}

		/**
		 * The certificate error is never bypassed: the load is cancelled and the same offline view
		 * is shown as for a network error.
		 */
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			handler.cancel();
			mIntranetcontent_relLayout.setVisibility(View.GONE);
			mOffline_content.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
			goError = true;
		}

	}

	/**
	 * 腾讯代理类
	 * 
	 *
	 */
	private class TecentWeiboWebViewClient extends WebViewClient {

		/**
		 * When a started URL carries "access_token=", the text from that key onward is parsed into
		 * mOAuthV2. For example, "x#access_token=T&openid=O" passes "access_token=T&openid=O". The
		 * result is sent with RESULT_CODE, the WebView is destroyed, and the activity finishes.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (url.indexOf("access_token=") != -1) {
				int start = url.indexOf("access_token=");
				String responseData = url.substring(start);
				OAuthV2Client.parseAccessTokenAndOpenId(responseData, mOAuthV2);

				Intent intent = new Intent();

				intent.putExtra("oauth", mOAuthV2);
				NormevioWebActivity.this.setResult(RESULT_CODE, intent);
				view.destroyDrawingCache();
				view.destroy();
				finish();
			}
			mShareUrlString = url;
			mCommentUrlString = url;
			if (mUrlList.size() == 0
					|| !(url.equals(mUrlList.get(mUrlList.size() - 1)))) {
				mUrlList.add(url);
			}
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * Returning false lets the WebView load every link itself, so the token redirect arrives
		 * in onPageStarted; goLoading is only marked.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			goLoading = true;
			return false;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			if (mHeader_img_close != null) {
				if (mWebView.canGoBack() && mUrlList.size() > 1) {
					mHeader_img_close.setVisibility(View.VISIBLE);
				} else {
					mHeader_img_close.setVisibility(View.GONE);
				}
			}

			mIntranetcontent_relLayout.setVisibility(View.GONE);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {

			handler.cancel();
			mIntranetcontent_relLayout.setVisibility(View.GONE);
			mOffline_content.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
			goError = true;
		}
	}

	/**
	 * 普通代理类
	 * 
	 *
	 */
	private class MyWebViewclient extends WebViewClient {

		/**
		 * Every start updates both share URLs and appends to mUrlList unless it repeats the newest
		 * entry.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			mShareUrlString = url;
			mCommentUrlString = url;

			if (mUrlList.size() == 0
					|| !(url.equals(mUrlList.get(mUrlList.size() - 1)))) {
				mUrlList.add(url);
			}
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * URLs under the image-resources path open externally and return true. Dated article URLs
		 * are rewritten to the mobile page: ".../12345678/987.shtml" matches with group 1 "987"
		 * and loads ".../987.html". Anything else returns false and loads in place.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Logger.d("!!!!!!shouldOverrideUrlLoading url="+url);
			boolean b = true;
			// 下载图片的链接交由系统处理，其余在当前WebView中加载
			if (!Pattern.compile("^http://imgs.ebrun.com/resources/.*").matcher(url).find()) {
				Matcher m = Pattern.compile("^http://www.ebrun.com/[0-9]{8}/([0-9]+)\\.shtml$").matcher(url);
				if(m.find()){
					view.loadUrl("http://m.ebrun.com/"+m.group(1) +".html");
					goLoading = true;
					return true;
				}
				goLoading = true;
				b = false;
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
			return b;
		}

		/**
		 * Mobile article pages send an "m_article_pv" event with the URL. When a non-empty
		 * "bfd_ad_url" extra is present, an ad "show" event is reported with the current URL, or
		 * the extra itself when the current URL is empty.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			if(Pattern.compile("^http://m.ebrun.com/[0-9]+\\.html").matcher(url).find()){
				MobclickAgent.onEvent(NormevioWebActivity.this, "m_article_pv",url);
			}
			if (mHeader_img_close != null) {
				if (mWebView.canGoBack() && mUrlList.size() > 0) {
					mHeader_img_close.setVisibility(View.VISIBLE);
				} else {
					mHeader_img_close.setVisibility(View.GONE);
				}
			}
			mIntranetcontent_relLayout.setVisibility(View.GONE);
			if(getIntent().getStringExtra("bfd_ad_url")!=null&&!"".equals(getIntent().getStringExtra("bfd_ad_url"))){
				BFDAgentUtils.onMAd(NormevioWebActivity.this,(!"".equals(mCommentUrlString)&&mCommentUrlString!=null)?mCommentUrlString:getIntent().getStringExtra("bfd_ad_url"),"show",AndroidUtil.getVersionName(NormevioWebActivity.this),mArticle_titleString,mSource);
			}
		}

		/**
		 * The toast text depends on the error code: timeout, too many requests, or a generic
		 * connection failure; the literal 0 equals Toast.LENGTH_SHORT. The offline panel is then
		 * shown and goError is set.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			if (errorCode == WebViewClient.ERROR_TIMEOUT) {
				Toast.makeText(NormevioWebActivity.this, R.string.tip_timeout, Toast.LENGTH_SHORT)
						.show();
			} else if(errorCode==WebViewClient.ERROR_TOO_MANY_REQUESTS){
				Toast.makeText(NormevioWebActivity.this, R.string.tip_too_many_requests, Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(NormevioWebActivity.this,
						R.string.tip_failed_to_connect, 0).show();
			}
			mIntranetcontent_relLayout.setVisibility(View.GONE);
			mOffline_content.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
			goError = true;
		}

	}

	/**
	 * onError and onCancel only hide the intranet layout; the activity stays open on the login
	 * page.
	 */
	@Override
	public void onError(DialogError e) {
		mIntranetcontent_relLayout.setVisibility(View.GONE);
	}

	@Override
	public void onCancel() {
		mIntranetcontent_relLayout.setVisibility(View.GONE);
	}

	/**
	 * Weibo errors are only logged; no result is set and the activity stays open.
	 */
	@Override
	public void onWeiboException(WeiboException e) {
		Logger.d("", e);
	}

	/**
	 * 展示提示信息
	 * 
	 * @param inf
	 *            提示信息资源id
	 */
	private void showMessage(int inf, int type) {
		// Skipped while the activity is finishing; the prompt is anchored to the header. The type
		// argument is 2 for failure prompts and 1 for the login-success prompt.
		if (!this.isFinishing()) {
			Utils.showPromptWindow(this, mWeb_header, inf, type);
		}
	}

	/**
	 * 展示提示信息
	 * 
	 * @param inf
	 *            提示信息
	 */
	private void showMessage(String inf, int type) {
		// String variant of the prompt above, used for the fixed login-result texts.
		if (!this.isFinishing()) {
			Utils.showPromptWindow(this, mWeb_header, inf, type);
		}
	}
	
	
	/**
	 * 开始动画
	 */
	private void startRefreshAnimation(){   //开始动画
		// Starts the loading animation on the reload icon. The stop runnable is delayed by
		// Integer.MAX_VALUE ms (2,147,483,647 ms, about 24.8 days), so the animation is stopped by
		// the direct calls at progress 100 or on a failed reachability check. Each call posts
		// another runnable, and onDestroy removes them all.
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.loadinganim);    //加载动画资源文件
		mHeader_img_reload.setAnimation(animation);
		mHeader_img_reload.startAnimation(animation);
		Log.d("MainActivity", "延迟");
		//通过handler延迟发送指令停止动画
		mBackHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				stopRefreshAnimation();
			}
		}, Integer.MAX_VALUE);
		}
	/**
	 * 关闭动画
	 */
	private void stopRefreshAnimation(){
		// clearAnimation cancels the animation set in startRefreshAnimation.
		if(mHeader_img_reload != null){
			mHeader_img_reload.clearAnimation();    //资源回收，并停止动画
		}
	}

	/**
	 * Receives HttpRequestUtils.checkUrl results as what == 0 with a Boolean obj. True reloads the
	 * current page when the newest URL is non-empty; all three type branches reload identically.
	 * False stops the animation and shows the offline panel with the bars hidden.
	 */
	private Handler myhandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if ((Boolean) msg.obj) {
					if (mUrlList.size() > 0&&!"".equals(mUrlList.get(mUrlList.size()-1))) {
						if (mType.equals("sina")) {
							mWebView.reload();
						} else if (mType.equals("tecent")) {
							mWebView.reload();
						} else if (mType.equals("other")) {
							mWebView.reload();
						}
					}
				}else {
					webviewProgressBar.setVisibility(View.VISIBLE);
					webviewProgressBar_all.setVisibility(View.VISIBLE);
					stopRefreshAnimation();
					mOffline_content.setVisibility(View.VISIBLE);
					mWebView.setVisibility(View.GONE);
					NormevioWebActivity.this.webviewProgressBar.setVisibility(View.INVISIBLE);
					NormevioWebActivity.this.webviewProgressBar_all.setVisibility(View.INVISIBLE);
				}
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Bottom share sheet for the current page. Each tap checks the network, registers the platform
	 * handlers with the social SDK, then shares using the title, description, icon and URL fields
	 * of the enclosing activity.
	 */
	public class DialogOfShare extends Dialog {

		private Context context = null;
		private int linearLayoutWidth;
		private LinearLayout.LayoutParams layoutParamsForLinearLayout;
	    UMSocialService mController;

		/**
		 * Uses the same MyDialog2 theme that the activity passes explicitly.
		 */
		public DialogOfShare(Context context) {
			this(context, R.style.MyDialog2);
		}

		public DialogOfShare(Context context, int theme) {
			super(context, theme);
			this.context = context;
			init();
		}

		/**
		 * The sheet closes on an outside touch or on back.
		 */
		private void init() {
			setCanceledOnTouchOutside(true);
			setCancelable(true);
		}

		/**
		 * initValues must run before initViews, because initViews applies the layout params that
		 * initValues builds.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.share_popupwindow3);
			initValues();
			initViews();
		}

		/**
		 * Views are stored in the enclosing activity's fields. The collect image and the tecent
		 * and cancel views share clickListener. Only share_cancel has a case in its switch;
		 * collect_img and tecent fall to the default branch after the SDK setup.
		 */
		private void initViews() {
			findViewById(R.id.setting_line).setVisibility(View.GONE);

			mCollect = (LinearLayout) findViewById(R.id.collect);

			mCollect_img = (ImageView) mCollect
					.findViewById(R.id.collect_img);
			mCollect_tv = (TextView) mCollect.findViewById(R.id.collect_tv);

			mCollect_img.setOnClickListener(clickListener);

			mQQ = (LinearLayout) findViewById(R.id.qq);
			mQQ.setOnClickListener(clickListener);

			mQzone = (LinearLayout) findViewById(R.id.qzone);
			mQzone.setOnClickListener(clickListener);

			
			mWechat_friend = (LinearLayout) findViewById(R.id.wechat_haoyou);
			mWechat_friend.setOnClickListener(clickListener);
			
			mWechat_circle = (LinearLayout) findViewById(R.id.wechat_pengyouquan);
			mWechat_circle.setOnClickListener(clickListener);
			
			mSina = (LinearLayout) findViewById(R.id.sina);
			mSina.setOnClickListener(clickListener);

			mTecent = (LinearLayout) findViewById(R.id.tecent);
			mTecent.setOnClickListener(clickListener);

			mMore = (LinearLayout) findViewById(R.id.more_share);
			mMore.setOnClickListener(clickListener);

			mCancle = (TextView) findViewById(R.id.share_cancel);
			mCancle.setOnClickListener(clickListener);

			mQQ.setLayoutParams(layoutParamsForLinearLayout);
			mQzone.setLayoutParams(layoutParamsForLinearLayout);
			mCollect.setLayoutParams(layoutParamsForLinearLayout);
			mWechat_friend.setLayoutParams(layoutParamsForLinearLayout);
			mWechat_circle.setLayoutParams(layoutParamsForLinearLayout);
			mSina.setLayoutParams(layoutParamsForLinearLayout);
			mMore.setLayoutParams(layoutParamsForLinearLayout);
			
		}

		/**
		 * The window spans the full screen width at the bottom, and each item is a quarter of that
		 * width. On a 1080 px screen, linearLayoutWidth is 270, so items are 255 × 270 px.
		 */
		private void initValues() {
			Window window = getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			lp.width = dm.widthPixels;
			lp.gravity = Gravity.BOTTOM;
			window.setAttributes(lp);
			linearLayoutWidth = dm.widthPixels / 4;
			layoutParamsForLinearLayout = new LinearLayout.LayoutParams(
					linearLayoutWidth - 15, linearLayoutWidth);

		}

		/**
		 * With no connection, the tap only shows a prompt and closes the sheet; no SDK setup runs.
		 */
		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isNetConnected()) {
					showMessage(R.string.unavailable_network2, 2);
					if (mDialogOfShare != null && mDialogOfShare.isShowing()) {
						mDialogOfShare.cancel();
					}
					return;
				}
				// 每次分享前初始化分享服务及各平台
				mController = UMServiceFactory.getUMSocialService("com.umeng.share");
				// Two WeChat handlers are registered: the first for friends, and the second
				// switched to Moments by setToCircle(true) below. The SMS handler serves
				// more_share's shareSms.
				UMWXHandler wxHandler = new UMWXHandler(NormevioWebActivity.this,
						"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
				wxHandler.addToSocialSDK();
				UMWXHandler wxCircleHandler = new UMWXHandler(NormevioWebActivity.this,
						"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
				QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(NormevioWebActivity.this,
						"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
				qZoneSsoHandler.addToSocialSDK();
				UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(NormevioWebActivity.this,
						"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
				qqSsoHandler.setTargetUrl("http://www.umeng.com");
				qqSsoHandler.addToSocialSDK();
				wxCircleHandler.setToCircle(true);
				wxCircleHandler.addToSocialSDK();
				SmsHandler smsHandler = new SmsHandler();
				smsHandler.addToSocialSDK();
				mController.getConfig().openToast();

				switch (v.getId()) {
				
				// Sina requires an existing authorization. When authorized, ShareActiviy opens
				// with the title, description, icon and comment URL. Otherwise only the login
				// runs, with a success or failure prompt, and the user must tap again to share.
				case R.id.sina:
					if (mDialogOfShare != null && mDialogOfShare.isShowing()) {
						mDialogOfShare.cancel();
					}
					if (mOffline_content.isShown()) {
						showMessage(R.string.unavailable_network2, 2);
					} else {
						if(OauthHelper.isAuthenticated(NormevioWebActivity.this, SHARE_MEDIA.SINA)){
							
						Intent intent = new Intent(NormevioWebActivity.this, ShareActiviy.class);
						intent.putExtra("type", "新浪微博");
						intent.putExtra("title", mArticle_titleString);
						intent.putExtra("description", mDescription);
						intent.putExtra("icon", mIcon);
						intent.putExtra("url", mCommentUrlString);
						intent.putExtra("id", 0);
						intent.putExtra("category", "文章");
						startActivity(intent);
						}else{
							
					        mController.doOauthVerify(NormevioWebActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
					            @Override
					            public void onStart(SHARE_MEDIA share_media) {

					            }
					            @Override
					            public void onError(SocializeException e, SHARE_MEDIA share_media) {

					            	showMessage("登录失败",2);
					            }
					            @Override
					            public void onComplete(Bundle value, SHARE_MEDIA platform) {
					                Logger.d("sina bundle:"+value.toString());
					                showMessage("登录成功",1);
					            }

					            @Override
					            public void onCancel(SHARE_MEDIA share_media) {

					            }
					        });
							
						}
					}
					break;

				// Sends by SMS a text made of a fixed prefix, the bracketed title, the description
				// and the comment URL, with mIcon as the image.
				case R.id.more_share:
					if (mDialogOfShare != null && mDialogOfShare.isShowing()) {
						mDialogOfShare.cancel();
					}
					if (mOffline_content.isShown()) {
						showMessage(R.string.unavailable_network2, 2);
					} else {
					    mController.setShareContent("#分享亿邦电商新闻#「"+mArticle_titleString+"」"+mDescription+mCommentUrlString);
				        mController.setShareMedia(new UMImage(NormevioWebActivity.this, mIcon));
				        mController.shareSms(NormevioWebActivity.this);
					}
					break;

				// Cancel only closes the sheet; the SDK setup above has already run.
				case R.id.share_cancel:
					if (mDialogOfShare != null && mDialogOfShare.isShowing()) {
						mDialogOfShare.cancel();
					}
					break;
				// When authorized, QQ receives the description, title and comment URL. On eCode
				// 200 the share is reported through onMShare; on 40000 the SDK toast is closed.
				// Without authorization, only the login runs, with empty callbacks, so sharing
				// needs another tap.
				case R.id.qq:
					if (mDialogOfShare != null && mDialogOfShare.isShowing()) {
						mDialogOfShare.cancel();
					}
					if (mOffline_content.isShown()) {
						showMessage(R.string.unavailable_network2, 2);
					} else {
						if(OauthHelper.isAuthenticated(NormevioWebActivity.this, SHARE_MEDIA.QQ)) {
							QQShareContent qqShareContent = new QQShareContent();
					        qqShareContent.setShareContent(mDescription);
					        qqShareContent.setTitle(mArticle_titleString);
					        qqShareContent.setTargetUrl(mCommentUrlString);
					        if(!"".equals(mIcon)){
					        	UMImage mUMImgBitmap = new UMImage(NormevioWebActivity.this,mIcon);
					        	qqShareContent.setShareImage(mUMImgBitmap); 
					        }
					        mController.setShareMedia(qqShareContent);
					        mController.postShare(NormevioWebActivity.this, SHARE_MEDIA.QQ,
					                new SnsPostListener() {
					                    @Override
					                    public void onStart() {
					                    }
					                    @Override
					                    public void onComplete(SHARE_MEDIA platform, int eCode,
					                                           SocializeEntity entity) {
					                        if (eCode == 40000) {
					                            mController.getConfig().closeToast();
					                        }else if(eCode == 200){
					                        	onMShare("QQ");
					                        }
					                    }
					                });
						}else{
							mController.doOauthVerify(NormevioWebActivity.this,SHARE_MEDIA.QQ, new UMAuthListener() {

								@Override
								public void onStart(SHARE_MEDIA arg0) {
									
								}
								
								@Override
								public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
																	
								}
								
								@Override
								public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
									
									
								}
								
								@Override
								public void onCancel(SHARE_MEDIA arg0) {
									
								}
							});
							
						}
					}
					break;

				// Same flow as QQ, except the target is mShareUrlString instead of
				// mCommentUrlString.
				case R.id.qzone:
					if (mDialogOfShare != null && mDialogOfShare.isShowing()) {
						mDialogOfShare.cancel();
					}
					if (mOffline_content.isShown()) {
						showMessage(R.string.unavailable_network2, 2);
					} else {
						if(OauthHelper.isAuthenticated(NormevioWebActivity.this, SHARE_MEDIA.QZONE)) {
							QZoneShareContent qzone = new QZoneShareContent();
					        qzone.setShareContent(mDescription);
					        qzone.setTargetUrl(mShareUrlString);
					        qzone.setTitle(mArticle_titleString);
					        if(!"".equals(mIcon)){
					        	UMImage mUMImgBitmap = new UMImage(NormevioWebActivity.this,mIcon);
					        	qzone.setShareImage(mUMImgBitmap); 
					        }
					        mController.setShareMedia(qzone);
					        mController.postShare(NormevioWebActivity.this, SHARE_MEDIA.QZONE,
					                new SnsPostListener() {
					                    @Override
					                    public void onStart() {
					                    }
					                    @Override
					                    public void onComplete(SHARE_MEDIA platform, int eCode,
					                                           SocializeEntity entity) {
					                        if (eCode == 40000) {
					                            mController.getConfig().closeToast();
					                        }else if(eCode == 200){
					                        	onMShare("QQ空间");
					                        }
					                    }
					                });
						}else{
							
							mController.doOauthVerify(NormevioWebActivity.this,SHARE_MEDIA.QZONE, new UMAuthListener() {

								@Override
								public void onStart(SHARE_MEDIA arg0) {
									
								}
								
								@Override
								public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
									
									
								}
								
								@Override
								public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
									
									
								}
								
								@Override
								public void onCancel(SHARE_MEDIA arg0) {
									
									
								}
							});
							
						}
					}
					
					break;
				// WeChat has no authorization check. The text is the description followed by the
				// URL, and the image is the bundled share_tanchuang drawable rather than mIcon;
				// only eCode 200 is reported.
				case R.id.wechat_haoyou:
					if (mDialogOfShare != null && mDialogOfShare.isShowing()) {
						mDialogOfShare.cancel();
					}
					if (mOffline_content.isShown()) {
						showMessage(R.string.unavailable_network2, 2);
					} else {
						WeiXinShareContent weixinContent = new WeiXinShareContent();
				        weixinContent.setShareContent(mDescription+mShareUrlString);
				        weixinContent.setTitle(mArticle_titleString);
				        weixinContent.setTargetUrl(mShareUrlString);
						UMImage mUMImgBitmap = new UMImage(NormevioWebActivity.this, BitmapFactory.decodeResource(NormevioWebActivity.this
								.getResources(), R.drawable.share_tanchuang));
				        weixinContent.setShareImage(mUMImgBitmap);
				        mController.setShareMedia(weixinContent);
				        mController.postShare(NormevioWebActivity.this, SHARE_MEDIA.WEIXIN,
				                new SnsPostListener() {
				                    @Override
				                    public void onStart() {
				                    }
				                    @Override
				                    public void onComplete(SHARE_MEDIA platform, int eCode,
				                                           SocializeEntity entity) {
				                    	if (eCode == 200) {
				                    		onMShare("微信");
				                    	}
				                    }
				                });
					}
					
					break;

				// Moments follows the WeChat friend flow but uses the share_pengyouquan drawable
				// and SHARE_MEDIA.WEIXIN_CIRCLE.
				case R.id.wechat_pengyouquan:
					if (mDialogOfShare != null && mDialogOfShare.isShowing()) {
						mDialogOfShare.cancel();
					}
						if (mOffline_content.isShown()) {
							showMessage(R.string.unavailable_network2, 2);
						} else {
							CircleShareContent circleMedia = new CircleShareContent();
							circleMedia.setShareContent(mDescription
									+ mShareUrlString);
							circleMedia.setTitle(mArticle_titleString);
                            
							UMImage uMImgBitmap = new UMImage(NormevioWebActivity.this,  BitmapFactory.decodeResource(NormevioWebActivity.this
									.getResources(), R.drawable.share_pengyouquan));
							circleMedia.setShareImage(uMImgBitmap);
							circleMedia.setTargetUrl(mShareUrlString);
							mController.setShareMedia(circleMedia);
							mController.postShare(NormevioWebActivity.this,
									SHARE_MEDIA.WEIXIN_CIRCLE,
									
									new SnsPostListener() {
										@Override
										public void onStart() {
										}

										@Override
										public void onComplete(
												SHARE_MEDIA platform, int eCode,
												SocializeEntity entity) {
		                                       if (eCode == 200) {
		                                    	   onMShare("朋友圈");
		                                       }
											
										}
									});
						}
					break;

				default:
					break;
				}

			}
		};
	}
	 /**
		 *  百分点流量统计
		 * @param channel 分享渠道
		 */
		public void onMShare(String channel){
			// The comment URL picks the analytics category: a mobile article URL ending in 1 to 20
			// digits and "html" gets the article label, and any other URL gets the other label.
			// The remaining arguments are passed unchanged.
			Pattern p = Pattern.compile("http://m.ebrun.com/[0-9]{1,20}.html$");
			Matcher m = p.matcher(mCommentUrlString);
			if(m.find()){
		       BFDAgentUtils.onMShare(NormevioWebActivity.this,"wap文章",channel,123456,mArticle_titleString,mCommentUrlString,AndroidUtil.getVersionName(NormevioWebActivity.this));
			}else{
			   BFDAgentUtils.onMShare(NormevioWebActivity.this,"推广",channel,123456,mArticle_titleString,mCommentUrlString,AndroidUtil.getVersionName(NormevioWebActivity.this));
			}
		}

		/**
		 * Begins BfdAgent page tracking under the same page label that onPause ends.
		 */
		@Override
		protected void onResume() {
			super.onResume();
			BfdAgent.onResume(this);
			BfdAgent.onPageStart(this, "内置浏览器页");
		}
		/**
		 * Ends the BfdAgent page tracking begun in onResume.
		 */
		@Override
		protected void onPause() {
			super.onPause();
			BfdAgent.onPause(this);
			BfdAgent.onPageEnd(this, "内置浏览器页");
		}
		/**
		 * Pending stop-animation runnables are removed before teardown, so none runs on a
		 * destroyed activity.
		 */
		@Override
		protected void onDestroy() {
			mBackHandler.removeCallbacksAndMessages(null);
			super.onDestroy();
		}
}
