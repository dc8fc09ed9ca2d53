/*
 * Asks for a phone number, validates it, and requests an SMS code through a bound HttpService; a
 * reply code of 119 opens CodeVerificationActivity with the origin, number, message and username.
 * The "from" extra picks the header title and the type string that sendMsg sends, and an
 * unrecognised origin sends nothing. Edits to the number field drive the clear icon and the commit
 * button's enabled state. isSendMsging blocks every click branch until mCallback clears it, and
 * the callback posts all view changes through mUIHandler.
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

public class SendNumForCodeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the most recently created instance, which may not be this one. onDestroy finishes
	 * what this field refers to only when it is this instance.
	 */
	public static SendNumForCodeActivity sendnumforcodeactivity = null;
	/**
	 * Origin name from the "from" extra, compared against activity names in initialize and
	 * sendMsg; sendMsg calls equals on it, so it must be non-null by then.
	 */
	private String mfrom;
	/**
	 * Captured from the field at commit time, so the number forwarded to the verification screen
	 * is the one that was sent.
	 */
	private String mphonenum;
	private String musername;

	private LinearLayout mGetcode_header;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_title;
	
	private EditText et_Num;
	private TextView mCommit_tv;// 提交按钮
	private ProgressBar mCommit_pro;// 提交进度条
	private ImageView clearNum;

	private boolean isSendMsging = false;
	private boolean mIsBound;
	private HttpService mService;
	/**
	 * Refreshed from Utils.lastPopupWindow on every click so any earlier prompt can be dismissed.
	 */
	private PopupWindow lastPopupWindow = null;// 最后显示的PopupWindow

	// handler to update the UI
	private final Handler mUIHandler = new Handler();
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object result) {
			// Cleared before any view work, so clicks are accepted again even before the posted
			// Runnable runs.
			isSendMsging = false;
			if (result instanceof ErrorInfo) {
				mUIHandler.post(new Runnable() {
					public void run() {
						mCommit_tv.setText(getString(R.string.commit));
						mCommit_pro.setVisibility(View.GONE);// 提交验证码出错的时候进度条不可见
						showToast("发送短信失败");

					}
				});
			} else if (result instanceof RegisterBean) {
				final RegisterBean registerBean = (RegisterBean) result;
				mUIHandler.post(new Runnable() {
					public void run() {
						mCommit_tv.setText(getString(R.string.commit));
						mCommit_pro.setVisibility(View.GONE);
						// parseInt needs getCode() to be decimal integer text; anything else
						// throws NumberFormatException inside this Runnable.
						int code = Integer.parseInt(registerBean.getCode());
						switch (code) {
						// Opens the verification screen without finishing this one, so it stays on
						// the back stack.
						case 119:
							Intent intent = new Intent(SendNumForCodeActivity.this,
									CodeVerificationActivity.class);
							intent.putExtra("from", mfrom);
							intent.putExtra("phonenum", mphonenum);
							intent.putExtra("msg", registerBean.getMsg());
							intent.putExtra("username", musername);
							startActivity(intent);
							break;
						case 120:// 头部提示
							showMessage("手机号已绑定", 2);
							break;
						default:
							// Any other code shows the server's own message in the header prompt.
							showMessage(registerBean.getMsg(), 3);
							break;
						}
					}
				});
			}
		}
	};
	
	private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName cn, IBinder binder) {
            Logger.d("ServiceConnection::onServiceConnected()");
            mIsBound = true;
            mService = ((HttpService.ServiceBinder) binder).getService();
        }
        
        @Override
        public void onServiceDisconnected(ComponentName cn) {
            Logger.d("ServiceConnection::onServiceDisconnected()");
            mService = null;
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code_get);
		sendnumforcodeactivity =this;
		mfrom = getIntent().getStringExtra("from");
		musername = getIntent().getStringExtra("username");
		initialize();
		// Keeps bindService's return value, so onDestroy unbinds only when the bind request was
		// accepted.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	protected void initialize(){
		mGetcode_header = (LinearLayout) findViewById(R.id.getcode_header);
		mHeader_img_back = (ImageView) mGetcode_header.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView) mGetcode_header.findViewById(R.id.header_tv_title);
		// Any other origin keeps the title set by the layout.
		if ("RegisteredActivity".equals(mfrom)) {
			mHeader_tv_title.setText(getString(R.string.registered));
		} else if ("LoginActivity".equals(mfrom)) {
			mHeader_tv_title.setText(getString(R.string.find_password));
		} else if ("PersonalInfoActivity".equals(mfrom)) {
			mHeader_tv_title.setText("绑定手机");
		}
		// 手机号输入框
		et_Num = (EditText) findViewById(R.id.et_num);
		mCommit_tv = (TextView) findViewById(R.id.commit_tv);
		// Starts disabled; checkTextsAndSetEnabled enables it once the field holds text.
		mCommit_tv.setEnabled(false);
		mCommit_tv.setOnClickListener(this);
		mCommit_pro = (ProgressBar) findViewById(R.id.commit_pro);

		// 清空输入框按钮
		clearNum = (ImageView) findViewById(R.id.clear_num);
		clearNum.setOnClickListener(this);

		et_Num.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (et_Num.getText().toString().equals("")) {
					clearNum.setVisibility(View.GONE);
				} else {
					clearNum.setVisibility(View.VISIBLE);
				}
				// Each edit recomputes the commit button's style and enabled state from the
				// current text.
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
		// Any earlier prompt is dismissed even while a send is running, before isSendMsging is
		// consulted.
		lastPopupWindow = Utils.lastPopupWindow;
		if(lastPopupWindow!=null){
			lastPopupWindow.dismiss();
		}
		
		if (!isSendMsging) {
			switch (v.getId()) {
			case R.id.header_img_back:
				finish();
				break;
			case R.id.commit_tv:
				// checkTexts returns false for an empty field, and clears the field for an invalid
				// number.
				if (checkTexts()) {
					if(isNetConnected()){
						mCommit_tv.setText("");
						mCommit_pro.setVisibility(View.VISIBLE);// 显示进度条
						mphonenum = et_Num.getText().toString();
						sendMsg();
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				        // Hides the soft keyboard using the clicked view's window token.
				        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
					}else{
						showMessage(R.string.unavailable_network2,2);
					}
				}
				break;
			case R.id.clear_num:
				et_Num.setText("");
				clearNum.setVisibility(View.GONE);
				et_Num.requestFocus();
				break;
			default:
				break;
			}
		}
	}

	// 发送请求
	private void sendMsg() {
		// Network is checked again here, so this method can also be reached without the check in
		// onClick.
		if (isNetConnected()) {
			isSendMsging = true;
			// "LoginActivity" sends type "2" and "PersonalInfoActivity" sends "1", both with an
			// empty third argument. Any other origin, "RegisteredActivity" included, resets the
			// progress display without sending.
			if( mfrom.equals("LoginActivity") ){
				mService.sendMsg(mphonenum, "2",  "", mCallback);
			}else if(mfrom.equals("PersonalInfoActivity")){
				mService.sendMsg(mphonenum, "1",  "", mCallback); 
			}else{
				isSendMsging = false;
				mCommit_tv.setText(getString(R.string.commit));
				mCommit_pro.setVisibility(View.GONE);
			}
		}else{
			showMessage(R.string.unavailable_network2, 2);
		}
	}

	/**
	 * Non-empty text gives the active background, white text and an enabled button; empty text
	 * gives the idle background, blue text and a disabled button.
	 */
	private boolean checkTextsAndSetEnabled() {
		boolean flag = false;
		if (!et_Num.getText().toString().equals("")) {
			mCommit_tv.setBackgroundResource(R.anim.cnr_login_tv_bg_s);
			mCommit_tv.setTextColor(Color.parseColor("#ffffff"));
			mCommit_tv.setEnabled(true);
			flag = true;
		} else {
			mCommit_tv.setBackgroundResource(R.anim.cnr_login_tv_bg);
			mCommit_tv.setTextColor(Color.parseColor("#1d71da"));
			mCommit_tv.setEnabled(false);
			flag = false;
		}
		return flag;
	}

	/**
	 * Example: "" returns false with no prompt; text rejected by Utils.isMobtelePhone empties the
	 * field, refocuses it, shows the phonewrong prompt and returns false; accepted text returns
	 * true.
	 */
	private boolean checkTexts() {
		boolean flag = false;
		if (!"".equals(et_Num.getText().toString())) {
			if (!Utils.isMobtelePhone(et_Num.getText().toString())) {
				et_Num.setText("");
				clearNum.setVisibility(View.GONE);
				et_Num.requestFocus();
				flag = false;
				showMessage(R.string.phonewrong,2);//手机号码格式错误
			} else {
				flag = true;
			}
		}
		return flag;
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
		if(mIsBound){
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		// Finishes only when the static field still refers to this instance and it is not already
		// finishing.
		if (sendnumforcodeactivity == this && !sendnumforcodeactivity.isFinishing()) {    
			 sendnumforcodeactivity.finish();        
		}  
		super.onDestroy();
	}
	
	/**
	 * Both overloads do nothing once the activity is finishing, so replies that arrive after
	 * finish() show no prompt.
	 */
	private void showMessage(int inf, int type) {// 头部显示提示信息
		if (!isFinishing()) {
			Utils.showPromptWindow(SendNumForCodeActivity.this, mGetcode_header, inf, type);
		}
	}
	private void showMessage(String inf, int type) {// 头部显示提示信息
		if (!isFinishing()) {
			Utils.showPromptWindow(SendNumForCodeActivity.this, mGetcode_header, inf, type);
		}
	}
	private void showToast(String msg) {
		Toast toast = Toast.makeText(SendNumForCodeActivity.this, msg, Toast.LENGTH_SHORT);
		toast.show();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and resume are reported under the page name; onPause reports the matching end
		// and pause.
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this, "输入手机号界面");
	}

	@Override
	protected void onPause() {
		super.onPause();
        BfdAgent.onPause(this);
        BfdAgent.onPageEnd(this, "输入手机号界面");
	}
}
