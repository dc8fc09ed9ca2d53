/*
 * Lists contact details and copies one to the clipboard when its row is tapped, with a toast
 * confirming the copy. initialize binds the header and five clickable rows, and onClick picks the
 * text to copy: a constant for the first row, and the visible text of the row's label for the
 * other four. On API level 11 and up, the copy calls setText, looked up by reflection on the
 * object the clipboard service returns. Below that, it casts to the text ClipboardManager.
 * onResume and onPause report page start and end to a tracking agent.
 */
package com.normevio;

import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.common.utils.DeviceUtils;
import com.normevio.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout mAboutUs_header;
	private ImageView mHeader_back;
	private TextView mHeader_title;
	private RelativeLayout mAboutUs_weixin;
	private RelativeLayout mAboutUs_qq;
	/**
	 * The current text of this label is what the second row copies; the other _tv_ fields play the
	 * same part for their rows.
	 */
	private TextView mAboutUs_tv_qq;
	private RelativeLayout mAboutUs_baoliao;
	private TextView mAboutUs_tv_baoliao;
	private RelativeLayout mAboutUs_ad;
	private TextView mAboutUs_tv_ad;
	private RelativeLayout mAboutUs_liuliang;
	private TextView mAboutUs_tv_liuliang;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initialize();
	}
	
	@Override
	protected void init() {
		// Sets the base class's mIsTop flag to false for this screen.
		mIsTop =false;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.header_img_back:
				finish();
				break;
			case R.id.weixin:
				// Unlike the other rows, this row copies a constant rather than text read from its
				// layout.
				String weixinString = "demoaccount";
				// Compares the platform level from DeviceUtils with HONEYCOMB, API level 11, to
				// choose between the reflective call and the older cast.
				if(DeviceUtils.getSDKVersionInt()>=Build.VERSION_CODES.HONEYCOMB){
					  // the clipboard service is reached through reflection on newer platforms
					  Object clipboard = ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  try {
						  // getMethod finds a public setText taking a CharSequence on the runtime
						  // class of the service object. The String argument below fits that
						  // parameter type.
						  Method method = clipboard.getClass().getMethod("setText", CharSequence.class);
						  method.invoke(clipboard, weixinString);
						  // The toast appears only after invoke returns normally, so a failed copy
						  // shows no message.
						  Toast.makeText(ContactUsActivity.this, "成功复制了“demoaccount”微信公众帐号", Toast.LENGTH_SHORT).show();
					  } catch (NoSuchMethodException e) {
						  // Each of the four failures is logged at debug level with an empty
						  // message and then swallowed. The tap then ends with nothing copied and
						  // no feedback.
						  Logger.d("",e);
					  } catch (IllegalAccessException e) {
						  Logger.d("",e);
					  } catch (IllegalArgumentException e) {
						  Logger.d("",e);
					  } catch (InvocationTargetException e) {
						  Logger.d("",e);
					  }
				  }else{
					  @SuppressWarnings("deprecation")
					  ClipboardManager cm= (ClipboardManager) ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  // Below API level 11, the service is the text-only ClipboardManager, whose
					  // setText is called directly without reflection.
					  cm.setText(weixinString);
					  Toast.makeText(ContactUsActivity.this, "成功复制了“demoaccount”微信公众帐号", Toast.LENGTH_SHORT).show();
				  }
				break;
			case R.id.aboutus_qq:
				// Copies whatever the label shows at tap time. The toast text is a constant and
				// does not read the label.
				String qqString = mAboutUs_tv_qq.getText().toString();
				if(DeviceUtils.getSDKVersionInt()>=Build.VERSION_CODES.HONEYCOMB){
					  Object clipboard = ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  try {
						  Method method = clipboard.getClass().getMethod("setText", CharSequence.class);
						  // Same reflective lookup as the first row. The lookup is repeated on
						  // every tap rather than cached.
						  method.invoke(clipboard, qqString);
						  Toast.makeText(ContactUsActivity.this, "成功复制了“100000001”粉丝群号", Toast.LENGTH_SHORT).show();
					  } catch (NoSuchMethodException e) {
						  Logger.d("",e);
					  } catch (IllegalAccessException e) {
						  Logger.d("",e);
					  } catch (IllegalArgumentException e) {
						  Logger.d("",e);
					  } catch (InvocationTargetException e) {
						  Logger.d("",e);
					  }
				  }else{
					  @SuppressWarnings("deprecation")
					  ClipboardManager cm= (ClipboardManager) ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  cm.setText(qqString);
					  Toast.makeText(ContactUsActivity.this, "成功复制了“100000001”粉丝群号", Toast.LENGTH_SHORT).show();
				  }
				break;
			case R.id.aboutus_baoliao:
				// The third row repeats the same two paths with its own label, so a change to one
				// row's copy logic must be repeated in each case.
				String baoliaoString = mAboutUs_tv_baoliao.getText().toString();
				if(DeviceUtils.getSDKVersionInt()>=Build.VERSION_CODES.HONEYCOMB){
					  Object clipboard = ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  try {
						  Method method = clipboard.getClass().getMethod("setText", CharSequence.class);
						  method.invoke(clipboard, baoliaoString);
						  // Each row's confirmation toast is a fixed string, independent of the
						  // label text that was actually copied.
						  Toast.makeText(ContactUsActivity.this, "成功复制了“desk@company.example”邮箱", Toast.LENGTH_SHORT).show();
					  } catch (NoSuchMethodException e) {
						  Logger.d("",e);
					  } catch (IllegalAccessException e) {
						  Logger.d("",e);
					  } catch (IllegalArgumentException e) {
						  Logger.d("",e);
					  } catch (InvocationTargetException e) {
						  Logger.d("",e);
					  }
				  }else{
					  @SuppressWarnings("deprecation")
					  ClipboardManager cm= (ClipboardManager) ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  cm.setText(baoliaoString);
					  Toast.makeText(ContactUsActivity.this, "成功复制了“desk@company.example”邮箱", Toast.LENGTH_SHORT).show();
				  }
				break;
			case R.id.aboutus_ad:
				// The fourth row copies its own label through the same reflective or direct path
				// and shows its own fixed toast.
				String adString = mAboutUs_tv_ad.getText().toString();
				if(DeviceUtils.getSDKVersionInt()>=Build.VERSION_CODES.HONEYCOMB){
					  Object clipboard = ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  try {
						  Method method = clipboard.getClass().getMethod("setText", CharSequence.class);
						  method.invoke(clipboard, adString);
						  Toast.makeText(ContactUsActivity.this, "成功复制了“ads@company.example”邮箱", Toast.LENGTH_SHORT).show();
					  } catch (NoSuchMethodException e) {
						  Logger.d("",e);
					  } catch (IllegalAccessException e) {
						  Logger.d("",e);
					  } catch (IllegalArgumentException e) {
						  Logger.d("",e);
					  } catch (InvocationTargetException e) {
						  Logger.d("",e);
					  }
				  }else{
					  @SuppressWarnings("deprecation")
					  ClipboardManager cm= (ClipboardManager) ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  cm.setText(adString);
					  Toast.makeText(ContactUsActivity.this, "成功复制了“ads@company.example”邮箱", Toast.LENGTH_SHORT).show();
				  }
				break;
			case R.id.aboutus_liuliang:
				// The last row follows the same steps, reading the label found inside the
				// aboutus_liuliang row.
				String liuliangString = mAboutUs_tv_liuliang.getText().toString();
				if(DeviceUtils.getSDKVersionInt()>=Build.VERSION_CODES.HONEYCOMB){
					  Object clipboard = ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  try {
						  Method method = clipboard.getClass().getMethod("setText", CharSequence.class);
						  method.invoke(clipboard, liuliangString);
						  Toast.makeText(ContactUsActivity.this, "成功复制了“traffic@company.example”邮箱", Toast.LENGTH_SHORT).show();
					  } catch (NoSuchMethodException e) {
						  Logger.d("",e);
					  } catch (IllegalAccessException e) {
						  Logger.d("",e);
					  } catch (IllegalArgumentException e) {
						  Logger.d("",e);
					  } catch (InvocationTargetException e) {
						  Logger.d("",e);
					  }
				  }else{
					  @SuppressWarnings("deprecation")
					  ClipboardManager cm= (ClipboardManager) ContactUsActivity.this.getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
					  // On the older path, setText is called on the cast manager with no exception
					  // handling, unlike the reflective path.
					  cm.setText(liuliangString);
					  Toast.makeText(ContactUsActivity.this, "成功复制了“traffic@company.example”邮箱", Toast.LENGTH_SHORT).show();
				  }
				break;
		}
	}
	
	/**
	 * Must run after setContentView. The four labels are looked up inside their own rows, so each
	 * row layout must contain its label id, and the back icon and title are found inside the
	 * header.
	 */
	protected void initialize(){
		mAboutUs_header = (LinearLayout) findViewById(R.id.aboutus_header);
		mHeader_back = (ImageView) mAboutUs_header.findViewById(R.id.header_img_back);
		mHeader_back.setOnClickListener(this);
		mHeader_title = (TextView) mAboutUs_header.findViewById(R.id.header_tv_title);
		// The title is set in code rather than taken from the layout, and the same text is the
		// page name reported in onResume and onPause.
		mHeader_title.setText("关于我们");
		mAboutUs_weixin = (RelativeLayout) findViewById(R.id.weixin);
		mAboutUs_weixin.setOnClickListener(this);
		mAboutUs_qq = (RelativeLayout) findViewById(R.id.aboutus_qq);
		mAboutUs_qq.setOnClickListener(this);
		mAboutUs_tv_qq = (TextView) mAboutUs_qq.findViewById(R.id.aboutus_qq_tv);
		mAboutUs_baoliao = (RelativeLayout) findViewById(R.id.aboutus_baoliao);
		mAboutUs_baoliao.setOnClickListener(this);
		mAboutUs_tv_baoliao = (TextView) mAboutUs_baoliao.findViewById(R.id.aboutus_baoliao_tv);
		mAboutUs_ad = (RelativeLayout) findViewById(R.id.aboutus_ad);
		mAboutUs_ad.setOnClickListener(this);
		mAboutUs_tv_ad = (TextView) mAboutUs_ad.findViewById(R.id.aboutus_ad_tv);
		mAboutUs_liuliang = (RelativeLayout) findViewById(R.id.aboutus_liuliang);
		mAboutUs_liuliang.setOnClickListener(this);
		mAboutUs_tv_liuliang = (TextView) mAboutUs_liuliang.findViewById(R.id.aboutus_liuliang_tv);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reports resume and page start after super.onResume, using the same page name that
		// onPause ends with.
		BfdAgent.onResume(this);
		BfdAgent.onPageStart(this,"关于我们");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors onResume, reporting pause and page end with the same page name.
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this,"关于我们");
	}
}
