/*
 * Renders one search-result row and highlights the searched keywords in it. createItemView
 * inflates the layout and stores a ViewHolder as the view's tag. fillItemView reads that tag back,
 * toggles the collection flag, and sets the title, a shortened date and an intro cut to 55
 * characters, then passes the title and intro to showKeywords. The entry and the search text must
 * be set through their setters before fillItemView runs, because both are dereferenced without
 * null checks. Highlighting works on the text already in each view, so it has to follow setText.
 */
package com.normevio.data;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.DateUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchItem implements IListItem {
    private static final long serialVersionUID = 1L;

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    private SearchEntry.SearchArticleEntry mEntry = null;
    private String mSearch_content;
    
    /**
     * False by default, so the flag stays hidden unless setCollectFlag(true) is called.
     */
    private boolean mCollectFlag = false;
    class ViewHolder {
    	TextView    collection_flag;
        TextView    searchItem_title;
        TextView    searchItem_pubtime;
        TextView    searchItem_intro;
    }

    /**
     * @return the entry
     */
    public SearchEntry.SearchArticleEntry getEntry() {
        return mEntry;
    }

    /**
     * @param entry
     *            the entry to set
     */
    public void setEntry(SearchEntry.SearchArticleEntry entry) {
        this.mEntry = entry;
    }
    
    /**
     * @param search_content
     *            the space-separated keywords to highlight
     */
    public void set_search_content(String search_content) {
        this.mSearch_content = search_content;
    }
    
    /**
     * @param CollectFlag
     *            whether to show the collection flag
     */
    public void setCollectFlag(boolean CollectFlag) {
        this.mCollectFlag = CollectFlag;
    }

    @Override
    public View createItemView(LayoutInflater pLayoutInflater,
            ViewGroup pViewGroup) {
        View                    view = null;
        view = pLayoutInflater.inflate(R.layout.search_item, pViewGroup, false);
        ViewHolder holder = new ViewHolder();
        holder.collection_flag = (TextView) view.findViewById(R.id.collection_flag);
        holder.searchItem_title = (TextView) view.findViewById(R.id.subhome_item_title);
        holder.searchItem_pubtime = (TextView)view.findViewById(R.id.subhome_item_pubtime);
        holder.searchItem_intro = (TextView)view.findViewById(R.id.subhome_item_intro);
        view.setTag(holder);
        return view;
    }

    @Override
    public void fillItemView(Context context,View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
        ViewHolder holder = (ViewHolder)pItemView.getTag();
        // Both branches set the visibility, so a recycled row does not keep the previous row's
        // flag state.
        if(mCollectFlag){
        	holder.collection_flag.setVisibility(View.VISIBLE);
        }else{
        	holder.collection_flag.setVisibility(View.GONE);
        }
        holder.searchItem_title.setText(mEntry.getTitle());
        String pubtime = DateUtils.getCustomDateType(mEntry.getPubtime(),System.currentTimeMillis());
        // Drop the year part of the date
        if(pubtime.indexOf("年")>= 0){
        	// Cuts everything up to and including the first 年, so "2015年3月5日" becomes "3月5日".
        	// Strings without that character are shown unchanged.
        	holder.searchItem_pubtime.setText(pubtime.substring(pubtime.indexOf("年")+ 1));
        }else{
        	holder.searchItem_pubtime.setText(pubtime);
        }
        // Only intros longer than 55 characters are cut. A 60-character intro shows its first 55
        // characters plus "...", 58 in all, while one of exactly 55 stays whole.
        if (mEntry.getIntro().length()>55) {
        	holder.searchItem_intro.setText(mEntry.getIntro().substring(0, 55)+ "...");
 		}else {
 			holder.searchItem_intro.setText(mEntry.getIntro());
 		}
        // Highlighting runs after truncation, so a keyword that appears only in the removed part
        // of the intro is not coloured.
        showKeywords(holder.searchItem_title);
        showKeywords(holder.searchItem_intro);        
    }
	    
	public void showKeywords(TextView tv) {
		// Splitting on a single space turns doubled spaces into empty tokens, which the loop
		// skips.
		String mSearch_content_array[] = mSearch_content.split(" ");
		SpannableString s = new SpannableString(tv.getText().toString());
		for (String mSearch_content_single : mSearch_content_array) {
			if (!"".equals(mSearch_content_single) && mSearch_content_single != null) {
				// Pattern.quote makes each keyword match literally, so characters such as "." or
				// "*" are not treated as regex syntax, and case is ignored.
				Pattern p = Pattern.compile(Pattern.quote(mSearch_content_single), Pattern.CASE_INSENSITIVE);
				Matcher m = p.matcher(s);
				// Every occurrence gets its own span, and overlapping keywords each add a span
				// over the text they share.
				while (m.find()) {
					int start = m.start();
					int end = m.end();
					s.setSpan(new ForegroundColorSpan(Color.parseColor("#1D71DA")), start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		tv.setText(s);
	}
}
