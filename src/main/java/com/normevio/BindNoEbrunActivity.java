/*
 * Creates a new account with a username, email and password, and links a third-party login to it
 * in the same request. The third-party openid, token, expiry, nickname and type come from the
 * launching Intent. Each of the three input rows restyles itself on focus change. The bind button
 * checks that every field is filled before bind sends the POST. The reply goes through
 * inflateContentViews: on success the returned user is stored in the UserEntityBean singleton and
 * the screen closes. A link forwards the same Intent to another screen.
 */
package com.normevio;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.bean.LoginBean;
import com.normevio.bean.UserEntityBean;
import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.DataRequestTask;
import com.normevio.http.HttpConnector;
import com.normevio.common.utils.Base64;

public class BindNoEbrunActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * The container rows for email, password and name, restyled by the focus listeners below.
	 */
	private LinearLayout bodyLayout,mailRe,passRe,nameRe;
	private EditText mailEd,passEd,nameEd;
	private TextView title;
	private LoginBean loginBean;
	private TextView text_back ;
	private ImageView passImg,mailImg,nameImg;
	private RelativeLayout bindUser,over;
	@Override
	protected void initialize() {
		// Same bar setup as BindHadEbrunActivity: the info bar is shown and there is no navigate
		// bar.
		mHideInfoBar = false;
		mHideTitleBar = true;
		mHasTitle = true;
		mHasNavigateBar = false;
		mShowBody = true;
	}

	@Override
	protected void checkHead() {
		if(mHasTitle) {
			LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View view = createHead();
			if(view != null) {
				mHeadLayout.addView(view, mainParams);
			}
		}
	}
	@Override
	protected View createHead() {
		// Shares the comments head layout. The centre title and back label are cleared and the
		// back label closes the screen through onClick.
		LinearLayout headLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.comments_head, null);
		title=(TextView)headLayout.findViewById(R.id.text_title_center);
		title.setText("");
		text_back = (TextView)headLayout.findViewById(R.id.text_back);
		text_back.setText("");
		text_back.setOnClickListener(this);
		return headLayout;
	}
	@Override
	protected View createLinearBody() {
		bodyLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.bind_no_ebrun, null);
		mailRe = (LinearLayout)bodyLayout.findViewById(R.id.bind_no_email_le);
		passRe = (LinearLayout)bodyLayout.findViewById(R.id.bind_no_password_le);
		nameRe = (LinearLayout)bodyLayout.findViewById(R.id.bind_no_name_le);
		mailImg = (ImageView)bodyLayout.findViewById(R.id.bind_no_email_img);
		passImg = (ImageView)bodyLayout.findViewById(R.id.bind_no_password_img);
		nameImg = (ImageView)bodyLayout.findViewById(R.id.bind_no_name_img);
		mailEd = (EditText)bodyLayout.findViewById(R.id.bind_no_emial);
		passEd = (EditText)bodyLayout.findViewById(R.id.bind_no_password);
		nameEd = (EditText)bodyLayout.findViewById(R.id.bind_no_name);
		// Despite its field name, bindUser is the view with the register id, which onClick treats
		// as the link to another screen. The view named over is the one that sends the bind
		// request.
		bindUser = (RelativeLayout)bodyLayout.findViewById(R.id.bind_no_register_new);
		over = (RelativeLayout)bodyLayout.findViewById(R.id.bind_no_bind);
		bindUser.setOnClickListener(this);
		over.setOnClickListener(this);
		
		// Unfocused, the email row gets the normal icon and background and a grey hint. Focused,
		// it gets the pressed icon, the selected background and a #384587 hint. Only the hint
		// colour changes.
		mailEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					mailImg.setBackgroundResource(R.drawable.ebrun_email_up);
					mailRe.setBackgroundResource(R.drawable.ebrun_editor_normal);
					mailEd.setHint(Html.fromHtml("<font color='#999999'>\u90ae\u7bb1</font>"));
				}else if (hasFocus) {
					mailImg.setBackgroundResource(R.drawable.ebrun_email_down);
					mailRe.setBackgroundResource(R.drawable.ebrun_editor_selected);
					mailEd.setHint(Html.fromHtml("<font color='#384587'>\u90ae\u7bb1</font>"));
				}
			}
		});
		// The password row follows the same unfocused and focused rule with its own icons.
		passEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					passImg.setBackgroundResource(R.drawable.ebrun_password_up);
					passRe.setBackgroundResource(R.drawable.ebrun_editor_normal);
					passEd.setHint(Html.fromHtml("<font color='#999999'>\u5bc6\u7801</font>"));
				}else if (hasFocus) {
					passImg.setBackgroundResource(R.drawable.ebrun_password_down);
					passRe.setBackgroundResource(R.drawable.ebrun_editor_selected);
					passEd.setHint(Html.fromHtml("<font color='#384587'>\u5bc6\u7801</font>"));
				}
			}
		});
		// The name row follows the same rule, using the name icons.
		nameEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					nameImg.setBackgroundResource(R.drawable.ebrun_name_up);
					nameRe.setBackgroundResource(R.drawable.ebrun_editor_normal);
					nameEd.setHint(Html.fromHtml("<font color='#999999'>\u7528\u6237\u540d</font>"));
				}else if (hasFocus) {
					nameImg.setBackgroundResource(R.drawable.ebrun_name_down);
					nameRe.setBackgroundResource(R.drawable.ebrun_editor_selected);
					nameEd.setHint(Html.fromHtml("<font color='#384587'>\u7528\u6237\u540d</font>"));
				}
			}
		});
		return bodyLayout;
	}
	/**
	 * Sends the third-party fields from the Intent together with the new account's username, email
	 * and password. The shared paramsMap is cleared first so no earlier keys are sent.
	 */
	protected void bind() {
		paramsMap.clear();
		// The extra is read as "open_id" but posted as "openid", matching BindHadEbrunActivity.
		paramsMap.put("openid", getIntent().getStringExtra("open_id"));
		paramsMap.put("access_token", getIntent().getStringExtra("access_token"));
		paramsMap.put("expires_in", getIntent().getStringExtra("expires_in"));
		paramsMap.put("nick_name", getIntent().getStringExtra("nick_name"));
		paramsMap.put("type", getIntent().getStringExtra("type"));
		paramsMap.put("username", nameEd.getText().toString().trim());
		paramsMap.put("email",mailEd.getText().toString().trim());
		// The password is trimmed, turned into default-charset bytes and Base64-encoded before
		// sending.
		paramsMap.put("password",Base64.encode((""+passEd.getText().toString().trim()+"").getBytes()));
		// Flag "1" sets this request apart from the flag "2" request for an existing account.
		paramsMap.put("flag", "1");
		mRequestTask = new DataRequestTask(this);
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, 129000, paramsMap);
	
	}
	@Override
	public void inflateContentViews(Object obj) {
		mIsConnected = true;
		// The cast assumes the task always delivers a LoginBean to this screen.
		loginBean = (LoginBean)obj;
		// A non-empty username in the reply means the account was created and bound.
		if(loginBean.getUsername() != null && !loginBean.getUsername().equals("")) {
			 Toast.makeText(BindNoEbrunActivity.this, "", Toast.LENGTH_LONG).show(); 
			 // The new user's name and uid go into the singleton, which is marked saved and valid
			 // and persisted before the screen finishes.
			 UserEntityBean userBean = UserEntityBean.getInstance();
			 userBean.setUsername(loginBean.getUsername());
			 userBean.setUserid(loginBean.getUid());
			 userBean.setSave(true);
			 userBean.setValid(true);
			 userBean.save(userBean);
			 finish();
			 
		}else {
			// On failure, the server message is shown and the typed values stay for a retry.
			Toast.makeText(BindNoEbrunActivity.this, loginBean.getMsg(), Toast.LENGTH_LONG).show();
		}
		
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.bind_no_register_new) {
			// The same Intent, with its third-party extras, is passed on, and this screen closes
			// so back does not return to it.
			Intent intent = getIntent();
			startActivity("", 0, intent);
			finish();
		}else if (v.getId()==R.id.bind_no_bind) {
			// All three raw fields must be non-empty. One empty field is enough to show a toast
			// and skip the request.
			if (mailEd.getText().toString().equals("")||nameEd.getText().toString().equals("")||passEd.getText().toString().equals("")) {
				 Toast.makeText(BindNoEbrunActivity.this, "", Toast.LENGTH_LONG).show(); 
			}else {
				bind();
			}
		}else if (v.getId()==R.id.text_back) {
			finish();
		}
	}

	

}
