/*
 * Shows a static explanation screen with a header back button and a contact text that, when
 * tapped, copies a fixed email string to the clipboard and confirms with a toast. initialize wires
 * both views to this activity's onClick, which dispatches on the clicked view's id. On API level
 * 11 and above the clipboard's setText(CharSequence) is called through reflection; below that the
 * service is cast to the legacy android.text.ClipboardManager and called directly.
 */
package com.normevio;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.common.utils.DeviceUtils;
import com.normevio.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ExplainActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout mExplain_header;
	private ImageView mHeader_back;
	private TextView mHeader_title,mEmail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_explain);
		initialize();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_img_back:
			finish();
			break;
		case R.id.email:
			String text = "news@site.example";
			// From API 11 the service object is used without a cast and setText is looked up by
			// name; if the lookup or invocation throws, the exception is only logged and no toast
			// appears.
			if (DeviceUtils.getSDKVersionInt() >= 11) {
				Object clipboard = getApplicationContext().getSystemService(
						Context.CLIPBOARD_SERVICE);
				try {
					Method method = clipboard.getClass().getMethod("setText",
							java.lang.CharSequence.class);

					method.invoke(clipboard, text);

					Toast.makeText(this, "成功复制了邮箱news@site.example", Toast.LENGTH_SHORT)
							.show();
				} catch (NoSuchMethodException e) {
					Logger.d("", e);
				} catch (IllegalAccessException e) {
					Logger.d("", e);
				} catch (IllegalArgumentException e) {
					Logger.d("", e);
				} catch (InvocationTargetException e) {
					Logger.d("", e);
				}

			} else {

				// Below API 11 the service is cast straight to the legacy clipboard type imported
				// here.
				ClipboardManager cm = (ClipboardManager) getApplicationContext()
						.getSystemService(Context.CLIPBOARD_SERVICE);

				cm.setText(text);
				Toast.makeText(this, "成功复制了邮箱news@site.example", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	protected void initialize() {
		mExplain_header = (LinearLayout) findViewById(R.id.explain_header);
		// Back and title views are looked up inside the header layout rather than the whole
		// window, so these ids resolve within that header.
		mHeader_back = (ImageView) mExplain_header.findViewById(R.id.header_img_back);
		mHeader_back.setOnClickListener(this);
		mHeader_title = (TextView) mExplain_header.findViewById(R.id.header_tv_title);
		mHeader_title.setText("说明");
		mEmail = (TextView) findViewById(R.id.email);
		mEmail.setOnClickListener(this);
	}
	
	/**
	 * Clears the mIsTop flag inherited from BaseActivity, which is where its effect lives.
	 */
	protected void init() {
		mIsTop = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause calls under the same page label, so both labels must stay
		// identical.
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this,"求报道-说明");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this,"求报道-说明");
	}
}
