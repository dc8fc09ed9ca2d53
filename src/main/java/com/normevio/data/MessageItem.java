/*
 * Renders one message row for a list adapter. createItemView inflates the row and caches its child
 * views in a ViewHolder stored as the view's tag, and fillItemView later reads that tag back to
 * bind the current entry. Binding happens only when the entry is a MessageBean. The creation time,
 * held as a string of Unix seconds, is formatted through paserTime and then DateUtils. The entry
 * and mContext must be set through their setters before fillItemView runs, and mContext must be an
 * Activity because the click handler casts it to start the next screen with a transition.
 */
package com.normevio.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.activity.ArticleDetailActivity;
import com.normevio.NormevioWebActivity;
import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.settings.Settings;
import com.normevio.common.utils.DateUtils;
import com.normevio.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageItem implements IListItem{
	private static final long serialVersionUID = 1L;
	private Context mContext;
	private Entry entry = null;
	/**
	 * Holds the row's child views so that fillItemView binds them without repeating findViewById
	 * lookups on every rebind.
	 */
	class ViewHolder{
		TextView    username;
		TextView    create_time;
		TextView    message_content;
		RelativeLayout article;
		TextView    articletitle;
		CircleImageView user_icon;
	}
	@Override
	public View createItemView(LayoutInflater pLayoutInflater,
			ViewGroup pViewGroup) {
		View                    view = null;
		
		// attachToRoot is false, so the adapter rather than the inflater adds the row to its
		// parent, while the parent's layout params are still applied.
		view = pLayoutInflater.inflate(R.layout.messagelist_item, pViewGroup, false);
		ViewHolder holder = new ViewHolder();
		holder.user_icon = (CircleImageView) view.findViewById(R.id.message_user_icon);
	    holder.username = (TextView) view.findViewById(R.id.message_username);
	    holder.create_time = (TextView)view.findViewById(R.id.message_time);
	    holder.message_content = (TextView)view.findViewById(R.id.message_content_tv);
	    holder.article = (RelativeLayout)view.findViewById(R.id.message_article);
	    holder.articletitle = (TextView)view.findViewById(R.id.message_articletitle);
	    // fillItemView recovers this holder through getTag, so it only works on views built by
	    // this method.
	    view.setTag(holder);
		return view;
	}

	@Override
	public void fillItemView(Context context,View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
		ViewHolder holder = (ViewHolder)pItemView.getTag();
		if(entry instanceof MessageBean){
			final MessageBean data = (MessageBean)this.entry;
			if(pImageLoader != null){
				pImageLoader.loadCircleImageView(data.getAvatar(),holder.user_icon,  
						R.drawable.more_default_icon, R.drawable.more_default_icon);
			}
			// The shown name comes from the stored "userName" setting, read through mContext, not
			// from the message data.
			holder.username.setText(Settings.getString(mContext.getContentResolver(),"userName"));
			// Integer.parseInt throws NumberFormatException if the creation time is empty or not
			// numeric.
			int time = Integer.parseInt(data.getCreate_time()) ;
			holder.create_time.setText(DateUtils.getCustomDateType(paserTime(time),System.currentTimeMillis()));
			holder.message_content.setText(data.getContent());
			holder.articletitle.setText(data.getTopic_title());
			holder.article.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
	                 // Article links open natively, anything else in the web view
	                 final String html = "^http://www.news-site.example/\\d{8}/(\\d+)\\.shtml$";
	                 Pattern p = Pattern.compile(html);  
	                 // 现在创建 matcher 对象  
	                 Matcher m = p.matcher(data.getTopic_url());  
	                 // On a match, the numeric file name becomes the article id: for
	                 // ".../12345678/987.shtml", begin lands just past the last slash and end at
	                 // the last dot, giving "987".
	                 if(m.matches()){
	                	 String url = data.getTopic_url();
	 	                 int begin = url.lastIndexOf("/") + 1;
	 	                 int end = url.lastIndexOf(".");
	 	                 url = url.substring(begin, end);
	 	                 Intent intent = new Intent(mContext, ArticleDetailActivity.class);
						 intent.putExtra("source", "我的消息");	              
	 	                 intent.putExtra("id", url);
	 	                 intent.putExtra("title", "电商新闻");	
	                	 mContext.startActivity(intent);
	 		       		((Activity) mContext).overridePendingTransition(R.anim.activity_right_to_left,
	 		                R.anim.activity_left_to_right); 
	                 }
	                 else{
	                	 // Any topic URL that does not fit the pattern is passed whole to the web
	                	 // screen.
	                	 Intent act = new Intent(mContext, NormevioWebActivity.class);
	                	 act.putExtra("title", "推广");
	                	 act.putExtra("type", "other");
	                	 act.putExtra("url", data.getTopic_url());
	                	 mContext.startActivity(act);
	 		       		 ((Activity) mContext).overridePendingTransition(R.anim.activity_bottom_to_top,
	 		                R.anim.activity_top_to_bottom); 
	                 }
				}
			});
		}
	}
	/**
     * @return the entry
     */
    public Entry getEntry() {
        return entry;
    }
	/**
     * @param entry
     *            the entry to set
     */
    public void setEntry(Entry entry) {
        this.entry = entry;
    }
    
    public Context getmContext() {
		return mContext;
	}
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}
	
	/**
	 * Converts Unix seconds to a "yyyy-MM-dd HH:mm:ss" string in the Asia/Shanghai zone. Setting
	 * the default time zone here also changes it for any later code in the process that formats
	 * with the default zone.
	 */
	public String paserTime(int date){
		System.setProperty("user.timezone", "Asia/Shanghai");
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		TimeZone.setDefault(tz);
		SimpleDateFormat     dateFormat = new SimpleDateFormat(
		    "yyyy-MM-dd HH:mm:ss");
		// Multiplying by the long 1000l widens to long before the product is formed, so large
		// second counts do not overflow int. For example, 1 becomes 1000 ms and formats as
		// "1970-01-01 08:00:01", since Shanghai is UTC+8.
		String    times = dateFormat.format(new Date(date * 1000l));
		return times;
	}
}
