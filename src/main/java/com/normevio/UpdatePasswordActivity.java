/*
 * Lets the user set a new password for the phone number given in the phonenum extra. Two password
 * fields keep the commit button's enabled state current through checkTextsAndSetEnabled. Pressing
 * the button runs checkTexts, and then doVerification sends resetPwd through the HttpService that
 * onCreate binds and mServiceConnection supplies. The reply arrives in mCallback, which posts its
 * UI work to mUIHandler, and isUpdatePasswording blocks every click while the request is pending.
 * On code 103 it waits two seconds and then finishes this screen along with the static
 * SendNumForCodeActivity and CodeVerificationActivity instances, which onDestroy also finishes.
 */
package com.normevio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.normevio.util.Logger;
import com.normevio.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatePasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private String mphonenum;
	/**
	 * Null until onServiceConnected runs, and null again after onServiceDisconnected.
	 */
	private HttpService mService;
	private TextView mCommit_tv;// 确定
	private LinearLayout mUpdatepassword_header;
	private ImageView mHeader_img_back;// 返回
	private TextView mHeader_tv_title;// header 标题

	private EditText et_new_password; // 新密码输入框
	private ImageView clear_new_password;// 清除新密码输入框
	private EditText et_check_password; // 确认密码输入框
	private ImageView clear_check_password;// 清除确认密码输入框
	private String mPassword;
	private ProgressBar mCommit_pro;

	/**
	 * True from the resetPwd request until mCallback answers; while it is set, onClick ignores
	 * every button, including back.
	 */
	private boolean isUpdatePasswording = false;
	private boolean mIsBound;

	private PopupWindow lastPopupWindow = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_password);
		mphonenum = getIntent().getStringExtra("phonenum");
		initialize();

		// Holds whether the bind call succeeded, so onDestroy unbinds only then; the connection
		// callbacks also update it.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
                mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	protected void initialize() {
		mUpdatepassword_header = (LinearLayout) findViewById(R.id.updatepassword_header);
		mHeader_img_back = (ImageView) mUpdatepassword_header
				.findViewById(R.id.header_img_back); // 返回
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView) mUpdatepassword_header
				.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText(getString(R.string.find_password));// 找回密码

		TextView hint = (TextView) findViewById(R.id.hint);
		// Masks the fourth to seventh characters of the number, so 13812345678 shows as
		// 138****5678; the extra needs at least seven characters for the substrings.
		hint.setText("您正在通过手机号" + " " + mphonenum.substring(0, 3) + "****"
				+ mphonenum.substring(7, mphonenum.length()) + " "
				+ "找回密码" + " ");

		mCommit_tv = (TextView) findViewById(R.id.commit_tv); // 确定
		// Stays disabled until both password fields hold text, which checkTextsAndSetEnabled
		// rechecks on every edit.
		mCommit_tv.setEnabled(false);
		mCommit_tv.setOnClickListener(this);

		mCommit_pro = (ProgressBar) findViewById(R.id.commit_pro); // 提交等待

		et_new_password = (EditText) findViewById(R.id.et_new_password);
		clear_new_password = (ImageView) findViewById(R.id.clear_new_password);
		clear_new_password.setOnClickListener(this);
		et_new_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Shows the clear icon only while the field has text, then re-evaluates the commit
				// button.
				if (et_new_password.getText().toString().equals("")) {
					clear_new_password.setVisibility(View.GONE);
				} else {
					clear_new_password.setVisibility(View.VISIBLE);
				}
				checkTextsAndSetEnabled();
			}
		});

		et_check_password = (EditText) findViewById(R.id.et_check_password);// 确认密码
		clear_check_password = (ImageView) findViewById(R.id.clear_check_password);
		clear_check_password.setOnClickListener(this);
		et_check_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (et_check_password.getText().toString().equals("")) {
					clear_check_password.setVisibility(View.GONE);
				} else {
					clear_check_password.setVisibility(View.VISIBLE);
				}
				checkTextsAndSetEnabled();
			}
		});
	}

	@Override
	protected void init() {
		mIsTop = false;
	}

	@Override
	public void onClick(View v) {
		// Dismisses any prompt popup left by an earlier message before the click is handled.
		lastPopupWindow = Utils.lastPopupWindow;
		if (lastPopupWindow != null) {
			lastPopupWindow.dismiss();
		}
		if (!isUpdatePasswording) {
			switch (v.getId()) {
			case R.id.commit_tv:// 确定
				// A failed check shows its own message, so nothing else happens here.
				if (checkTexts()) {
					if (isNetConnected()) {
						// The button text is emptied while the spinner shows; the ErrorInfo and
						// RegisterBean branches of mCallback put "确定" back.
						mCommit_tv.setText("");
						mCommit_pro.setVisibility(View.VISIBLE);
						String pswd = et_new_password.getText().toString();
						mPassword = pswd;
						doVerification();
						// Hides the keyboard for the window of the tapped view.
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					} else {
						showMessage(R.string.unavailable_network2, 2);
					}
				}

				break;
			case R.id.header_img_back:// 返回
				finish();
				break;

			case R.id.clear_new_password:// 清除
				et_new_password.setText("");
				clear_new_password.setVisibility(View.GONE);
				et_new_password.requestFocus();
				break;

			case R.id.clear_check_password:// 清除
				et_check_password.setText("");
				clear_check_password.setVisibility(View.GONE);
				et_check_password.requestFocus();

				break;
			}
		}
	}

	private void doVerification() {
		// Rechecks the network, then sets isUpdatePasswording before sending, so repeated taps are
		// ignored until mCallback resets it.
		if (isNetConnected()) {
			isUpdatePasswording = true;
			mService.resetPwd(mphonenum, mPassword, mCallback);

		} else {
			showMessage(R.string.unavailable_network2, 2);
		}
	}

	/**
	 * 检测是否可设置确定按钮可用
	 * 
	 */
	private boolean checkTextsAndSetEnabled() {
		// Each branch sets the background, text colour and enabled state together, so the look of
		// the button matches whether it works; returns true only when both fields are non-empty.
		boolean suc = false;
		if (!et_new_password.getText().toString().equals("")
				&& !et_check_password.getText().toString().equals("")) {

			mCommit_tv.setBackgroundResource(R.anim.cnr_login_tv_bg_s);
			mCommit_tv.setTextColor(Color.parseColor("#ffffff"));
			mCommit_tv.setEnabled(true);
			suc = true;
		} else {
			mCommit_tv.setBackgroundResource(R.anim.cnr_login_tv_bg);
			mCommit_tv.setTextColor(Color.parseColor("#1d71da"));
			mCommit_tv.setEnabled(false);
			suc = false;
		}
		return suc;
	}

	/**
	 * 检测新密码是否符合规定
	 * 
	 */
	private boolean checkTexts() {
		// Empty fields fail without a message. Otherwise the new password must be 6 to 16 ASCII
		// letters or digits, so "abc12" fails and "abc123" passes, and the confirmation must then
		// match it exactly.
		boolean suss = false;
		if ("".equals(et_new_password.getText().toString())
				|| "".equals(et_check_password.getText().toString())) {
			suss = false;
		} else {
			String regexOrdinary = "^[a-zA-Z0-9]{6,16}$";
			Pattern pattern = Pattern.compile(regexOrdinary);
			Matcher mat = pattern.matcher(et_new_password.getText().toString());
			if (!mat.matches()) {
				// A bad format clears only the new-password field; a mismatch below clears only
				// the confirmation field.
				et_new_password.setText("");
				clear_new_password.setVisibility(View.GONE);
				et_new_password.requestFocus();
				showMessage("新密码格式为长度6~16位的数字或字母，请重新输入", 2);
				suss = false;
			} else if (!et_check_password.getText().toString()
					.equals(et_new_password.getText().toString())) {
				et_check_password.setText("");
				clear_check_password.setVisibility(View.GONE);
				et_check_password.requestFocus();
				suss = false;
				showMessage("新密码与确认密码不一致", 2);
			} else {
				suss = true;
			}
		}
		return suss;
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
		// Unbinds only if the bind succeeded, then finishes the static SendNumForCodeActivity and
		// CodeVerificationActivity instances unless they are already finishing.
		if (mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		if (!SendNumForCodeActivity.sendnumforcodeactivity.isFinishing()) {
			SendNumForCodeActivity.sendnumforcodeactivity.finish();
		}
		if (!CodeVerificationActivity.codeverificationactivity.isFinishing()) {
			CodeVerificationActivity.codeverificationactivity.finish();
		}
		super.onDestroy();
	}

	private void showMessage(int inf, int type) {
		// Prompts are anchored to the header and are skipped once the activity is finishing.
		if (!(UpdatePasswordActivity.this.isFinishing())) {
			Utils.showPromptWindow(UpdatePasswordActivity.this,
					mUpdatepassword_header, inf, type);
		}
	}

	private void showMessage(String inf, int type) {
		if (!(UpdatePasswordActivity.this.isFinishing())) {
			Utils.showPromptWindow(UpdatePasswordActivity.this,
					mUpdatepassword_header, inf, type);
		}
	}

	private void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Created during activity construction on the main thread, so the runnables that mCallback
	 * posts update views there.
	 */
	private final Handler mUIHandler = new Handler();

	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object obj) {
			// Cleared first, so the buttons work again whichever reply arrives.
			isUpdatePasswording = false;
			if (obj instanceof ErrorInfo) {
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						mCommit_tv.setText("确定");
						mCommit_pro.setVisibility(View.GONE);
						showToast("修改密码失败");
					}
				});
			} else if (obj instanceof RegisterBean) {
				final RegisterBean registerBean = (RegisterBean) obj;
				mUIHandler.post(new Runnable() {
					@Override
					public void run() {
						// The code string is parsed as an int: 103 means success, 104 means
						// failure, and any other code shows the server's message.
						int failure = Integer.parseInt(registerBean.getCode());
						switch (failure) {
						case 103: // 重置密码成功
							mCommit_tv.setText("确定");
							mCommit_pro.setVisibility(View.GONE);
							showMessage("重置密码成功", 1);
							// This handler is created on the main thread because this runnable
							// runs through mUIHandler; 2000 ms after the success prompt it
							// finishes the two static activities and then this one.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if (!(SendNumForCodeActivity.sendnumforcodeactivity
											.isFinishing())) {
										SendNumForCodeActivity.sendnumforcodeactivity
												.finish();
									}
									if (!(CodeVerificationActivity.codeverificationactivity
											.isFinishing())) {
										CodeVerificationActivity.codeverificationactivity
												.finish();
									}
									finish();
								}
							}, 2000);

							break;
						case 104: // 重置密码失败
							mCommit_tv.setText("确定");
							mCommit_pro.setVisibility(View.GONE);
							showMessage("重置密码失败", 2);
							break;
						default: // 其他错误
							mCommit_tv.setText("确定");
							mCommit_pro.setVisibility(View.GONE);
							showMessage(registerBean.getMsg(), 3);
							break;
						}
					}
                });
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start and end under the same page name, so the labels here and in onPause
        // must change together.
        BfdAgent.onResume(this);
        BfdAgent.onPageStart(this, "修改密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BfdAgent.onPause(this);
        BfdAgent.onPageEnd(this, "修改密码");
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.d("ServiceConnection::onServiceConnected()");

            // Also marks the service as bound here, so a reconnection restores both the flag and
            // the service reference.
            mIsBound = true;
            mService = ((HttpService.ServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.d("ServiceConnection::onServiceDisconnected()");

            mIsBound = false;
            mService = null;
        }
    };
}
