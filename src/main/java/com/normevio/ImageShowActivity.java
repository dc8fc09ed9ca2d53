/*
 * Shows a full-screen image named by the "img_url" extra. The last path segment of that value
 * names a file in a cache directory on external storage, and a bundled asset image is used instead
 * when storage is not mounted or the cached file is missing or empty. The decoded bitmap is scaled
 * by BitmapUtil.getBitmap to the screen size and handed to DragImageView. A layout listener later
 * gives that view the screen height minus the status bar. Saving copies the cached file, whose
 * path is kept in mFileFrom, into a picture directory under the same file name.
 */
package com.normevio;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brarizo.mobile.BfdAgent;
import com.normevio.util.BitmapUtil;
import com.normevio.common.utils.FileUtils;
import com.normevio.util.Logger;
import com.normevio.view.DragImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageShowActivity extends BaseActivity implements View.OnClickListener{

	private DragImageView mImageView;
    /**
     * Static, so it is shared by all instances and overwritten by each onCreate.
     */
    static String mUrl; 
	private String mFileFrom;
	private ImageView mBack;
	private RelativeLayout mSave;
	private ViewTreeObserver mViewTreeObserver;
	private int mState_height;
	private Bitmap mBitmap;
	private int mScreenWidth;
	private int mScreenHeight;
	private String mFileName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_show);
		
		mImageView = (DragImageView)findViewById(R.id.image_view);
		mUrl = getIntent().getStringExtra("img_url");
		mBack = (ImageView) findViewById(R.id.image_back);
		mBack.setOnClickListener(this);
		mSave = (RelativeLayout) findViewById(R.id.image_save);
		mSave.setOnClickListener(this);
		
		WindowManager manager = getWindowManager();
        mScreenWidth = manager.getDefaultDisplay().getWidth();
        mScreenHeight = manager.getDefaultDisplay().getHeight();
		 
		InputStream in = null;
		try {
			// For "a/b/pic.jpg" the last slash is at index 3, giving "pic.jpg"; with no slash
			// lastIndexOf returns -1 and the whole string becomes the name.
			int length_target = mUrl.lastIndexOf("/");
			mFileName = mUrl.substring(length_target+1);
			
			File f;				
			if(!FileUtils.sdCardMounted()){
				f = new File("file:///android_asset/gallery_ebrun.png");
			}else{
				f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/ebrun/cache/pics/"+mFileName);
				// mFileFrom is set only in this branch, so with storage unmounted it stays null
				// and saving does nothing.
				mFileFrom = f.getAbsolutePath();
			}
			
			if(f.exists()){
				in = new FileInputStream(f);
				// Reads at most 1024 bytes only to test that the file is non-empty; read returns
				// -1 on an empty file, which is then deleted and replaced by the asset. The stream
				// is reopened because the test read consumed bytes.
				byte[] buffer = new byte[1024];
				int leng = in.read(buffer);
				in.close();
				if (leng > 0) {
					in = new FileInputStream(f);
				} else {
					in = getResources().getAssets().open("gallery_ebrun.png");
					f.delete();
				}
				
			}else{
				in = getResources().getAssets().open("gallery_ebrun.png");
			}
			
	        BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inInputShareable = true;
            options.inPurgeable = true;
            mBitmap = BitmapFactory.decodeStream(in, null, options);
			
			mBitmap = BitmapUtil.getBitmap(mBitmap, mScreenWidth, mScreenHeight);
			
		} catch (IOException e) {
			Logger.d("", e);
		}
		// Closes whichever stream was last opened, including after an IOException.
		if(in!=null){
			try {
				in.close();
			} catch (IOException e) {
				Logger.d("", e);
			}
		}
		
		mImageView.setImageBitmap(mBitmap);
		mImageView.setmActivity(this);
		
		mViewTreeObserver = mImageView.getViewTreeObserver();
		mViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					public void onGlobalLayout() {
						// The zero check limits the work to the first layout pass that reports a
						// nonzero top. For a 1920-pixel screen with a 72-pixel status bar, the
						// view gets a height of 1848.
						if (mState_height == 0) {
							// 获取状况栏高度
							Rect frame = new Rect();
							getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
							mState_height = frame.top;

							mImageView.setScreen_H(mScreenHeight- mState_height);
							mImageView.setScreen_W(mScreenWidth);

						}
					}
				});

	}
	
	@Override
	protected void init() {
		mIsTop = false;
	}
	
	/**
	 * 将文件从原来的地址复制到新的地址
	 */
	private boolean copy(String fileFrom, String fileTo) {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(fileFrom);
			out = new FileOutputStream(fileTo);
			byte[] bt = new byte[1024];
			int count;
			// read returns -1 at end of file, which ends the loop.
			while ((count = in.read(bt)) > 0) {
				out.write(bt, 0, count);
			}
			in.close();
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	private void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				Logger.d("", e);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_back:
			finish();
			break;
		case R.id.image_save:
			
			File path = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()+"/ebrun"+"/MyPicture/");
			if (!path.exists()) {
				path.mkdirs();
			}
			if (mFileName != null && !mFileName.equals("")) {
				File f = new File(path, mFileName);
				// No toast is shown when mFileFrom is null or the copy fails.
				if (mFileFrom != null && copy(mFileFrom, f.getAbsolutePath())) {
					Toast.makeText(this, "成功保存到" + path.getAbsolutePath(), Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BfdAgent.onResume(this);
		// Paired with onPause under the same page label.
		BfdAgent.onPageStart(this,"显示图片界面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		BfdAgent.onPause(this);
		BfdAgent.onPageEnd(this,"显示图片界面");
	}
	
}
