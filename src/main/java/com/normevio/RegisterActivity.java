/*
 * Builds a registration screen from a header with a back link and a body with email, password and
 * nickname fields, then posts those values as a form request. initialize sets inherited flags,
 * checkHead puts the header from createHead into mHeadLayout, and createLinearBody inflates the
 * body and wires a focus listener to each field. A click on over_register runs registerData, which
 * fills the inherited paramsMap and starts a DataRequestTask. inflateContentViews then reads a
 * FeedBackBean: on code "103" it saves the user and closes, and on any other code it shows the
 * message.
 */
package com.normevio;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.bean.FeedBackBean;
import com.normevio.bean.UserEntityBean;
import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.DataRequestTask;
import com.normevio.http.HttpConnector;
import com.normevio.common.utils.Base64;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout bodyLayout;
	private RelativeLayout over_register;
	private TextView title, text_back;
	private LinearLayout mailRe, passRe, nameRe;
	private TextView mailT, passT, nameT;
	private EditText mailE, passE, nameE;
	private String email, passWord, userName;
	/**
	 * Keeps the last response so its code and message can be read after the request.
	 */
	private FeedBackBean feedBackBean;

	@Override
	protected void initialize() {
		// Inherited display flags; mHasTitle is the one checkHead below reads, so clearing it
		// leaves the screen without a header.
		mHideInfoBar = false;
		mHideTitleBar = true;// 标题栏
		mHasTitle = true;
		mHasNavigateBar = false;
		mShowBody = true;
	}

	@Override
	protected void checkHead() {
		if (mHasTitle) {
			LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View view = createHead();
			// A null header is skipped rather than added.
			if (view != null) {
				mHeadLayout.addView(view, mainParams);
			}
		}
	}

	@Override
	protected View createHead() {
		LinearLayout headLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.comments_head, null);
		title = (TextView) headLayout.findViewById(R.id.text_title_center);
		title.setText("");
		text_back = (TextView) headLayout.findViewById(R.id.text_back);
		text_back.setText("");
		// The back label routes through onClick, which finishes the activity.
		text_back.setOnClickListener(this);
		return headLayout;
	}

	@Override
	protected View createLinearBody() {
		bodyLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.register_body, null);
		over_register = (RelativeLayout) bodyLayout
				.findViewById(R.id.over_register);
		over_register.setOnClickListener(this);
		// 邮箱
		mailRe = (LinearLayout) bodyLayout.findViewById(R.id.register_email_le);
		// 密码
		passRe = (LinearLayout) bodyLayout
				.findViewById(R.id.register_password_le);
		// 昵称
		nameRe = (LinearLayout) bodyLayout.findViewById(R.id.register_name_le);
		mailT = (TextView) bodyLayout.findViewById(R.id.register_email_img);
		passT = (TextView) bodyLayout.findViewById(R.id.register_password_img);
		nameT = (TextView) bodyLayout.findViewById(R.id.register_name_img);
		mailE = (EditText) bodyLayout.findViewById(R.id.register_mial_edit);
		passE = (EditText) bodyLayout.findViewById(R.id.register_password_ed);
		nameE = (EditText) bodyLayout.findViewById(R.id.register_name_ed);
		// Each field's focus listener switches its label colour, container background and hint
		// between two colour sets, so the focused field stands out and losing focus restores the
		// plain set.
		mailE.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false) {
					mailT.setText(Html.fromHtml("<font color='#999999'>邮箱</font>"));
					mailRe.setBackgroundResource(R.drawable.ebrun_editor_normal);
					mailE.setHint(Html
							.fromHtml("<font color='#999999'>请输入你常用的邮箱地址</font>"));
				} else if (hasFocus == true) {
					mailT.setText(Html.fromHtml("<font color='#384587'>邮箱</font>"));
					mailRe.setBackgroundResource(R.drawable.ebrun_editor_selected);
					mailE.setHint(Html
							.fromHtml("<font color='#384587'>请输入你常用的邮箱地址</font>"));
				}
			}
		});
		passE.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false) {
					passT.setText(Html.fromHtml("<font color='#999999'>密码</font>"));
					passRe.setBackgroundResource(R.drawable.ebrun_editor_normal);
					passE.setHint(Html.fromHtml("<font color='#999999'>输入密码</font>"));
				} else if (hasFocus == true) {
					passT.setText(Html.fromHtml("<font color='#384587'>密码</font>"));
					passRe.setBackgroundResource(R.drawable.ebrun_editor_selected);
					passE.setHint(Html.fromHtml("<font color='#384587'>输入密码</font>"));
				}
			}
		});
		nameE.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus == false) {
					nameT.setText(Html.fromHtml("<font color='#999999'>昵称</font>"));
					nameRe.setBackgroundResource(R.drawable.ebrun_editor_normal);
					nameE.setHint(Html.fromHtml("<font color='#999999'>输入你的昵称</font>"));
				} else if (hasFocus == true) {
					nameT.setText(Html.fromHtml("<font color='#384587'>昵称</font>"));
					nameRe.setBackgroundResource(R.drawable.ebrun_editor_selected);
					nameE.setHint(Html.fromHtml("<font color='#384587'>输入你的昵称</font>"));
				}
			}
		});
		return bodyLayout;
	}

	protected void registerData() {
		// Values are trimmed, so an entry of only spaces is sent as an empty string; no field is
		// checked before the request.
		email = mailE.getText().toString().trim();
		passWord = passE.getText().toString().trim();
		userName = nameE.getText().toString().trim();
		// paramsMap is shared with the base class and reused, so it is cleared to drop keys left
		// from any earlier request.
		paramsMap.clear();
		paramsMap.put("username", userName);
		// The password is sent Base64-encoded, while the trimmed plain value stays in passWord for
		// the saved user.
		paramsMap.put("password", Base64.encode(("" + passWord + "").getBytes()));
		paramsMap.put("email", email);
		// A new task is built for each click, with API type, POST, the number 126000 and the form
		// as its arguments.
		mRequestTask = new DataRequestTask(this);
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST,
				126000, paramsMap);
	}

	@Override
	public void inflateContentViews(Object result) {
		mIsConnected = true;
		if (result instanceof FeedBackBean) {
			feedBackBean = (FeedBackBean) result;
			// On code "103" the shared UserEntityBean is filled, marked saved and valid,
			// persisted, and the screen closes.
			if (feedBackBean.getCode().equals("103")) {
				Toast.makeText(this, "", Toast.LENGTH_LONG).show();
				UserEntityBean userBean = UserEntityBean.getInstance();
				userBean.setPassword(passWord);
				// The name is read again from the field without trimming, unlike the trimmed
				// userName that was sent; the response message becomes the user id.
				userBean.setUsername(nameE.getText().toString());
				userBean.setUserid(feedBackBean.getMsg());
				userBean.setSave(true);
				userBean.setValid(true);
				userBean.save(userBean);
				finish();
			} else {
				Toast.makeText(this, feedBackBean.getMsg(), Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by view id; any other id does nothing.
		if (v.getId() == R.id.over_register) {
			registerData();
		} else if (v.getId() == R.id.text_back) {
			this.finish();
		}
	}
}
