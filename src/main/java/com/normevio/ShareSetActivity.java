/*
 * Shows a settings screen with one toggle button per social platform (Sina, Tencent, WeChat
 * Moments, QZone), each labelled login or logout according to whether the Umeng social SDK holds
 * an authorization for it. initialize wires the views and registers the WeChat and QZone handlers
 * with the SDK, and checkUserLogin2 then paints every button from OauthHelper.isAuthenticated.
 * That refresh runs again on restart and resume, so the labels follow changes made while the
 * screen was away. A tap goes through onClick to one per-platform method, which either revokes
 * (deleteOauth) or requests (doOauthVerify) authorization through the shared mController. The SDK
 * callback then repaints that button and shows a prompt through showMessage.
 */
package com.normevio;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarizo.mobile.BfdAgent;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class ShareSetActivity extends BaseActivity implements View.OnClickListener {

	private ImageView mHeader_back;
	private TextView mHeader_title;
	/**
	 * Obtained in initialize under the descriptor "com.umeng.share"; every login and logout
	 * request on this screen goes through it.
	 */
	private UMSocialService mController;
	private LinearLayout mShare_header;
	private TextView mShare_sina_tv;
	private TextView mShare_tencent_tv;
	private TextView mShare_pengyouquan_tv;
	private TextView mShare_qqzone_tv;
	/**
	 * These two frames are only ever set to GONE in this class, after a Sina or Tencent tap or in
	 * the matching SDK callbacks; nothing here makes them visible.
	 */
	private FrameLayout mShare_sina_fra;
	private FrameLayout mShare_tencent_fra;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_set);
		// initialize must come first: checkUserLogin2 writes to the TextViews it looks up, which
		// are null until then.
		initialize();
		checkUserLogin2();
	}

	protected void initialize() {
		mShare_header = (LinearLayout) findViewById(R.id.share_header);
		// The back button and title are looked up inside the header layout rather than the whole
		// window, so their ids resolve within that header.
		mHeader_back = (ImageView) mShare_header
				.findViewById(R.id.header_img_back);
		mHeader_back.setOnClickListener(this);
		mHeader_title = (TextView) mShare_header
				.findViewById(R.id.header_tv_title);
		mHeader_title.setText("分享设置");
		mController = UMServiceFactory.getUMSocialService("com.umeng.share");
		// 添加微信、QQ空间平台
		UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		// Registering these handlers adds the WeChat and QZone platforms to the SDK, which
		// UMOauthWeixin_circle and UMOauthQQZone rely on when they call mController.
		wxHandler.addToSocialSDK();
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this,
				"YOUR_QZONE_APP_ID", "");
		qZoneSsoHandler.addToSocialSDK();
		mShare_sina_tv = (TextView) findViewById(R.id.share_sina_tv);
		mShare_sina_tv.setOnClickListener(this);
		mShare_tencent_tv = (TextView) findViewById(R.id.share_tencent_tv);
		mShare_tencent_tv.setOnClickListener(this);
		mShare_pengyouquan_tv = (TextView) findViewById(R.id.share_pengyouquan_tv);
		mShare_pengyouquan_tv.setOnClickListener(this);
		mShare_qqzone_tv = (TextView) findViewById(R.id.share_qqzone_tv);
		mShare_qqzone_tv.setOnClickListener(this);
		mShare_sina_fra = (FrameLayout) findViewById(R.id.share_sina_fra);
		mShare_tencent_fra = (FrameLayout) findViewById(R.id.share_tencent_fra);
	}

	@Override
	protected void init() {
		// Hook from BaseActivity; this screen clears the inherited mIsTop flag.
		mIsTop = false;
	}

	/**
	 * Repaints all four buttons from the SDK's stored authorization. An authorized platform gets
	 * the logout label in gray #666666 with the off background, and any other gets the login label
	 * in blue #1d71da with the normal background. Example: Sina authorized and QZone not gives a
	 * Sina button reading 注销 and a QZone button reading 登录.
	 */
	private void checkUserLogin2() {

		boolean isLogin = OauthHelper.isAuthenticated(ShareSetActivity.this,
				SHARE_MEDIA.SINA);
		if (isLogin) {
			mShare_sina_tv.setText("注销");
			mShare_sina_tv.setTextColor(Color.parseColor("#666666"));
			mShare_sina_tv.setBackgroundResource(R.anim.cnr_share_login_off);
		} else {
			mShare_sina_tv.setText("登录");
			mShare_sina_tv.setTextColor(Color.parseColor("#1d71da"));
			mShare_sina_tv.setBackgroundResource(R.anim.cnr_share_login);
		}

		boolean isLogin2 = OauthHelper.isAuthenticated(this, SHARE_MEDIA.TENCENT);
		if (isLogin2) {
			mShare_tencent_tv.setText("注销");
			mShare_tencent_tv.setTextColor(Color.parseColor("#666666"));
			mShare_tencent_tv.setBackgroundResource(R.anim.cnr_share_login_off);
		} else {
			mShare_tencent_tv.setText("登录");
			mShare_tencent_tv.setTextColor(Color.parseColor("#1d71da"));
			mShare_tencent_tv.setBackgroundResource(R.anim.cnr_share_login);
		}

		boolean isLogin3 = OauthHelper.isAuthenticated(this,
				SHARE_MEDIA.WEIXIN_CIRCLE);
		if (isLogin3) {
			mShare_pengyouquan_tv.setText("注销");
			mShare_pengyouquan_tv.setTextColor(Color.parseColor("#666666"));
			mShare_pengyouquan_tv
					.setBackgroundResource(R.anim.cnr_share_login_off);
		} else {
			mShare_pengyouquan_tv.setText("登录");
			mShare_pengyouquan_tv.setTextColor(Color.parseColor("#1d71da"));
			mShare_pengyouquan_tv.setBackgroundResource(R.anim.cnr_share_login);
		}

		boolean isLogin4 = OauthHelper.isAuthenticated(this,
				SHARE_MEDIA.QZONE);
		if (isLogin4) {
			mShare_qqzone_tv.setText("注销");
			mShare_qqzone_tv.setTextColor(Color.parseColor("#666666"));
			mShare_qqzone_tv
					.setBackgroundResource(R.anim.cnr_share_login_off);
		} else {
			mShare_qqzone_tv.setText("登录");
			mShare_qqzone_tv.setTextColor(Color.parseColor("#1d71da"));
			mShare_qqzone_tv.setBackgroundResource(R.anim.cnr_share_login);
		}
	}

	/**
	 * 微信朋友圈授权登录
	 */
	public void UMOauthWeixin_circle() {
		// The current authorization decides the action: an authorized platform is logged out, and
		// any other is sent through the OAuth flow. The button is repainted only in the callback,
		// so a tap changes nothing on screen until the SDK answers.
		if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
			mController.deleteOauth(this, SHARE_MEDIA.WEIXIN_CIRCLE,
					new SocializeListeners.SocializeClientListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(int status, SocializeEntity entity) {
							// Only a successful completion resets the button to the login state.
							if (status != StatusCode.ST_CODE_SUCCESSED) {
								showMessage("注销失败", 2);
								return;
							}
							showMessage("注销成功", 1);
							mShare_pengyouquan_tv.setText("登录");
							mShare_pengyouquan_tv.setTextColor(Color.parseColor("#1d71da"));
							mShare_pengyouquan_tv.setBackgroundResource(R.anim.cnr_share_login);
						}
					});
		} else {
			mController.doOauthVerify(this, SHARE_MEDIA.WEIXIN_CIRCLE,
					new SocializeListeners.UMAuthListener() {

						@Override
						public void onStart(SHARE_MEDIA platform) {
						}

						@Override
						public void onError(SocializeException e,
								SHARE_MEDIA platform) {
							// An error only shows a failure prompt; the button keeps the login
							// look it already had.
							showMessage("登录失败", 2);
						}

						@Override
						public void onComplete(Bundle value, SHARE_MEDIA platform) {
							Logger.d("tecemt bundle:" + value.keySet());
							// Success flips the button to its logout label and off background;
							// type 1 marks the prompt as a success.
							showMessage("登录成功", 1);
							mShare_pengyouquan_tv.setText("注销");
							mShare_pengyouquan_tv.setTextColor(Color.parseColor("#5e5e5e"));
							mShare_pengyouquan_tv.setBackgroundResource(R.anim.cnr_share_login_off);
						}

						// Cancelling leaves the button as it was and shows no prompt.
						@Override
						public void onCancel(SHARE_MEDIA platform) {
						}
					});
		}
	}

	public void UMOauthQQZone() {
		// Same toggle as UMOauthWeixin_circle, applied to QZONE and the QZone button.
		if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.QZONE)) {
			mController.deleteOauth(this, SHARE_MEDIA.QZONE,
					new SocializeListeners.SocializeClientListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(int status, SocializeEntity entity) {
							// A failed logout shows a failure prompt and leaves the button
							// unchanged.
							if (status != StatusCode.ST_CODE_SUCCESSED) {
								showMessage("注销失败", 2);
								return;
							}
							showMessage("注销成功", 1);
							mShare_qqzone_tv.setText("登录");
							mShare_qqzone_tv.setTextColor(Color.parseColor("#1d71da"));
							mShare_qqzone_tv.setBackgroundResource(R.anim.cnr_share_login);
						}
					});
		} else {
			mController.doOauthVerify(this, SHARE_MEDIA.QZONE,
					new SocializeListeners.UMAuthListener() {

						@Override
						public void onStart(SHARE_MEDIA platform) {
						}

						@Override
						public void onError(SocializeException e,
								SHARE_MEDIA platform) {
							showMessage("登录失败", 2);
						}

						@Override
						public void onComplete(Bundle value, SHARE_MEDIA platform) {
							Logger.d("tecemt bundle:" + value.keySet());
							showMessage("登录成功", 1);
							mShare_qqzone_tv.setText("注销");
							mShare_qqzone_tv.setTextColor(Color.parseColor("#5e5e5e"));
							mShare_qqzone_tv.setBackgroundResource(R.anim.cnr_share_login_off);
						}

						@Override
						public void onCancel(SHARE_MEDIA platform) {
						}
					});
		}
	}

	/**
	 * Follows the same toggle as the WeChat and QZone methods. Every callback except onStart also
	 * hides mShare_tencent_fra, and an error forces the button back to its login look.
	 */
	public void UMOauthTecent() {
		// 登录/取消登录腾讯微博
		// 注销
		if (OauthHelper.isAuthenticated(ShareSetActivity.this,
				SHARE_MEDIA.TENCENT)) {

			mController.deleteOauth(ShareSetActivity.this,
					SHARE_MEDIA.TENCENT, new SocializeListeners.SocializeClientListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(int status, SocializeEntity entity) {
							if (status == StatusCode.ST_CODE_SUCCESSED) {
								showMessage("注销成功", 1);
								mShare_tencent_tv.setText("登录");
								mShare_tencent_tv.setTextColor(Color.parseColor("#1d71da"));
								mShare_tencent_tv.setBackgroundResource(R.anim.cnr_share_login);
							} else {
								showMessage("注销失败", 2);
							}
							// Runs after either outcome, so the frame is hidden whether or not the
							// logout succeeded.
							mShare_tencent_fra.setVisibility(View.GONE);
						}
					});
		} else {
			// 授权登录腾讯微博
			mController.doOauthVerify(ShareSetActivity.this,
					SHARE_MEDIA.TENCENT, new SocializeListeners.UMAuthListener() {

						@Override
						public void onStart(SHARE_MEDIA platform) {
						}

						@Override
						public void onError(SocializeException e,
								SHARE_MEDIA platform) {
							showMessage("登录失败", 2);
							mShare_tencent_fra.setVisibility(View.GONE);
							// The login look is applied even if the button was already showing it,
							// so after an error the button always offers login.
							mShare_tencent_tv.setText("登录");
							mShare_tencent_tv.setTextColor(Color.parseColor("#1d71da"));
							mShare_tencent_tv.setBackgroundResource(R.anim.cnr_share_login);
						}

						@Override
						public void onComplete(Bundle value,
								SHARE_MEDIA platform) {
							Logger.d("tecemt bundle:" + value.keySet());
							showMessage("登录成功", 1);
							mShare_tencent_tv.setText("注销");
							mShare_tencent_tv.setTextColor(Color.parseColor("#5e5e5e"));
							mShare_tencent_tv.setBackgroundResource(R.anim.cnr_share_login_off);
							mShare_tencent_fra.setVisibility(View.GONE);
						}

						@Override
						public void onCancel(SHARE_MEDIA platform) {
							// Cancel hides the frame but leaves the label as it was.
							mShare_tencent_fra.setVisibility(View.GONE);
						}
					});
		}

	}

	/**
	 * Same pattern as UMOauthTecent, applied to SINA, mShare_sina_tv and mShare_sina_fra.
	 */
	public void UmOauthSina() {
		// 登录/取消登录新浪微博
		// 注销
		if (OauthHelper.isAuthenticated(ShareSetActivity.this,
				SHARE_MEDIA.SINA)) {
			mController.deleteOauth(ShareSetActivity.this, SHARE_MEDIA.SINA,
					new SocializeListeners.SocializeClientListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(int status, SocializeEntity entity) {
							if (status == StatusCode.ST_CODE_SUCCESSED) {
								showMessage("注销成功", 1);
								mShare_sina_tv.setText("登录");
								mShare_sina_tv.setTextColor(Color.parseColor("#1d71da"));
								mShare_sina_tv.setBackgroundResource(R.anim.cnr_share_login);
							} else {
								showMessage("注销失败", 2);
							}
							// Hidden after both success and failure of the logout.
							mShare_sina_fra.setVisibility(View.GONE);
						}
					});
		} else {
			// 授权登录新浪微博
			mController.doOauthVerify(ShareSetActivity.this, SHARE_MEDIA.SINA,
					new SocializeListeners.UMAuthListener() {

						@Override
						public void onStart(SHARE_MEDIA platform) {
						}

						@Override
						public void onError(SocializeException e,
								SHARE_MEDIA platform) {
							showMessage("登录失败", 2);
							mShare_sina_fra.setVisibility(View.GONE);
							// An error always resets the button to its login label and blue text.
							mShare_sina_tv.setText("登录");
							mShare_sina_tv.setTextColor(Color.parseColor("#1d71da"));
							mShare_sina_tv.setBackgroundResource(R.anim.cnr_share_login);
						}

						@Override
						public void onComplete(Bundle value,
								SHARE_MEDIA platform) {
							Logger.d("sina bundle:" + value.keySet());
							showMessage("登录成功", 1);
							mShare_sina_tv.setText("注销");
							mShare_sina_tv.setTextColor(Color.parseColor("#5e5e5e"));
							mShare_sina_tv.setBackgroundResource(R.anim.cnr_share_login_off);
							mShare_sina_fra.setVisibility(View.GONE);
						}

						@Override
						public void onCancel(SHARE_MEDIA platform) {
							// Cancel only hides the frame; the label is left unchanged.
							mShare_sina_fra.setVisibility(View.GONE);
						}
					});
		}

	}

	@Override
	public void onClick(View v) {
		// Utils.lastPopupWindow is shared through Utils; any prompt still open from an earlier
		// action is dismissed before the tap is handled.
		if (Utils.lastPopupWindow != null) {
			Utils.lastPopupWindow.dismiss();
		}
		switch(v.getId()) {
		case R.id.header_img_back:
			finish();
			break;
		case R.id.share_sina_tv:// 登录/取消登录新浪微博
			UmOauthSina();
			// The frame is hidden as soon as the request is issued, and the callbacks in
			// UmOauthSina hide it again when the SDK answers.
			mShare_sina_fra.setVisibility(View.GONE);// 隐藏新浪微博
			break;
		case R.id.share_tencent_tv:// 登录/取消登录腾讯微博
			UMOauthTecent();
			mShare_tencent_fra.setVisibility(View.GONE);// 隐藏腾讯微博
			break;
		// WeChat Moments and QZone have no frame to hide, so only the toggle is called.
		case R.id.share_pengyouquan_tv:// 登录/取消登录朋友圈
			UMOauthWeixin_circle();
			break;
		case R.id.share_qqzone_tv:// 登录/取消登录qq空间
			UMOauthQQZone();
			break;
		}
	}

	@Override
	protected void onRestart() {
		// Labels are refreshed here and again in onResume, which follows onRestart in the activity
		// lifecycle.
		checkUserLogin2();
		super.onRestart();
	}

	/**
	 * type is passed straight to Utils.showPromptWindow with the header as anchor; callers here
	 * use 1 after a success and 2 after a failure.
	 */
	private void showMessage(String content, int type) {
		Utils.showPromptWindow(this, mShare_header, content, type);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any open prompt is dismissed on every key, not only Back.
		if (Utils.lastPopupWindow != null) {
			Utils.lastPopupWindow.dismiss();
		}
		// Back finishes the activity here, and the key event is still handed to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 百分点统计
	 */
	@Override
	protected void onResume() {
		// Button states are refreshed on every return to the foreground, then BfdAgent is told the
		// page started under the label "分享设置".
		checkUserLogin2();
		super.onResume();
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this, "分享设置");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Reports the page end to BfdAgent under the same label that onResume uses.
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "分享设置");
	}
}
