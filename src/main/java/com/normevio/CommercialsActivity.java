/*
 * Splash screen that shows a cached image for about two seconds, then opens screen 100000 and
 * finishes. initialize starts a background thread that sleeps 2000 ms and then sends message 15 to
 * handler on the main thread, where the next screen is launched. createScrollBody picks the image
 * file named after the last path segment of the saved URL in SDCardImg. It falls back to the
 * bundled drawable when the URL is empty or the file is missing or empty.
 */
package com.normevio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.DataRequestTask;
import com.normevio.http.HttpConnector;
import com.normevio.tools.Logger;

import java.io.File;

/**
 * 
 * 广告
 * */
public class CommercialsActivity extends BaseActivity {
	private ImageView layout;
	/**
	 * Directory where downloaded images are cached, under external storage.
	 */
	private String SDCardImg=Environment.getExternalStorageDirectory().getPath()+"/ebrun/cache/pics/";
	private String imgName;
	
	@Override
	protected void initialize() {
		mHideInfoBar = false;
		mHideTitleBar = true;
		mHasTitle = false;
		mHasNavigateBar = false;
		mShowBody = true;
		mIsTop = false;
		
		new Thread(){
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}finally{
					// Sending from finally means an interrupted sleep still moves on to the next
					// screen.
					Message msg =new Message();
					msg.what=15;
					handler.sendMessage(msg);
					
				}
				
			}
		}.start();
	}
	
	@Override
	protected View createScrollBody() {
		RelativeLayout mainBg =(RelativeLayout) super.findViewById(R.id.frame);
		layout = new ImageView(this);
		String imgUrlString=getDataInShared("indexImgUrl", "imgUrl");
		// Keeps the text after the last slash, so "a/b/c.png" becomes "c.png".
		imgName=imgUrlString.substring(imgUrlString.lastIndexOf("/")+1);
		if(imgUrlString!= null && !imgUrlString.equals("")){
			File imgFile = new File(SDCardImg+imgName);
			// A zero-length file counts as missing, so a failed download shows the default image.
			if(!imgFile.exists()||imgFile.length()==0){
				layout.setBackgroundResource(R.drawable.indeximage);
			}else{
				
				Bitmap bitmap = BitmapFactory.decodeFile(SDCardImg+imgName);
				Drawable drawable = new BitmapDrawable(bitmap);
				layout.setBackgroundDrawable(drawable);
			}
			
		}else{
			layout.setBackgroundResource(R.drawable.indeximage);
		}
		// Sized to the full display width and height.
		LinearLayout.LayoutParams linParam = new LinearLayout.LayoutParams(mDisplayMetrics.widthPixels,mDisplayMetrics.heightPixels);
		mainBg.addView(layout,linParam);
		
		// Returns null because the image is added straight to the frame view.
		return null;
	}
	
	// the lists' categories, which DataRequestTask keeps for CaseActivity's tabs
	@Override
	protected void requestNetData() {
		mRequestTask = new DataRequestTask(this);
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_GET, 103000, paramsMap);
	}

	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==15 ){
				Logger.d("执行一遍 ");
				Intent intent = new Intent();
				startActivity("100000",
						0, intent);
				CommercialsActivity.this.finish();
			}
			
		}
	};
}
