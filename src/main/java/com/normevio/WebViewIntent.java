package com.normevio;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.normevio.tools.Logger;

/**
 * 网页跳转，遇到callback://地址时转到结束页面
 */
public class WebViewIntent extends BaseActivity {

	private RelativeLayout activityHead;

	private WebView webView;

	private String mUrl;
	/**
	 * Holds the last value returned from shouldOverrideUrlLoading.
	 */
	private boolean isOver;
	private ProgressDialog dialog = null;
	/**
	 * The URL travels through the mUrl field, not inside the message; only what == 33 is handled.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			if (msg.what == 33) {
				Intent intent = new Intent();
				intent.putExtra("url", mUrl);
				startActivity("127000",
						0, intent);
				dialog.dismiss();
				finish();
			}

		}
	};

	@Override
	protected void initialize() {
		mHideInfoBar = false; // 隐藏信息栏
		mHideTitleBar = true; // 隐藏标题栏
		mHasTitle = false; // 是否有头部布局
		mHasNavigateBar = false; // 是否有尾部布局
		mShowBody = true; // 是否有身体布局
		mIsTop = false;
	}

	@Override
	protected View createLinearBody() {
		LinearLayout viewLinearLayout = (LinearLayout) getLayoutInflater()
				.inflate(R.layout.taobao_intent, null);

		webView = (WebView) viewLinearLayout.findViewById(R.id.help_webview);
		// 对WebView的一系列初始化和系列操作
		webView.getSettings().setSupportZoom(true); // 可以缩放
		webView.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
		webView.requestFocusFromTouch(); // 支持获取手势焦点

		webView.getSettings().setJavaScriptEnabled(true); // 设置使用够执行JS脚本
		showLoadingDialog(getString(R.string.refreshing));

		mUrl = getIntent().getStringExtra("url");
		if (webView != null) {
			// 对webView设置监听事件
			webView.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {

					// Returning true stops the WebView from loading the callback URL; false lets
					// it load normally.
					if (url.contains("callback://")) {
						isOver = true;
						Message m = new Message();
						m.what = 33;
						mUrl = url;
						handler.sendMessage(m);
						return isOver;
					} else {
						isOver = false;
						return isOver;
					}

				}

				@Override
				// 网页加载完毕后所进行的一些操作
				public void onPageFinished(WebView view, String url) {

					// Covers callback URLs that were loaded without going through
					// shouldOverrideUrlLoading, such as the first loadUrl.
					if (webView.getUrl().contains("callback://")) {
						Intent intent = new Intent();
						intent.putExtra("url", webView.getUrl());
						startActivity("127000",
								0, intent);
						finish();
					}
					
					dialog.dismiss();
					Logger.d(webView.getUrl());
				}

			});
			loadUrl(mUrl);
		}

		return viewLinearLayout;
	}

	/**
	 * This screen makes no data request of its own; all content comes from the WebView.
	 */
	@Override
	protected void requestNetData() {

	}

	/**
	 * 定义一个加载网页的方法
	 * 
	 * @param url
	 */
	public void loadUrl(String url) {
		if (webView != null) {
			webView.loadUrl(url); // 这句是webView加载url的作用
			// Each loadUrl creates a new dialog and keeps it in the field that the handler and
			// onPageFinished dismiss.
			dialog = ProgressDialog.show(this, null, "请稍后...");
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// The first back press closes the dialog; returning false still passes the key
					// on.
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getRepeatCount() == 0) {
						dialog.dismiss();
					}
					return false;
				}
			});
	
			webView.reload();
		}
	}

}
