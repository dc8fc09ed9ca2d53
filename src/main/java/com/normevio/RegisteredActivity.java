/*
 * Drives a sign-up screen: user name, phone and password fields gate a submit button, and a valid
 * submit asks a bound HttpService to send an SMS code for the phone number. onCreate builds the
 * views and binds the service, and onServiceConnected stores it in mService, which sendMsg later
 * uses. Replies arrive through mCallback off the UI thread and are posted to mUIHandler, which
 * either opens CodeVerificationActivity with the entered values or shows the error.
 * register_out_enter records how an attempt ended so back navigation can log a matching analytics
 * event, and isRegistering blocks clicks while a request is pending.
 */
package com.normevio;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.data.RegisterBean;
import com.normevio.http.ErrorInfo;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Logger;
import com.normevio.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout mRegistered_header;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_title;

	private EditText username;
	private EditText phonenum;
	private EditText pwd;
	private TextView registered;
	private TextView foot_right;
	private ProgressBar registered_pro;

	private View clearName, clearPhonenum, clearPwd;
	private ImageView eye;
	/**
	 * Set in sendMsg just before the request and cleared when mCallback fires; while true, onClick
	 * ignores every click once it has dismissed the popup.
	 */
	private boolean isRegistering = false;

	private PopupWindow lastPopupWindow = null;

	/**
	 * Result text passed to BFDAgentUtils.onMRegist; it is assigned only on the failure paths of
	 * mCallback.
	 */
	private String mRegReslut = "";
	/**
	 * Holds "", the mistake-out key or the offline-out key, and the last writer wins, so a later
	 * server error replaces an earlier offline result.
	 */
	private String register_out_enter = "";// 用于区分用户从注册页面出去的各种方式
	/**
	 * Captured at submit time, so the callback and the verification screen use the values that
	 * were sent even if the fields change afterwards.
	 */
	private String musername, mphonenum, mpwd;// 用户名、手机号和密码

	/**
	 * Null until onServiceConnected runs and null again after onServiceDisconnected.
	 */
	private HttpService mService;
	private boolean mIsBound;

	/**
	 * Created with the activity on the main thread, so runnables posted here run on the main
	 * looper; mCallback relies on this to touch views.
	 */
	private final Handler mUIHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_registered);

		initialize();

		// BIND_AUTO_CREATE starts the service if needed, but the connection is reported
		// asynchronously, so mService is still null when onCreate returns.
		Intent intent = new Intent(getApplicationContext(), HttpService.class);
		bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
	}

	/**
	 * Looks up the views, taking the back button and title from inside the header layout, and
	 * attaches the click listeners. Each field's TextWatcher shows that field's clear button only
	 * while it has text and re-evaluates the submit button after every edit.
	 */
	protected void initialize() {
		mRegistered_header = (LinearLayout) findViewById(R.id.registered_header);
		mHeader_img_back = (ImageView) mRegistered_header
				.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView) mRegistered_header
				.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText(R.string.registered);

		username = (EditText) findViewById(R.id.registered_username);
		phonenum = (EditText) findViewById(R.id.registered_phonenum);
		pwd = (EditText) findViewById(R.id.registered_pwd);
		registered = (TextView) findViewById(R.id.registered_tv);
		registered.setOnClickListener(this);
		registered_pro = (ProgressBar) findViewById(R.id.registered_pro);

		foot_right = (TextView) findViewById(R.id.registered_footer_right);
		foot_right.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		foot_right.setOnClickListener(this);

		clearName = findViewById(R.id.clear_username);
		clearName.setOnClickListener(this);
		clearPhonenum = findViewById(R.id.clear_phonenum);
		clearPhonenum.setOnClickListener(this);
		clearPwd = findViewById(R.id.clear_pwd);
		clearPwd.setOnClickListener(this);
		eye = (ImageView) findViewById(R.id.eye);
		eye.setOnClickListener(this);

		username.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (username.getText().toString().equals("")) {
					clearName.setVisibility(View.GONE);
				} else {
					clearName.setVisibility(View.VISIBLE);
				}
				checkTextsAndSetEnabled();
			}
		});

		phonenum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (phonenum.getText().toString().equals("")) {
					clearPhonenum.setVisibility(View.GONE);
				} else {
					clearPhonenum.setVisibility(View.VISIBLE);
				}
				checkTextsAndSetEnabled();
			}
		});

		pwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (pwd.getText().toString().equals("")) {
					clearPwd.setVisibility(View.GONE);
				} else {
					clearPwd.setVisibility(View.VISIBLE);
				}
				checkTextsAndSetEnabled();
			}
		});
	}

	/**
	 * Overrides a BaseActivity hook and clears the inherited mIsTop flag.
	 */
	@Override
	protected void init() {
		mIsTop = false;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Any click first closes the last prompt shown through Utils, even while a request is
		// pending and the click itself is ignored.
		lastPopupWindow = Utils.lastPopupWindow;
		if (lastPopupWindow != null) {
			lastPopupWindow.dismiss();
		}

		if (isRegistering) {
			return;
		}

		switch (v.getId()) {
		case R.id.header_img_back:
			// finish() only schedules the close, so the event below is still logged. Empty fields
			// take precedence over register_out_enter, and when the fields have text but the flag
			// is "", no event is sent.
			finish();
			if (username.getText().toString().equals("")
					&& phonenum.getText().toString().equals("")
					&& pwd.getText().toString().equals("")) {
				MobclickAgent.onEvent(this, "more_register_noenter_out");
			} else if ("more_register_mistake_out".equals(register_out_enter)) {
				MobclickAgent.onEvent(this, "more_register_mistake_out");
			} else if ("more_register_offline_out".equals(register_out_enter)) {
				MobclickAgent.onEvent(this, "more_register_offline_out");
			}
			break;
		case R.id.clear_username:
			username.setText("");
			clearName.setVisibility(View.GONE);
			username.requestFocus();
			break;
		case R.id.clear_pwd:
			pwd.setText("");
			clearPwd.setVisibility(View.GONE);
			pwd.requestFocus();
			break;
		case R.id.clear_phonenum:
			phonenum.setText("");
			clearPhonenum.setVisibility(View.GONE);
			phonenum.requestFocus();
			break;
		case R.id.eye:
			// neyeflag starts as "close" and flips on each tap, switching between visible and
			// masked password input along with the icon.
			if ("close".equals(neyeflag)) {
				eye.setBackground(getResources()
						.getDrawable(R.drawable.eye_open));
				pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				Editable etable = pwd.getText();
				// Changing the input type can move the cursor, so it is put back at the end of the
				// text.
				Selection.setSelection(etable, etable.length());
				neyeflag = "open";
			} else if ("open".equals(neyeflag)) {
				eye.setBackground(getResources().getDrawable(
						R.drawable.eye_close));
				pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				Editable etable = pwd.getText();
				Selection.setSelection(etable, etable.length());
				neyeflag = "close";
			}
			break;
		case R.id.registered_tv:
			// && short-circuits, so format checks and the mistake flag they set run only when all
			// three fields have text.
			if (checkTextsAndSetEnabled() && checkTexts()) {
				if (isNetConnected()) {
					// The label is cleared while the spinner shows; both reply paths in mCallback
					// restore the label and hide the spinner.
					registered.setText("");
					registered_pro.setVisibility(View.VISIBLE);
					musername = username.getText().toString();
					mphonenum = phonenum.getText().toString();
					mpwd = pwd.getText().toString();
					sendMsg();
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				} else {
					showMessage(R.string.unavailable_network2, 2);
				}
			}
			break;
		case R.id.registered_footer_right:
			String url = "http://m.news-portal.example/app_agreement.html";
			Intent intent = new Intent(this, NormevioWebActivity.class);
			intent.putExtra("title", "用户协议");
			intent.putExtra("url", url);
			intent.putExtra("type", "other");
			startActivity(intent);
			overridePendingTransition(R.anim.activity_bottom_to_top,
					R.anim.activity_top_to_bottom);
			break;
		}
	}

	/**
	 * 向服务器发送验证码,成功后返回注册状态
	 */
	private void sendMsg() {
		// isRegistering is raised before the call so that taps during the request are ignored. The
		// call needs mService, which is only set once onServiceConnected has run.
		if (isNetConnected()) {
			isRegistering = true;
			mService.sendMsg(mphonenum, "0", musername, mCallback);
		} else {
			showMessage(R.string.unavailable_network2, 2);
		}
	}

	/**
	 * Returns true only when all three fields are non-empty, and also styles the button as enabled
	 * or disabled to match, so calling it both tests and refreshes the UI.
	 */
	private boolean checkTextsAndSetEnabled() {
		if (!username.getText().toString().equals("")
				&& !phonenum.getText().toString().equals("")
				&& !pwd.getText().toString().equals("")) {
			registered.setBackgroundResource(R.anim.cnr_login_tv_bg_s);
			registered.setTextColor(Color.parseColor("#ffffff"));
			registered.setEnabled(true);
			return true;
		} else {
			registered.setBackgroundResource(R.anim.cnr_login_tv_bg);
			registered.setTextColor(Color.parseColor("#1d71da"));
			registered.setEnabled(false);
			return false;
		}
	}

	/**
	 * Checks the phone first, then the user name, then the password, and clears and focuses only
	 * the first field that fails. Clearing a field fires its TextWatcher, which disables the
	 * submit button again. For example, a valid phone, name "ab" and password "12345" fail only
	 * the six-character minimum, so just the password is cleared.
	 */
	private boolean checkTexts() {
		boolean isPass = false;
		if (!"".equals(username.getText().toString())
				&& !"".equals(phonenum.getText().toString())
				&& !"".equals(pwd.getText().toString())) {
			// matches() must cover the whole input, so the leading ^ is enough here and the
			// 16-character limit still holds.
			Pattern pattern1 = Pattern.compile("^[0-9a-zA-Z\u4e00-\u9fa5]{1,16}");// 长度1~16位且字符必须为数字、字母、中文
			Matcher mat1 = pattern1.matcher(username.getText().toString());
			Pattern pattern2 = Pattern.compile("^[a-zA-Z0-9]{6,16}$");// 密码长度6~16位且只能为数字或字母
			Matcher mat2 = pattern2.matcher(pwd.getText().toString());

			if (!Utils.isMobtelePhone(phonenum.getText().toString())) {
				phonenum.setText("");
				clearPhonenum.setVisibility(View.GONE);
				phonenum.requestFocus();
				showMessage(R.string.phonewrong, 2);
			} else if (!mat1.matches()) {
				username.setText("");
				clearName.setVisibility(View.GONE);
				username.requestFocus();
				showMessage("用户名格式为长度1~10位的数字、字母、中文，请重新输入", 2);
			} else if (!mat2.matches()) {
				pwd.setText("");
				clearPwd.setVisibility(View.GONE);
				pwd.requestFocus();
				showMessage("密码格式为长度6~16位的数字或字母，请重新输入", 2);
			} else {
				isPass = true;
			}
		}

		// Any failure, including all-empty fields, marks the attempt as a format mistake for the
		// back-navigation event.
		if (!isPass) {// 用户在注册页面输入信息后，点击注册并且输入的注册信息格式不对
			register_out_enter = "more_register_mistake_out";
		}

		return isPass;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Always unbinds, since the binding is made in onCreate whether or not the service has
		// connected yet or has since disconnected.
		unbindService(mServiceConnection);
		mIsBound = false;
		super.onDestroy();
	}

	/**
	 * Prompts are anchored to the header layout; the type value is passed straight to
	 * Utils.showPromptWindow.
	 */
	private void showMessage(int info, int type) {
		Utils.showPromptWindow(RegisteredActivity.this,
				mRegistered_header, info, type);
	}

	private void showMessage(String info, int type) {
		Utils.showPromptWindow(RegisteredActivity.this,
				mRegistered_header, info, type);
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BfdAgent.onResume(RegisteredActivity.this);
		BfdAgent.onPageStart(RegisteredActivity.this, "注册页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(RegisteredActivity.this);
		BfdAgent.onPageEnd(RegisteredActivity.this, "注册页");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, so key repeats from a held button fall through to
		// the default handling. It logs the same exit event as the header back button and consumes
		// the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			PopupWindow p = Utils.lastPopupWindow;
			if (p != null) {
				p.dismiss();
			}
			if (username.getText().toString().equals("")
					&& phonenum.getText().toString().equals("")
					&& pwd.getText().toString().equals("")) {
				MobclickAgent.onEvent(this, "more_register_noenter_out");
			} else if ("more_register_mistake_out".equals(register_out_enter)) {
				MobclickAgent.onEvent(this, "more_register_mistake_out");
			} else if ("more_register_offline_out".equals(register_out_enter)) {
				MobclickAgent.onEvent(this, "more_register_offline_out");
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 该回调方法不在UI线程运行，通过post实现UI控制
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {

		// isRegistering is cleared here on the callback thread before the UI work is posted, so
		// new clicks are accepted as soon as the reply arrives.
		@Override
		public void onHttpReqCompleted(final Object obj) {
			isRegistering = false;
			// An ErrorInfo reply counts as a network-level failure, so the exit flag becomes the
			// offline key rather than the mistake key.
			if (obj instanceof ErrorInfo) {
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						showMessage("发送短信失败", 2);
						mRegReslut = "发送短信失败";
						registered.setText("注册");
						registered_pro.setVisibility(View.GONE);
						register_out_enter = "more_register_offline_out";
						BFDAgentUtils.onMRegist(
								RegisteredActivity.this, mphonenum, false,
								musername, "v3.1.0", mRegReslut, 0);
					}
				});
			} else if (obj instanceof RegisterBean) {
				final RegisterBean 	registerBean = (RegisterBean) obj;
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						registered.setText("注册");
						registered_pro.setVisibility(View.GONE);
						// getCode must hold a decimal integer string, or parseInt throws
						// NumberFormatException.
						int code = Integer.parseInt(registerBean.getCode());
						switch (code) {
						// Only this code leads onward: the captured values go to
						// CodeVerificationActivity, this screen finishes, and the exit flag is
						// reset.
						case 119: 
							Intent intent = new Intent(
									RegisteredActivity.this,
									CodeVerificationActivity.class);
							intent.putExtra("msg", registerBean.getMsg());
							intent.putExtra("username", musername);
							intent.putExtra("phonenum", mphonenum);
							intent.putExtra("pwd", mpwd);
							intent.putExtra("from", "RegisteredActivity");
							startActivity(intent);
							finish();
							register_out_enter = "";
							break;
						// This code gets a fixed message; every other code shows the server's
						// message with prompt type 3.
						case 120:
							String result = "手机号已绑定";
							showMessage(result, 2);
							mRegReslut = result;
							register_out_enter = "more_register_mistake_out";
							break;
						default:
							showMessage(registerBean.getMsg(), 3);
							mRegReslut = registerBean.getMsg();
							register_out_enter = "more_register_mistake_out";
							break;
						}
						// Every code except 119 is reported as a failed registration along with
						// the phone, user name and mRegReslut.
						if (119 != code) {
							BFDAgentUtils.onMRegist(
									RegisteredActivity.this, mphonenum, false, musername,
									"v3.1.0", mRegReslut, 0);
						}
					}
				});
			}
		}

	};

	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");
			mIsBound = true;
			// The binder is cast to HttpService.ServiceBinder, so the service must return that
			// type from its bind call.
			mService = ((HttpService.ServiceBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			mIsBound = false;
			mService = null;
		}

	};

	/**
	 * Takes only "close" or "open"; any other value would leave the eye click doing nothing.
	 */
	private String neyeflag = "close";// 是否显示密码

}
