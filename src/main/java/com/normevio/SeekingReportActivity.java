/*
 * Collects a report text and a contact entry, validates them, and submits both through a bound
 * HttpService, showing the outcome in a prompt window anchored on the header. onCreate builds the
 * views and starts the asynchronous bind, and mService is filled only once the ServiceConnection
 * reports the connection. A send click runs check() and then seekingReport(), which hands
 * mCallback to the service. The callback clears isSending and posts its view changes through
 * mUIHandler, and onKeyDown swallows keys until then.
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

import com.brarizo.mobile.BfdAgent;
import com.normevio.http.ErrorInfo;
import com.normevio.service.HttpService;
import com.normevio.service.IHttpServiceCallback;
import com.normevio.util.Logger;
import com.normevio.util.Utils;

public class SeekingReportActivity extends BaseActivityForList implements View.OnClickListener{

	private LinearLayout mSeekreport_header;
	private ImageView mHeader_img_back;
	private TextView mHeader_tv_title;
	private TextView mHeader_tv_right;
	private TextView mBusiness_subscribe;
	private ProgressBar mBusiness_subscribe_progressbar;

	private EditText content;

	private ImageView clear_contack;
	private EditText contact_information;

	private boolean mIsBound;
	private HttpService mService;
	/**
	 * Set in onClick just before the request starts and cleared first thing in the callback;
	 * volatile, so the cleared value is seen where onClick and onKeyDown read it.
	 */
	private volatile boolean isSending = false;
	// handler to update the UI
	private final Handler mUIHandler = new Handler();
	/**
	 * Only ErrorInfo results change the views. Code 103 takes the success display, restores the
	 * label and finishes the screen 2000 ms later. Any other code restores the button and shows
	 * the failure prompt. A result of any other type only clears isSending.
	 */
	private final IHttpServiceCallback mCallback = new IHttpServiceCallback() {
		@Override
		public void onHttpReqCompleted(Object result) {
			isSending = false;
			if (result instanceof ErrorInfo) {
				ErrorInfo err = (ErrorInfo) result;
				if (err.getErrorCode() == 103) {
					mUIHandler.post(new Runnable() {
						public void run() {
							mBusiness_subscribe_progressbar.setVisibility(View.GONE);
							mBusiness_subscribe.setText("发送");	//订阅按钮文字显示为原来的文字
							Utils.showPromptWindow(SeekingReportActivity.this, mSeekreport_header, "发送成功", 1);
							// Created inside a Runnable that runs on mUIHandler's thread, so the
							// delayed finish is queued on that same thread.
							new Handler().postDelayed(new Runnable(){
								public void run() {
									SeekingReportActivity.this.finish();
								}
							}, 2000);
						}
					});
				} else {
					mUIHandler.post(new Runnable() {
						public void run() {
							mBusiness_subscribe_progressbar.setVisibility(View.GONE);
							mBusiness_subscribe.setText("发送");	//订阅按钮文字显示为原来的文字
							// Only this branch forces the button visible again; the success branch
							// leaves its visibility as it was.
							mBusiness_subscribe.setVisibility(View.VISIBLE);
							Utils.showPromptWindow(SeekingReportActivity.this, mSeekreport_header, "发送失败", 2);
						}
					});
					
				}
			}
		}
	};
	
	private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName cn, IBinder binder) {
            Logger.d("ServiceConnection::onServiceConnected()");
            // mService is set only here. mIsBound is set when bindService is called, so onDestroy
            // unbinds even if this callback never ran.
            mIsBound = true;
            mService = ((HttpService.ServiceBinder) binder).getService();
        }
        
        @Override
        public void onServiceDisconnected(ComponentName cn) {
            Logger.d("ServiceConnection::onServiceDisconnected()");
            // mService is null from here until the next onServiceConnected, but mIsBound stays
            // true, so onDestroy still unbinds.
            mService = null;
        }
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seekingreport);
		initialize();
		// The bind completes asynchronously, so mService is null until onServiceConnected runs,
		// and seekingReport needs it set.
		bindService(new Intent(getApplicationContext(), HttpService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
		mIsBound = true;
	}
	
	@Override
    protected void onStop() {
        Logger.d("SeekingReportActivity::onStop()");
        super.onStop();
    }
    
	@Override
	protected void onDestroy() {
		Logger.d("SeekingReportActivity::onDestory()");
		// unbindService runs whenever bindService was called, even if the connection never completed.
		if(mIsBound){
			unbindService(mServiceConnection);
			mIsBound = false;
		}
		super.onDestroy();
	}

	@Override
    protected void init() {
        // Sets the inherited mIsTop flag to false for this screen.
        mIsTop = false;
    }

	private void initialize(){
		mSeekreport_header = (LinearLayout) findViewById(R.id.seekreport_header);
		// Header views are looked up inside mSeekreport_header, so their ids resolve only within
		// that header layout.
		mHeader_img_back = (ImageView) mSeekreport_header.findViewById(R.id.header_img_back);
		mHeader_img_back.setOnClickListener(this);
		mHeader_tv_title = (TextView) mSeekreport_header.findViewById(R.id.header_tv_title);
		mHeader_tv_title.setText("求报道");
		mHeader_tv_right = (TextView) mSeekreport_header.findViewById(R.id.header_tv_right);
		mHeader_tv_right.setText("说明");
		mHeader_tv_right.setOnClickListener(this);
		mBusiness_subscribe = (TextView) findViewById(R.id.business_subscribe);
		mBusiness_subscribe.setOnClickListener(this);
		mBusiness_subscribe_progressbar = (ProgressBar) findViewById(R.id.business_subscribe_progressbar);

		clear_contack = (ImageView) findViewById(R.id.clear_contact);
		clear_contack.setOnClickListener(this);
		content = (EditText) findViewById(R.id.content);
		content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The test is untrimmed, so spaces alone still give the active style; check()
				// trims and rejects such text when sending.
				if (!"".equals(content.getText().toString())) {
					mBusiness_subscribe.setBackgroundResource(R.anim.cnr_login_tv_bg_s);
					mBusiness_subscribe.setTextColor(Color.parseColor("#ffffff"));
				}else{
					mBusiness_subscribe.setBackgroundResource(R.anim.cnr_login_tv_bg);
					mBusiness_subscribe.setTextColor(Color.parseColor("#1d71da"));
				}
			}
		});

		contact_information = (EditText) findViewById(R.id.contact_information);
		contact_information.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows only while the contact field holds text; clicking it
				// empties the field, which hides the icon again.
				if ("".equals(contact_information.getText().toString())) {
					clear_contack.setVisibility(View.GONE);
				}else{
					clear_contack.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Sends caller-supplied strings through mService.feedback with the same device fields as
	 * seekingReport, and reports back through mCallback.
	 */
	private void Feedback(String content, String contact){
		mService.feedback(content, contact, Build.MODEL, Build.VERSION.SDK, mCallback);
	}
	
	private void seekingReport(){
		// Reads both fields untrimmed at call time and adds the device model and SDK string; the
		// result comes back through mCallback.onHttpReqCompleted.
		mService.seekingReport(content.getText().toString(), contact_information.getText().toString(),Build.MODEL, Build.VERSION.SDK, mCallback);
	}
	
	private void showMsg(){
		// Repeats the callback's success display, but also empties content, which makes
		// afterTextChanged return the button to its idle style.
		Utils.showPromptWindow(SeekingReportActivity.this, mSeekreport_header,"发送成功", 1);
		content.setText("");
		mBusiness_subscribe.setText("发送");	//订阅按钮文字显示为原来的文字
		mBusiness_subscribe_progressbar.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable(){
			public void run() {
				SeekingReportActivity.this.finish();
			}
		}, 2000);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_img_back:
			finish();
			break;
		case R.id.business_subscribe:
			// The empty-content test comes first, so an empty field ignores the click with no
			// prompt; only check() explains a refusal.
			if(!isSending && !"".equals(content.getText().toString())){
				if(check()){
					// Set before the request, so further send clicks and all key presses are
					// ignored until the callback clears it.
					isSending = true;
					seekingReport();
					// The progress bar replaces the label only after the request has been handed
					// to the service.
					mBusiness_subscribe_progressbar.setVisibility(View.VISIBLE);
					mBusiness_subscribe.setText("");	//订阅按钮文字显示为空
				}
			}
			break;
		case R.id.clear_contact:
			contact_information.setText("");
			break;
		case R.id.header_tv_right:
			// Opens the explanation screen without finishing this one, so Back returns here.
			Intent intent = new Intent(SeekingReportActivity.this, ExplainActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Runs three tests in order, network, trimmed content, trimmed contact, and prompts only for
	 * the first that fails. Example: with network and content "  ", the empty-content prompt
	 * shows, false is returned, and contact is not examined.
	 */
	protected boolean check() {
		boolean flag = false;
		// 没有网络时
		if (!isNetConnected()) {
			Utils.showPromptWindow(SeekingReportActivity.this, mSeekreport_header,"网络不给力，请稍后再试", 2);
		} else if (content.getText().toString() != null && "".equals(content.getText().toString().trim())) {
			Utils.showPromptWindow(SeekingReportActivity.this, mSeekreport_header,"报道内容不能为空", 3);
		} else if (contact_information.getText().toString() != null && "".equals(contact_information.getText().toString().trim())) {
			Utils.showPromptWindow(SeekingReportActivity.this, mSeekreport_header,"联系方式不能为空", 3);
		}else {
			flag = true;
		}
		return flag;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a request is outstanding every key event, Back included, is consumed, so keys
        // cannot leave the screen until the callback clears isSending.
        if (isSending) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	
	 @Override
	    protected void onResume() {
	        super.onResume();
	        // Page start and resume are reported under the page name; onPause reports the matching
	        // end and pause.
	        BfdAgent.onResume(this);
	        BfdAgent.onPageStart(this, "求报道");
	    }

	    @Override
	    protected void onPause() {
	        super.onPause();
	        BfdAgent.onPause(this);
	        BfdAgent.onPageEnd(this, "求报道");
	    }

}
