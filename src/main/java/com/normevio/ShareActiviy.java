/*
 * onCreate reads the extras into fields, fills the editor with the title and the link, and keeps
 * the counter current through a TextWatcher. send checks the trimmed text, hands it and the icon
 * to the share SDK's controller, and posts it to SHARE_MEDIA.SINA. mIsSending, together with
 * swapping the send button for the progress bar, keeps a second post from starting until
 * onComplete restores both. Only code 200 records the share and closes the screen.
 */
package com.normevio;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normevio.common.utils.AppInfoUtils;
import com.normevio.util.BFDAgentUtils;
import com.normevio.util.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;

/**
 * 分享到新浪微博: the editor NormevioWebActivity opens once Sina is authorised (extras type, title,
 * description, icon, url, id, category). The words start as the title and the link; "发送" posts
 * them with the picture through the share SDK, the count shows what is left of 140 characters.
 */
public class ShareActiviy extends BaseActivityForList implements View.OnClickListener {

	/**
	 * Limit used by both the counter and send's check; the counter measures the untrimmed text,
	 * while send measures the trimmed one.
	 */
	private static final int MAX_WORDS = 140;

	private EditText mContent;
	private TextView mWords;
	private TextView mSend;
	private ProgressBar mProgressBar;
	private LinearLayout mHeader;

	private String mTitle;
	private String mUrl;
	private String mIcon;
	private int mId;
	private String mCategory;
	private boolean mIsSending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		mTitle = getIntent().getStringExtra("title");
		mUrl = getIntent().getStringExtra("url");
		mIcon = getIntent().getStringExtra("icon");
		mId = getIntent().getIntExtra("id", 0);
		mCategory = getIntent().getStringExtra("category");

		mHeader = (LinearLayout) findViewById(R.id.share_header);
		mHeader.findViewById(R.id.header_img_back).setOnClickListener(this);
		((TextView) mHeader.findViewById(R.id.header_tv_title)).setText(getIntent().getStringExtra("type"));
		mSend = (TextView) mHeader.findViewById(R.id.share_send);
		mSend.setOnClickListener(this);
		mProgressBar = (ProgressBar) mHeader.findViewById(R.id.share_send_progressbar);
		mProgressBar.setVisibility(View.GONE);
		mWords = (TextView) findViewById(R.id.share_words);
		mContent = (EditText) findViewById(R.id.share_content);
		mContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The count can go negative: 150 characters show -10, and send then refuses the
				// text.
				mWords.setText(String.valueOf(MAX_WORDS - s.length()));
			}
		});
		// Set after the watcher is added, so the counter shows the starting length at once; a null
		// title or url becomes empty, which leaves a single space when both are missing.
		mContent.setText((mTitle == null ? "" : mTitle) + " " + (mUrl == null ? "" : mUrl));
		inflateImage(mIcon, findViewById(R.id.share_sina_img), R.drawable.news_ebrun, R.drawable.news_ebrun);
	}

	@Override
	protected void init() {
		mIsTop = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_img_back:
			finish();
			break;
		case R.id.share_send:
			send();
			break;
		default:
			break;
		}
	}

	private void send() {
		// Trimmed, so a text of only spaces counts as empty and is refused.
		String text = mContent.getText().toString().trim();
		if (mIsSending) {
			return;
		}
		if (!isNetConnected()) {
			Utils.showPromptWindow(this, mHeader, R.string.unavailable_network2, 2);
			return;
		}
		if (text.length() == 0 || text.length() > MAX_WORDS) {
			Utils.showPromptWindow(this, mHeader, text.length() == 0 ? "分享内容不能为空" : "分享内容超过" + MAX_WORDS + "字", 3);
			return;
		}
		mIsSending = true;
		mSend.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.VISIBLE);
		UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.share");
		controller.setShareContent(text);
		// An image is attached only when an icon url came with the intent.
		if (mIcon != null && mIcon.length() > 0) {
			controller.setShareMedia(new UMImage(this, mIcon));
		}
		controller.postShare(this, SHARE_MEDIA.SINA, new SnsPostListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
				// Resets the send state for every answer before the code is checked.
				mIsSending = false;
				mProgressBar.setVisibility(View.GONE);
				mSend.setVisibility(View.VISIBLE);
				// Any other code leaves the screen open with the text intact, so the user can send
				// again.
				if (eCode == 200) {
					BFDAgentUtils.onMShare(ShareActiviy.this, mCategory, "新浪微博", mId, mTitle, mUrl,
							AppInfoUtils.getVersionName(ShareActiviy.this));
					Utils.showPromptWindow(ShareActiviy.this, mHeader, "分享成功", 1);
					finish();
				} else {
					Utils.showPromptWindow(ShareActiviy.this, mHeader, "分享失败", 2);
				}
			}
		});
	}
}
