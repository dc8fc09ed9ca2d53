/*
 * Rewrites an HTML body fragment off the UI thread for display in a WebView, then loads it and
 * restores the scroll position on the UI thread. doInBackground parses the content with Jsoup and
 * applies its passes in a fixed order. It drops signature images, then marks images wrapped in
 * links with redirect data, then swaps each image for a placeholder with an onclick script, then
 * strips navigation from image links. Last, it hands the document to the subclass's handleDocument
 * for the final HTML string. The image pass reads the redirect attributes, so the redirect pass
 * must run first. mImgUrls is filled during the background pass and exposed through getImgUrls.
 */
package com.normevio.parser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.normevio.common.utils.FileUtils;
import com.normevio.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class HtmlParser extends AsyncTask<Void, Void, String> {

	/**
	 * The generated onclick scripts call window.<this name>.setImgSrc, so a page object exposed
	 * under this exact name is what receives image taps.
	 */
	public static String Js2JavaInterfaceName = "JsUseJava";
	
	private WebView mWebView;
	private String mContent;
	private Context mContext;
	private ScrollView mScrollView;
	/**
	 * Zero means the view is shown at once after loading; any other value is scrolled to after a
	 * delay.
	 */
	private int mScrollY = 0; 
	
	/**
	 * Original src of each image that survives the passes, in document order; emptied at the start
	 * of doInBackground.
	 */
	public List<String> mImgUrls = new ArrayList<String>();
	
	public HtmlParser(WebView webView, String content, Context context, ScrollView scrollView, int scrollY) {
		this.mWebView = webView;
		this.mContent = content;
		this.mContext = context;
		this.mScrollView = scrollView;
		this.mScrollY = scrollY;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		mImgUrls.clear();
		Document doc = Jsoup.parseBodyFragment(mContent);
		if (doc != null) {
			Elements es = doc.getElementsByTag("img");
			for (Element e : es) {
				String imgUrl = e.attr("src");
				// Both conditions must hold: a .jpg src containing bot_signature is removed before
				// the later passes, so it gets no placeholder and never enters mImgUrls.
				if (imgUrl.endsWith(".jpg") && imgUrl.contains("bot_signature")) {
					e.remove();
				}
			}
			ParserHtmlRedirect(doc);
			handleImageClickEvent(doc);
			removeHyperlinks(doc);
			String htmlText = handleDocument(doc);
			Logger.d("result:" + htmlText);
			return htmlText;
		} else {
			return null;
		}
	}
	
	public List<String> getImgUrls() {
		return mImgUrls;
	}
	 
	/**
	 * Only images whose direct parent is an a element are marked; others keep no redirect or
	 * articleid attribute, which Jsoup then reads back as an empty string in the onclick script.
	 */
	private void ParserHtmlRedirect(Element doc) {
		Elements es1 = doc.getElementsByTag("img");
		for(Element e : es1) {
			Element parent = e.parent();
			if("a".equals(parent.tagName())) {
				String parent_href = parent.attr("href");
				parent.attributes().html();
				Pattern p = Pattern.compile("^http://m.newsportal.example/([0-9]+)\\.html$");
				Matcher m = p.matcher(parent.attr("href"));    
				if(m.find()) {
					e.attr("redirect", "Detail");
					// The id is the text between the last slash and the last dot of the href, e.g.
					// a path ending in /12345.html yields 12345.
					String articleid = parent_href.substring(parent_href.lastIndexOf("/")+1, parent_href.lastIndexOf("."));
					e.attr("articleid", articleid);
				}else {
					e.attr("redirect", "ImageShow");
				}
				
			}
			
		}
	}

	/**
	 * Each src is recorded, and GIFs (judged by file name) are dropped from both the list and the
	 * document. Every other image gets a local cache path built from the last path segment of its
	 * URL, e.g. a/b/pic.png gives pic.png. That path sits under external storage when mounted,
	 * else under an app-private directory.
	 */
	private void handleImageClickEvent(Element doc) {
		Elements es = doc.getElementsByTag("img");
		for (Element e : es) {
			String imgUrl = e.attr("src");
			mImgUrls.add(imgUrl);
			File file = new File(imgUrl);
			String imgName = file.getName();
			if (imgName.endsWith(".gif")) {
				mImgUrls.remove(imgUrl);
				e.remove();
				continue;
			}
			String filePath = null;
			if (FileUtils.sdCardMounted()) {
				filePath = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/ebrun/cache/pics/" + imgName;
			} else {
				file = new File(mContext.getDir("ebrun", Context.MODE_PRIVATE), imgName);
				filePath = file.getAbsolutePath();
			}
			Logger.d("img uri=" + filePath);

			// status 0: show loading placeholder, 1: show tap-to-load placeholder
			int status;
			SharedPreferences mPrefs = mContext.getSharedPreferences("read_mode", Context.MODE_PRIVATE);
			String readModeImage = mPrefs.getString("read_mode_img", "true");
			// The preference defaults to "true" when unset; any other stored value selects the
			// tap-to-load placeholder.
			if (readModeImage.equals("true")) {
				status = 0;
				e.attr("src", "file:///android_asset/loading.gif");
			} else {
				status = 1;
				e.attr("src", "file:///android_asset/normevioToLoading.png");
			}
			// The real local path and the original URL are kept as attributes, because src now
			// points at a bundled placeholder asset.
			e.attr("src_link", filePath);
			e.attr("ori_link", imgUrl);
			// Each string is escaped because it lands inside a single-quoted JavaScript literal
			// within an HTML attribute; status is an int and needs no quoting.
			String str = "window." + Js2JavaInterfaceName + ".setImgSrc(" + "'" + escapeJs(filePath) + "'," + status + ",'"+escapeJs(e.attr("redirect"))+"','"+escapeJs(e.attr("articleid"))+"')";
			e.attr("onclick", str);
		}
	}

	private static String escapeJs(String s) {
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '\\' || c == '\'' || c == '"') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * A link counts as an image link only when its trimmed inner HTML starts with <img. Removing
	 * href and target leaves the image's onclick as the link's only action. An empty link, such as
	 * one whose GIF was removed, is skipped by the emptiness check.
	 */
	private void removeHyperlinks(Element doc) {
		Elements aEls = doc.getElementsByTag("a");
		for (Element a : aEls) {
			String imgStr = a.html();
			if (!TextUtils.isEmpty(imgStr) && imgStr.trim().startsWith("<img")) {
				a.removeAttr("href");
				a.removeAttr("target");
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		Logger.d(result);
		// Only with external storage mounted is the processed result shown. Otherwise the raw
		// mContent is wrapped in a page with the bundled stylesheet and shown with network images
		// enabled.
		if (FileUtils.sdCardMounted()) {
			mWebView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
		} else {
			mWebView.getSettings().setBlockNetworkImage(false);
			mWebView.loadDataWithBaseURL(null, "<!DOCTYPE HTML><html><head><link href='file:///android_asset/css.css' rel='stylesheet' type='text/css' /></head><body>" + mContent + "</body></html>",
					"text/html", "UTF-8", null);
		}
		// A nonzero offset hides the view now and, 500 ms later, scrolls and shows it, so the
		// scroll is applied after the load call has had that time. Both calls run on the UI
		// thread, so hiding after posting still precedes the runnable.
		if(mScrollY == 0) {
			mScrollView.setVisibility(View.VISIBLE);
		}else {
			mScrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mScrollView.scrollTo(0, mScrollY);
					mScrollView.setVisibility(View.VISIBLE);
				}
			}, 500);
			
			mScrollView.setVisibility(View.INVISIBLE);
		}
		super.onPostExecute(result);
	}

	/**
	 * 把原始的网页内容转换成特定格式的内容
	 * 
	 */
	protected abstract String handleDocument(Element doc);
	
}
