/*
 * Static helpers for an Android app: regex checks of e-mail and phone strings, toasts, a prompt
 * popup that shows briefly at the top of a parent view, and a file cache of article content.
 * putContent and getContent write and read one ".htm" file per article id in the directory chosen
 * by getCacheDir: external storage when it is mounted, otherwise the app's internal cache dir.
 * Before each write, putContent deletes files older than 30 days. If the directory is then over
 * its size limit, or the card is low on free space, it deletes the oldest 40% plus one file and
 * their provider rows. Reads refresh a file's modified time, and that time drives both expiry and
 * eviction order. Both prompt overloads share lastPopupWindow, so showing a new prompt dismisses
 * the previous one.
 */
package com.normevio.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StatFs;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.R;
import com.normevio.provider.Normevio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	private static final String CHARSET = "UTF-8";
	// 30 days
	private static final long VALID_TIME = (long) 1000 * 3600 * 24 * 30;
	/**
	 * Size limit that removeCache applies to the cache directory when no SD card is mounted.
	 */
	private static final long CACHE_SIZE_ON_INTERNAL_STOREAGE = 10 * 1024 * 1024;
	private static final int MB = 1024 * 1024;
	/**
	 * Size limit that removeCache applies to the cache directory when the SD card is mounted.
	 */
	private static final long CACHE_SIZE_ON_SD = 100 * MB;
	/**
	 * Both putContent and removeCache compare freeSpaceOnSd against this 20 MB floor.
	 */
	private static final long FREE_SD_SPACE_NEEDED_TO_CACHE = 20 * MB; 
	/**
	 * Relative to the external storage root; getCacheDir appends it after a separator.
	 */
	private static String ARTICLE_CONTENT_CACHE_DIR_ON_SD = "ebrun/cache/articleContents";
	private static String ARTICLE_CONTENT_CACHE_DIR_ON_INTERNAL_STOREAGE = "articleContents";
	private static String ARTICLE_CONTENT_FILE_EXT_NAME = ".htm";
	
	// 正则表达式验证邮箱
	public static boolean isEmail(String strEmail) {
		// matches() needs the whole string to fit: a local part and a domain of letters, digits,
		// '_' or '-', then one or more groups that are each a dot followed by exactly one such
		// character. The pattern is compiled again on every call.
		String strPattern = "^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.[a-zA-Z0-9_-])+$";

		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);

		return m.matches();
	}
	
	// 正则表达式验证号码：
	public static boolean isMobtelePhone(String mobtelephone){
		// Accepts exactly 11 digits: a leading 1, a second digit that is 3, 4, 5, 7 or 8, then
		// nine more; e.g. 13812345678 matches, 12812345678 does not.
		Pattern pattern=Pattern.compile("^1[34578][0-9]{9}$");
		Matcher m=pattern.matcher(mobtelephone);
		return m.matches();	
	}
	public static boolean closed=false;
	/**
	 * Only the int overload assigns this; the String overload uses a local of the same name.
	 */
	private static PopupWindow mPopupWindow;
	
	/**
	 * Most recent prompt from either overload, dismissed before the next one is shown.
	 */
	public static PopupWindow lastPopupWindow=null;
	public static void showToast(Context context,int msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	public static void showToast(Context context,String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
	
	// 显示提醒消息
	public static void showPromptWindow(final Context context, View parent,
			int pro_txt, int pro_type) {
		// Dismissing the earlier prompt first keeps two prompts from these methods from stacking
		// at the same spot.
		if (lastPopupWindow != null) {
			lastPopupWindow.dismiss();
		}
		// 一个自定义的布局，作为显示的内容
		View vPopWindow = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.show_prompt, null, false);
		// The prompt spans the parent's width and is only as tall as its content.
		mPopupWindow = new PopupWindow(vPopWindow,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		mPopupWindow.setAnimationStyle(R.style.AnimationPrompt);
		lastPopupWindow = mPopupWindow;
		mPopupWindow.setFocusable(false);// true那么主activity中的按钮就无效了
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.update();
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		// showAtLocation's y offset is in pixels below the top of the window: 70 on KitKat and
		// later, 48 before.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mPopupWindow.showAtLocation(parent, Gravity.TOP, 0, 70);

		} else {
			mPopupWindow.showAtLocation(parent, Gravity.TOP, 0, 48);
		}

		// 消息
		TextView pro_tv = (TextView) vPopWindow.findViewById(R.id.prompt_txt);
		pro_tv.setText(pro_txt);
		// 删除
		ImageView delete = (ImageView) vPopWindow
				.findViewById(R.id.prompt_delete);
		// 类型
		ImageView type = (ImageView) vPopWindow.findViewById(R.id.prompt_type);
		// pro_type values 1 to 4 pick a matching icon; any other value falls back to the type-3
		// icon.
		switch (pro_type) {
		case 1:
			type.setBackgroundResource(R.drawable.prompt_type_1);
			break;
		case 2:
			type.setBackgroundResource(R.drawable.prompt_type_2);
			break;
		case 3:
			type.setBackgroundResource(R.drawable.prompt_type_3);
			break;
		case 4:
			type.setBackgroundResource(R.drawable.prompt_type_4);
			break;
		default:
			type.setBackgroundResource(R.drawable.prompt_type_3);
			break;
		}
		// The window is captured in a final local, so after 2000 ms this dismisses only this prompt.
		final PopupWindow thisPopupWindow = mPopupWindow;
		// new Handler() binds to the calling thread's Looper, so this method must run on a thread
		// that has one, normally the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Any exception from dismiss is swallowed, so the timer and the close icon can
				// both fire on the same window.
				try{
					thisPopupWindow.dismiss();}
					catch(Exception e){}
			}
		}, 2000);
		// The close icon dismisses the prompt early; the 2000 ms timer still runs afterwards.
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
				thisPopupWindow.dismiss();}catch(Exception e){}
			}
		});
	}

	// 显示提醒消息
	public static void showPromptWindow(final Context context, View parent,
			String pro_txt, int pro_type) {
		if (lastPopupWindow != null) {
			lastPopupWindow.dismiss();
		}
		// 一个自定义的布局，作为显示的内容
		View vPopWindow = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.show_prompt, null, false);
		// This final local shadows the static field, so this overload leaves that field untouched,
		// and the Runnable and listener below capture this instance.
		final PopupWindow mPopupWindow = new PopupWindow(vPopWindow,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		mPopupWindow.setAnimationStyle(R.style.AnimationPrompt);
		lastPopupWindow = mPopupWindow;
		mPopupWindow.setFocusable(false);// true那么主activity中的按钮就无效了
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.update();
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mPopupWindow.showAtLocation(parent, Gravity.TOP, 0, 70);

		} else {
			mPopupWindow.showAtLocation(parent, Gravity.TOP, 0, 48);
		}

		// 消息
		TextView pro_tv = (TextView) vPopWindow.findViewById(R.id.prompt_txt);
		pro_tv.setText(pro_txt);
		// 删除
		ImageView delete = (ImageView) vPopWindow
				.findViewById(R.id.prompt_delete);
		// 类型
		ImageView type = (ImageView) vPopWindow.findViewById(R.id.prompt_type);
		// Without a default case, any other pro_type leaves the type icon as the layout inflated
		// it.
		switch (pro_type) {
		case 1:
			type.setBackgroundResource(R.drawable.prompt_type_1);
			break;
		case 2:
			type.setBackgroundResource(R.drawable.prompt_type_2);
			break;
		case 3:
			type.setBackgroundResource(R.drawable.prompt_type_3);
			break;
		case 4:
			type.setBackgroundResource(R.drawable.prompt_type_4);
			break;
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
					mPopupWindow.dismiss();
			}
		}, 2000);
		delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});
	}
	
	public void mPopupWindowIsClosed(){
		closed=true;
	}
	public void mPopupWindowNotClosed(){
		closed=false;
	}
	
	/**
	 * Return the cached article content.
	 * 
	 * @param article_id
	 * @return the cached content, or null if there is none
	 */
	public static String getContent(final Context context, final String article_id) {
		/*
		 * Look for local cached file, using article id as file name.
		 * If exists, return the file content.
		 */
		String content = null;
		// getCacheDir returns null when the directory can't be created, and isEmpty treats null as
		// empty, so the method then returns null.
		String path = getCacheDir(context);
		if (TextUtils.isEmpty(path)){
			return content;
		}
		
		// Same naming as putContent: article id "42" maps to "42.htm" in the cache directory.
		File file = new File(path, article_id + ARTICLE_CONTENT_FILE_EXT_NAME);
		// A missing or unreadable file gives null, while an existing empty file gives "".
		if (file.exists() && file.canRead()) {
			BufferedReader reader = null;
			StringBuffer sb = new StringBuffer();
			try {
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), CHARSET));
				// Reads 1024-char chunks until read returns -1.
				char[] buffer = new char[1024];
				int readSize;
				while (true) {
					readSize = reader.read(buffer, 0, buffer.length);
                    if (readSize == -1) {
                        break;
                    }
                    // Every chunk also touches the file's modified time, which keeps recently read
                    // articles from expiring and places them last in removeCache's oldest-first
                    // order.
                    sb.append(buffer, 0, readSize);
					// Set last modified date
					updateFileTime(path + File.separator + article_id + ARTICLE_CONTENT_FILE_EXT_NAME);
				}
			} catch (FileNotFoundException e) {
				Logger.d("", e);
            } catch (IOException e) {
				Logger.d("", e);
			} finally {
				if (reader != null) {
					try {
	                    reader.close();
                    } catch (IOException e) {
                    	Logger.d("", e);
                    }
				}
			}
			
			// Also reached after a logged read error, so a failed read returns whatever text was
			// read before it, not null.
			content = sb.toString();
		}
		
		return content;
	}
	
	/**
	 * Write article content to the cache.
	 * 
	 * @return Return the cache path, or empty if nothing was cached
	 */
	public static String putContent(Context context, String articleId, String articleContent, boolean isAppend) {
		// An empty string tells the caller that nothing was cached.
		String cachePath = "";
		String path = getCacheDir(context); 
		if (TextUtils.isEmpty(path)) {
			return cachePath;
		}

		// Expired files go first, so the size check in removeCache only counts the files that
		// survive.
		Utils.removeExpiredCache(context, path);
		Utils.removeCache(context, path, articleId);

		// If sd card mounted, check whether there is enough free space
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// This free-space check runs after eviction and only when the card is mounted;
			// internal storage has no such check.
			if (FREE_SD_SPACE_NEEDED_TO_CACHE > freeSpaceOnSd()) {
				Logger.w("Low free space onsd, do not cache");
				return cachePath;
			}
		}
		
		BufferedWriter writer = null;
		try {
			File file = new File(path, articleId + ARTICLE_CONTENT_FILE_EXT_NAME);
			
			cachePath = file.getAbsolutePath();
			// With append, FileOutputStream creates the file if needed and adds to its end;
			// without it, an existing file is truncated.
			if (isAppend) {
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), CHARSET));
				writer.append(articleContent);
			} else {
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), CHARSET));
				writer.write(articleContent);
			}
			writer.flush();
		} catch (FileNotFoundException e) {
			Logger.d("", e);
			cachePath = "";
		} catch (IOException e) {
			Logger.d("", e);
			cachePath = "";
		} finally {
			if (writer != null) {
				try {
	                writer.close();
                } catch (IOException e) {
                	Logger.d("", e);
                }
			}
		}
		
		return cachePath;
	}
	
	/**
	 * Get the article cache directory, on the sd card if mounted, otherwise internal.
	 * 
	 * @param context
	 * @return the directory path, or null if it could not be created
	 */
	public static String getCacheDir(Context context) {
		
		String cachePath = "";
		
		// A mounted card is preferred; otherwise the subfolder goes under context.getCacheDir().
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cachePath = Environment.getExternalStorageDirectory().getPath() + File.separator + ARTICLE_CONTENT_CACHE_DIR_ON_SD;
		} else {
            cachePath = context.getCacheDir().getPath() + File.separator + ARTICLE_CONTENT_CACHE_DIR_ON_INTERNAL_STOREAGE;
        }

		File cacheDir = new File(cachePath);
        if (!cacheDir.exists()) {
        	cacheDir.mkdirs();
        }
        
        // Checking exists() after mkdirs covers the case where creation failed, and returns null
        // then.
        return cacheDir.exists() ? cachePath : null;
	}
	
	/* 
	 * Determine the remaining space on sd card
	 */
	@SuppressWarnings("deprecation")
	public static long freeSpaceOnSd() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());        
		// Both factors are cast to long before multiplying so the product can't overflow int; e.g.
		// 1,000,000 blocks × 4096 bytes = 4,096,000,000 bytes.
		long sdAvailSize = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        return sdAvailSize;
	}
	
	/* 
	 * Remove some cached files when full
	 */
	public static void removeCache(Context context, String dirPath, String article_id) {
		
		final ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		
		File dir = new File(dirPath);
		File[] files = dir.listFiles();
		// listFiles returns null when the path is missing or isn't a directory.
		if (files == null || files.length == 0) {
			// No files
			return;
		}
		
		// All files size
		long dirSize = 0;
        // Sums the lengths of the entries directly inside the directory.
        for (File file : files) {
        	dirSize += file.length();
        }
        
        boolean removeFlag = false;
        int removefactor = 0;
        
        // If sd card mounted, check whether needs to remove some files
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			if (dirSize > CACHE_SIZE_ON_SD || FREE_SD_SPACE_NEEDED_TO_CACHE > freeSpaceOnSd()) {
				// removefactor = floor(0.4·n + 1): 10 files give 5, 3 give 2, 1 gives 1, so at
				// least one file and never more than n files are removed.
				removefactor = (int)(0.4*files.length + 1); // remove factor 40% files
				removeFlag = true;
			}
		} else if (dirSize > CACHE_SIZE_ON_INTERNAL_STOREAGE) {
			removeFlag = true;
			removefactor = (int)(0.4*files.length + 1); // remove factor 40% files
		}
		
		if (removeFlag) {
			// 按修改日期排序从小到大
			Arrays.sort(files, new FileLastModifSort());
			for (int i = 0; i<removefactor; i++) {
				files[i].delete();
				// The batch deletes the provider row of the removed file: its _ID is the file's name
				// without the extension, the article id putContent named it after.
				ops.clear();
				// Each deleted file gets its own one-operation batch, so ops is cleared before
				// every add.
				ops.add(ContentProviderOperation.newDelete(Normevio.DetailArticles.CONTENT_URI)
						.withSelection(BaseColumns._ID + "=?", new String[] {files[i].getName().replace(ARTICLE_CONTENT_FILE_EXT_NAME, "")}).build());
				if (ops != null) {
					final ContentResolver cr = context.getContentResolver();
					try {
	                    // A failed batch is only logged, and the loop goes on to the next file.
	                    cr.applyBatch("com.normevio.provider.Normevio", ops);
                    } catch (RemoteException e) {
                    	Logger.d("", e);
                    } catch (OperationApplicationException e) {
                    	Logger.d("", e);
                    }
                    
				}
		    }
		}
	}
	
	/**
	 * 升序排列
	 */
	public static class FileLastModifSort implements Comparator<File> {
		/**
		 * Returns 1, 0 or -1 instead of subtracting the two times, so the long difference is never
		 * narrowed to int.
		 */
		public int compare(File arg0, File arg1) {
			if (arg0.lastModified() > arg1.lastModified()) {
				return 1;
			} else if (arg0.lastModified() == arg1.lastModified()) {
				return 0;
			} else {
				return -1;
			}
		}
	}
	
	/*
	 * Remove expired cached files
	 */
	public static void removeExpiredCache(Context context, String dirPath) {
		File dir = new File(dirPath);
		File[] files = dir.listFiles();
		if (files == null || files.length == 0) {
			// No files
			return;
		}
		
		for (File file : files) {
			// A file expires once its age passes 30 days, i.e. 2,592,000,000 ms; one modified 31
			// days ago (2,678,400,000 ms) is deleted.
			if ((System.currentTimeMillis() - file.lastModified()) > VALID_TIME) {
				file.delete();
			}
		}
	}
	
	/**
	 * Update file modified time.
	 * 
	 * @param pTargetImage
	 */	
	public static void updateFileTime(String pTargetImage) {
		// getContent calls this; the new time is what removeExpiredCache and FileLastModifSort
		// compare.
		File file = new File(pTargetImage);
		long newModifiedTime = System.currentTimeMillis();
		file.setLastModified(newModifiedTime);
	}
}
