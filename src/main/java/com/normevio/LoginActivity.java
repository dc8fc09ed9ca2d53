/*
 * Binds HttpService in onCreate and keeps the service in mService, which stays null until
 * onServiceConnected runs, so every sign-in path checks it first. The password button and both
 * third-party paths (share SDK authorisation, or the web page's result in onActivityResult) end in
 * an HttpService request answered through the one mCallback. mCallback moves to the main thread
 * with mUIHandler, clears isLogining, and then either reports the failure or calls saveUser.
 * saveUser stores the account, registers it with CyanSdk, passes it on through loginSuccess, and
 * closes the screen with RESULT_OK.
 */
package com.normevio;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.billy.cc.core.component.CCResult;
import com.brarizo.mobile.BfdAgent;
import com.normevio.base.util.StringUtils;
import com.normevio.bean.UserEntityBean;
import com.normevio.common.rx.RxManager;
import com.normevio.data.LoginBean;
import com.normevio.http.ErrorInfo;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.settings.Settings;
import com.normevio.uc.bean.RegisterBean;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: the app's own account (user name or phone and password, HttpService.login, cmd 10700),
 * or a third-party account (HttpService.thirdLogin, cmd 10800): Sina Weibo through
 * NormevioWebActivity's OAuth page (type "sina", which returns token, uid and expires_in), QQ and
 * WeChat through the share SDK's authorisation. A LoginBean with a uid signs the user in (Settings
 * userUid, userName, userIcon, userMobile, as CodeVerificationActivity does after registering)
 * and, through loginSuccess, the newer generation and the ancient screens (UserEntityBean).
 * Links: register (RegisteredActivity) and find password (SendNumForCodeActivity, from
 * "LoginActivity"). Extra "source": where the user came from, for the statistics.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code for the web sign-in page; onActivityResult acts only on a result that carries
	 * this code.
	 */
	private static final int REQUEST_SINA = 1;

	private LinearLayout mLogin_header;
	private EditText mUsername, mPwd;
	private TextView mLogin_tv;
	private ProgressBar mLogin_pro;

	private String mSource;
	private String musername;
	/**
	 * Category given to the statistics calls; a password sign-in resets it to this value, and a
	 * third-party sign-in replaces it with the platform type.
	 */
	private String mCategory = "亿邦";
	/**
	 * Set while a request is outstanding; until the callback clears it, onClick ignores every
	 * click, the header back arrow included.
	 */
	private boolean isLogining = false;

	private HttpService mService;
	/**
	 * True once bindService reports success, so onDestroy unbinds only a binding that was actually
	 * made.
	 */
	private boolean mIsBound;

	private final Handler mUIHandler = new Handler();

	/**
	 * Shared by login and thirdLogin; HttpService answers with an ErrorInfo or a LoginBean, and
	 * views are touched only inside the Runnable posted to mUIHandler.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		@Override
		public void onHttpReqCompleted(final Object object) {
			mUIHandler.post(new Runnable() {

				@Override
				public void run() {
					// Restores the button before branching, so the screen is usable again whatever
					// the answer was.
					isLogining = false;
					mLogin_tv.setText(getString(R.string.login));
					mLogin_pro.setVisibility(View.GONE);
					if (object instanceof ErrorInfo) {
						showMessage(R.string.loginfail, 2);
						BFDAgentUtils.onMLogin(LoginActivity.this, mCategory, false, musername,
								"v3.1.0", getString(R.string.loginfail), mSource, 0);
					} else if (object instanceof LoginBean) {
						LoginBean loginEntry = (LoginBean) object;
						// A LoginBean without a uid is the server refusing the sign-in; its msg,
						// when present, is shown instead of the generic failure text and is also
						// sent to the statistics.
						if (loginEntry.getUid() != null && !"".equals(loginEntry.getUid())) {
							saveUser(loginEntry);
						} else {
							String msg = loginEntry.getMsg();
							showMessage(msg != null ? msg : getString(R.string.loginfail), 3);
							BFDAgentUtils.onMLogin(LoginActivity.this, mCategory, false, musername,
									"v3.1.0", msg, mSource, 0);
						}
					}
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mSource = getIntent().getStringExtra("source");
		initialize();
		// mService stays null until onServiceConnected, so a tap on login before then shows the
		// network message.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void init() {
		mIsTop = false;
	}

	protected void initialize() {
		mLogin_header = (LinearLayout) findViewById(R.id.login_header);
		ImageView back = (ImageView) mLogin_header.findViewById(R.id.header_img_back);
		back.setOnClickListener(this);
		((TextView) mLogin_header.findViewById(R.id.header_tv_title)).setText(R.string.login);
		TextView right = (TextView) mLogin_header.findViewById(R.id.header_tv_right);
		right.setText(R.string.registered);
		right.setOnClickListener(this);

		mUsername = (EditText) findViewById(R.id.login_username);
		mUsername.setHint(R.string.login_edit_name);
		// Prefills the name that saveUser stored after the last password sign-in; third-party
		// sign-ins clear musername, so they never overwrite it.
		String last = Settings.getString(getContentResolver(), "last_username");
		if (last != null) {
			mUsername.setText(last);
		}
		mPwd = (EditText) findViewById(R.id.login_pwd);
		mPwd.setHint(R.string.login_edit_pwd);
		mLogin_tv = (TextView) findViewById(R.id.login_tv);
		mLogin_tv.setOnClickListener(this);
		mLogin_pro = (ProgressBar) findViewById(R.id.login_progressbar);
		findViewById(R.id.forget_pwd).setOnClickListener(this);
		findViewById(R.id.qq_rel).setOnClickListener(this);
		findViewById(R.id.sina_rel).setOnClickListener(this);
		findViewById(R.id.wechat_rel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (isLogining) {
			return;
		}
		switch (v.getId()) {
		case R.id.header_img_back:
			finish();
			break;
		case R.id.header_tv_right:
			// The register screen replaces this one instead of stacking above it.
			startActivity(new Intent(this, RegisteredActivity.class));
			finish();
			break;
		case R.id.forget_pwd:
			Intent intent = new Intent(this, SendNumForCodeActivity.class);
			intent.putExtra("from", "LoginActivity");
			startActivity(intent);
			break;
		case R.id.login_tv:
			// The name is trimmed but the password is not, so spaces in a password are sent as
			// typed; musername is kept for the callback and saveUser.
			musername = mUsername.getText().toString().trim();
			String pwd = mPwd.getText().toString();
			// Both fields must be non-empty; a name made only of spaces counts as empty after the
			// trim.
			if ("".equals(musername) || "".equals(pwd)) {
				showMessage(R.string.please_login, 2);
			} else if (isNetConnected() && mService != null) {
				mCategory = "亿邦";
				isLogining = true;
				// The button text is blanked while the progress bar shows over it; the callback
				// puts both back.
				mLogin_tv.setText("");
				mLogin_pro.setVisibility(View.VISIBLE);
				hideSoftInput();
				mService.login(musername, pwd, mCallback);
			} else {
				showMessage(R.string.unavailable_network2, 2);
			}
			break;
		case R.id.sina_rel:
			Intent sina = new Intent(this, NormevioWebActivity.class);
			sina.putExtra("title", getString(R.string.login_sina_tv));
			sina.putExtra("type", "sina");
			// The page's answer comes back in onActivityResult with uid, token and expires_in
			// extras.
			startActivityForResult(sina, REQUEST_SINA);
			break;
		case R.id.qq_rel:
			oauth(SHARE_MEDIA.QQ, "qq");
			break;
		case R.id.wechat_rel:
			oauth(SHARE_MEDIA.WEIXIN, "weixin");
			break;
		}
	}

	/** Asks the platform for an authorisation, then signs in with it. */
	private void oauth(SHARE_MEDIA platform, final String type) {
		UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share");
		// Errors and a bundle without a uid show a short toast, and a cancel does nothing;
		// isLogining is not set while the platform authorises.
		controller.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {

			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				Toast.makeText(LoginActivity.this, R.string.loginfail, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// Only a bundle with a uid is passed on; access_token and expires_in are handed
				// over as they are, even if null.
				if (value != null && value.getString("uid") != null) {
					thirdLogin(value.getString("uid"), value.getString("access_token"),
							value.getString("expires_in"), type);
				} else {
					Toast.makeText(LoginActivity.this, R.string.loginfail, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
			}
		});
	}

	private void thirdLogin(String openid, String token, String expiresIn, String type) {
		if (isNetConnected() && mService != null) {
			// Clearing musername keeps saveUser from storing a platform id as the last user name,
			// and the failure statistics get an empty name.
			mCategory = type;
			musername = "";
			isLogining = true;
			mLogin_tv.setText("");
			mLogin_pro.setVisibility(View.VISIBLE);
			mService.thirdLogin(openid, token, expiresIn, "", type, System.currentTimeMillis(), mCallback);
		} else {
			showMessage(R.string.unavailable_network2, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SINA && resultCode == RESULT_OK && data != null) {
			// expires_in is read as a long and turned into text, so a missing extra becomes "0".
			thirdLogin(data.getStringExtra("uid"), data.getStringExtra("token"),
					String.valueOf(data.getLongExtra("expires_in", 0)), "sina");
		}
	}

	private void saveUser(LoginBean loginEntry) {
		Settings.putString(getContentResolver(), "userUid", loginEntry.getUid());
		Settings.putString(getContentResolver(), "userName", loginEntry.getUsername());
		Settings.putString(getContentResolver(), "userIcon", loginEntry.getAvatar());
		// userMobile is written only for a non-blank number; otherwise any number stored earlier
		// stays.
		if (loginEntry.getMobile() != null && !"".equals(loginEntry.getMobile().trim())) {
			Settings.putString(getContentResolver(), "userMobile", loginEntry.getMobile());
		}
		// Empty after a third-party sign-in, so only password sign-ins update the prefilled name.
		if (musername != null && !"".equals(musername)) {
			Settings.putString(getContentResolver(), "last_username", musername);
		}
		AccountInfo accountInfo = new AccountInfo();
		accountInfo.isv_refer_id = loginEntry.getUid();
		accountInfo.nickname = loginEntry.getUsername();
		accountInfo.img_url = loginEntry.getAvatar();
		// Both callbacks are empty, so the sign-in goes on without waiting for CyanSdk, and a
		// CyanSdk failure does not stop it.
		CyanSdk.getInstance(this).setAccountInfo(accountInfo, new CallBack() {

			@Override
			public void success() {
			}

			@Override
			public void error(CyanException e) {
			}
		});
		loginSuccess(loginEntry);
		MobclickAgent.onEvent(this, "more_login_succeed");
		BFDAgentUtils.onMLogin(this, mCategory, true, loginEntry.getUsername(), "v3.1.0",
				getString(R.string.loginsuccess), mSource, Integer.parseInt(loginEntry.getUid()));
		Toast.makeText(this, R.string.loginsuccess, Toast.LENGTH_SHORT).show();
		// Tells a caller that opened this screen for a result that the user is now signed in.
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Hands the signed-in user to the newer generation as its login component's result did:
	 * StringUtils.loginSuccess keeps it in CacheDataSource, and "LOGIN_SUC" tells the screens. The
	 * ancient screens, which open this screen for their sign-in (command 127000), read UserEntityBean.
	 */
	static void loginSuccess(LoginBean loginEntry) {
		UserEntityBean user = UserEntityBean.getInstance();
		user.setUserid(loginEntry.getUid());
		user.setUsername(loginEntry.getUsername());
		user.setValid(true);
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("sUserId", loginEntry.getUid());
		data.put("sLoginState", true);
		data.put("sUserToken", loginEntry.getToken());
		data.put("sUserNickName", loginEntry.getUsername());
		data.put("sUserPhone", loginEntry.getMobile());
		data.put("sUserHeadAddress", loginEntry.getAvatar());
		StringUtils.loginSuccess(new CCResult(true, 0, data));
		RegisterBean result = new RegisterBean();
		result.setMsg(loginEntry.getMsg());
		// Listeners of "LOGIN_SUC" receive a RegisterBean that carries only the server's message.
		new RxManager().post("LOGIN_SUC", result);
	}

	private void showMessage(int inf, int type) {
		// Prompts are anchored to the header and skipped once the activity is finishing.
		if (!isFinishing()) {
			Utils.showPromptWindow(this, mLogin_header, inf, type);
		}
	}

	private void showMessage(String inf, int type) {
		if (!isFinishing()) {
			Utils.showPromptWindow(this, mLogin_header, inf, type);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this, "登录界面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this, "登录界面");
	}

	@Override
	protected void onDestroy() {
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		super.onDestroy();
	}

	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			// Also marks the binding here, in addition to bindService's return value.
			mIsBound = true;
			mService = ((HttpService.ServiceBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Until onServiceConnected runs again, sign-in taps show the network message.
			mService = null;
		}
	};
}
