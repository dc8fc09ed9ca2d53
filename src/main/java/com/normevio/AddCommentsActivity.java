/*
 * Lets the user write a comment on an article, or a reply to another comment, and posts it to the
 * server. The article id, URL and title come from the launching Intent, along with an optional pid
 * and puid when the comment is a reply. Tapping the head's finish view checks the text box, hides
 * the keyboard and picks one of two request builders. Both builders refill the inherited paramsMap
 * and start a DataRequestTask. The reply arrives in inflateContentViews, which closes the screen
 * on success.
 */
package com.normevio;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normevio.bean.FeedBackBean;
import com.normevio.bean.UserEntityBean;
import com.normevio.http.AbstractNetworkWrapper;
import com.normevio.http.DataRequestTask;
import com.normevio.http.HttpConnector;
import com.normevio.tools.NewsData;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class AddCommentsActivity extends BaseActivity implements View.OnClickListener{

	
	/**
	 * Holds the comment text that both request builders read, so createLinearBody must have run
	 * before any click can send.
	 */
	private EditText content;
	private TextView textCenter,textBack,textOver;
	private LinearLayout bodyLayout;
	private FeedBackBean feedBackBean;
	@Override
	protected void initialize() {
		mHideInfoBar = true;
		mHideTitleBar = true;
		mHasTitle = true;
		mHasNavigateBar = true;
		mShowBody = true;
	}

	@Override
	protected void checkHead() {
		if(mHasTitle) {
			// The head fills the width and wraps its height; a null head view is skipped.
			LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			View view = createHead();
			if(view != null) {
				mHeadLayout.addView(view, mainParams);
			}
		}
		
	}

	@Override
	protected View createHead() {
		// Inflated with no parent, so its layout params come only from the addView call in
		// checkHead.
		LinearLayout headLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.feedback_head, null);
		textBack = (TextView)headLayout.findViewById(R.id.text_back);
		textOver = (TextView)headLayout.findViewById(R.id.text_over);
		textBack.setOnClickListener(this);
	    textOver.setOnClickListener(this);
		textCenter = (TextView) headLayout.findViewById(R.id.text_center);
		textCenter.setText("");
		return headLayout;
	}

	@Override
	public void onClick(View v) {
		// The finish view sends the comment and the back view closes the screen without sending.
		if (v.getId()==R.id.text_over) {
			
			// The check uses the untrimmed text, while both builders send the trimmed text.
			if(content.getText().toString().equals("")){
				Toast.makeText(this, "", Toast.LENGTH_LONG).show();
				return;
			}else {
				// The keyboard is hidden before the request starts.
				hideSoftInput();
				// A parent comment id means this is a reply to another comment
				if(getIntent().getStringExtra("pid")!=null&&!getIntent().getStringExtra("pid").equals("")) {
					getNewParentData();
				}else {
					getNewData();
				}

			}
		} else if (v.getId()==R.id.text_back) {
			finish();
		}
	}

	@Override
	public View createLinearBody() {
		bodyLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.add_comments_body, null);
		content = (EditText)bodyLayout.findViewById(R.id.add_comments_content);
		return bodyLayout;
	}
	/**
	 * Builds a reply, taking pid and puid from the Intent. Clearing the shared map first keeps
	 * keys from an earlier request out of this one.
	 */
	protected void getNewParentData() {
		paramsMap.clear();
		paramsMap.put("article_id", getIntent().getStringExtra("article_id"));
		paramsMap.put("article_url", getIntent().getStringExtra("comments_url"));
		paramsMap.put("", getLocalIpAddress());
		paramsMap.put("uid", UserEntityBean.getInstance().getUserid());
		paramsMap.put("puid", getIntent().getStringExtra("puid"));
		paramsMap.put("article_title", getIntent().getStringExtra("article_title"));
		paramsMap.put("pid", getIntent().getStringExtra("pid"));
		paramsMap.put("", "0");
		paramsMap.put("content", content.getText().toString().trim());
		// A new task is created for each send. The execute arguments match getNewData, so the two
		// requests differ only in their pid and puid values.
		mRequestTask = new DataRequestTask(this);
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, 125000, paramsMap);

	}
	/**
	 * Builds a top-level comment, sending "0" for both pid and puid.
	 */
	protected void getNewData() {
		paramsMap.clear();
		paramsMap.put("article_id", getIntent().getStringExtra("article_id"));
		paramsMap.put("article_url", getIntent().getStringExtra("comments_url"));
		paramsMap.put("", getLocalIpAddress());
		paramsMap.put("uid", UserEntityBean.getInstance().getUserid());
		paramsMap.put("puid", "0");
		paramsMap.put("article_title", getIntent().getStringExtra("article_title"));
		paramsMap.put("pid", "0");
		paramsMap.put("", "0");
		paramsMap.put("content", content.getText().toString().trim());
		mRequestTask = new DataRequestTask(this);
		mRequestTask.execute(HttpConnector.API_TYPE_APACHE, AbstractNetworkWrapper.HTTP_TYPE_POST, 125000, paramsMap);

	}
	@Override
	public void inflateContentViews(Object obj) {
		// Set on any response, before the type check.
		mIsConnected = true;
		// Objects that are not a FeedBackBean are ignored apart from the connection flag.
		if (obj instanceof FeedBackBean) {
			feedBackBean = (FeedBackBean) obj;
			// Code "103" takes the success branch: it resets two NewsData flags and closes the
			// screen. Any other code shows a toast and keeps the text so the user can try again.
			if (feedBackBean.getCode().equals("103")) {
				Toast.makeText(this, "", Toast.LENGTH_LONG).show();
				NewsData.getInstatnce().setIsHaveCommentS("");
				NewsData.getInstatnce().setIsHaveCommentFromComments("");
				finish();
			}else {
				Toast.makeText(this, "", Toast.LENGTH_LONG).show();
			}
		}
	}
    // Returns the first non-loopback address of any network interface, or null
    public String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are walked in enumeration order, and the first
            // non-loopback address wins, whether IPv4 or IPv6.
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = (NetworkInterface)en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = (InetAddress)enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }

        return null;
    }
}
