/*
 * Collects feedback text and optional contact details and sends them through a bound HttpService,
 * showing a progress bar in place of the send label while a request is in flight. onCreate binds
 * the service, and mServiceConnection stores the HttpService once connected. Feedback passes the
 * text, the device model and the SDK version together with mCallback. The callback clears
 * isSending and posts its UI changes to mUIHandler; an ErrorInfo with code 103 counts as success
 * and closes the screen two seconds later. While isSending is true, onKeyDown swallows key presses
 * so the screen cannot be left mid-send.
 */
package com.normevio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.http.ErrorInfo;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.util.Logger;
import com.normevio.util.Utils;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

	private EditText feedback_edt, feedback_contack;
	private LinearLayout mFeedback_header;
	private ImageView mHeader_img_back,clear_contack;
	private TextView mHeader_tv_title,mHeader_tv_right, feedback_tv;
	private ProgressBar feedback_progressbar;
	private boolean mIsBound;
	private HttpService mService;
	/**
	 * isSending is volatile because the callback writes it and onClick and onKeyDown read it; it
	 * blocks a second send until a reply arrives.
	 */
	private volatile boolean isSending = false;
	/**
	 * Created with the activity, so runnables posted here run on the thread that built it, where
	 * views may be touched.
	 */
	private final Handler mUIHandler = new Handler();

	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object obj) {
			isSending = false;

			// Only ErrorInfo replies change the UI; a reply of any other type only clears
			// isSending, leaving the progress bar and the empty label as onClick set them.
			if (obj instanceof ErrorInfo) {
				ErrorInfo couponInfo = (ErrorInfo) obj;

				// Code 103 is handled as a successful send; every other code restores the send
				// label and hides the progress bar so the user can try again.
				if (couponInfo.getErrorCode() == 103) {
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {
							showMsg();
						}
					});

				} else {
					mUIHandler.post(new Runnable() {
						@Override
						public void run() {

							Toast.makeText(FeedBackActivity.this, "发送失败",
									Toast.LENGTH_SHORT).show();
							feedback_tv.setText("发送");
							feedback_progressbar.setVisibility(View.GONE);

						}
					});

				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initialize();
		// bindService's result is kept so that onDestroy unbinds only a binding that was made;
		// mService stays null until onServiceConnected runs.
		mIsBound = bindService(new Intent(getApplicationContext(), HttpService.class),
				mServiceConnection, Context.BIND_AUTO_CREATE);

	}

	@Override
	protected void onStop() {
		Logger.d("FeedbackActivity::onStop()");
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.d("FeedbackActivity::onDestory()");

		// mIsBound records whether bindService succeeded, so unbinding happens only for a binding
		// that was made.
		if (this.mIsBound) {
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		super.onDestroy();
	}

	protected void init() {
		mIsTop = false;
	}

	protected void initialize() {
		mFeedback_header = (LinearLayout) findViewById(R.id.feedback_header);
		mHeader_img_back = (ImageView) mFeedback_header.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView) mFeedback_header.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("意见反馈");
		mHeader_tv_right = (TextView) mFeedback_header.findViewById(R.id.header_tv_right);
		mHeader_tv_right.setText("发送");
		// The header's right-hand send text is hidden, and its id has no case in onClick, so
		// sending goes through feedback_tv only.
		mHeader_tv_right.setVisibility(View.GONE);
		feedback_tv = (TextView)findViewById(R.id.feedback_tv);
		feedback_tv.setOnClickListener(this);
		feedback_progressbar = (ProgressBar)findViewById(R.id.feedback_progressbar);
		mHeader_tv_right.setTextColor(Color.parseColor("#999999"));
		mHeader_tv_right.setOnClickListener(this);
		
		clear_contack = (ImageView) findViewById(R.id.clear_contact);
		clear_contack.setOnClickListener(this);

		feedback_edt = (EditText) findViewById(R.id.feedback_edt);
		feedback_edt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

				// Restyles the send button to match the same non-empty check onClick uses: the
				// filled background with white text when there is content, the alternate
				// background and color when empty.
				if(!"".equals(feedback_edt.getText().toString())){
					feedback_tv.setBackgroundResource(R.anim.cnr_login_tv_bg_s);
					feedback_tv.setTextColor(Color.parseColor("#ffffff"));
				}else{
					feedback_tv.setBackgroundResource(R.anim.cnr_login_tv_bg);
					feedback_tv.setTextColor(Color.parseColor("#1d71da"));
				}
			}

		});
		
		feedback_contack = (EditText) findViewById(R.id.feedback_contact);
		feedback_contack.addTextChangedListener(new TextWatcher() {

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
				// The clear icon is shown only while the contact field has text.
				if("".equals(feedback_contack.getText().toString())){
					clear_contack.setVisibility(View.GONE);
				}else{
					clear_contack.setVisibility(View.VISIBLE);
				}
				
			}
			
		});

	}

	private void Feedback(String content, String contact) {
		// Requires the service to be connected, since mService is set only in onServiceConnected.
		mService.feedback(content, contact, Build.MODEL, Build.VERSION.SDK,
				this.mCallback);
	}
	
	private void showMsg(){
		// Runs on the UI thread through mUIHandler: shows the prompt, resets the form and label,
		// then finishes 2 * 1000 = 2000 ms later.
		Utils.showPromptWindow(this, mFeedback_header, "发送成功", 1);

		feedback_edt.setText("");
		feedback_tv.setText("发送");
		feedback_progressbar.setVisibility(View.GONE);
		
		new Handler().postDelayed(new Runnable() {
                
            public void run() {
                finish();
            }
         }, 2*1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_img_back:
			finish();
			break;
		case R.id.clear_contact:
			feedback_contack.setText("");
			break;
		case R.id.feedback_tv:
			// Sends only when no request is pending and the feedback text is non-empty; the
			// contact field may be empty. isSending is set before the request, so a quick second
			// tap is ignored.
			if (!isSending && !"".equals(feedback_edt.getText().toString())) {
				if (isNetConnected()) {
					isSending = true;
					Feedback(feedback_edt.getText().toString(), feedback_contack.getText().toString());
					feedback_progressbar.setVisibility(View.VISIBLE);
					feedback_tv.setText("");
				}else {
					// 判断有无网络
					showDialog(R.drawable.ico_kl,
							getString(R.string.unavailable_network2),
							1);
				}
			
			}
			break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is consumed while sending, not only back.
		if (isSending == true) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Logger.d("ServiceConnection::onServiceConnected()");

			mIsBound = true;
			// The cast to HttpService.ServiceBinder requires the service to hand back that binder
			// type from onBind.
			mService = ((HttpService.ServiceBinder) service).getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Logger.d("ServiceConnection::onServiceDisconnected()");
			// Clearing mService means a later Feedback call needs a fresh connection.
			mService = null;
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		BfdAgent.onResume(this);
		// Paired with onPause under the same page label.
		BfdAgent.onPageStart(this,"意见反馈界面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this,"意见反馈界面");
	}
}
