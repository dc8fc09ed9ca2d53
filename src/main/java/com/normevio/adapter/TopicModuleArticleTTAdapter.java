/*
 * Binds article items to list rows showing a title and a publish time. fillItemView looks for a
 * '|' in the publish-time string. When one is present, it shows a separate layout that splits the
 * string into a day label and a time, and colours the label and a divider view. Otherwise it hides
 * that layout and puts the whole string in a plain text view. createItemView stores a ViewHolder
 * as the row tag and fillItemView reads it back, so filled rows must come from createItemView.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.data.TopicBean;
import com.normevio.util.Logger;
import com.normevio.view.WithDayTextView;

import java.util.List;

/**
 * 标题+发布时间
 */
public class TopicModuleArticleTTAdapter extends TopicModuleListAdapter<TopicBean.ArticleModuleTT.Article> {
    
    /**
     * Day labels compared against the part before the '|'; only TODAY gets a colour of its own
     * below.
     */
    private static final String YESTERDAY = "昨天";
    private static final String BEFORE_YESTERDAY = "前天";
    private static final String TODAY = "今天";
    
    
    public TopicModuleArticleTTAdapter(Context context, List<TopicBean.ArticleModuleTT.Article> list) {
        super(context, list);
        // Sets the inherited inflater and list from the same arguments that were passed to the
        // superclass.
        mInflater = LayoutInflater.from(context);
        mList = list;
    }
    
    @Override
    public long getItemId(int position) {
        return mList.get(position).getId();
    }

    @Override
    public View createItemView(ViewGroup parent) {
        Logger.d("createItemView::article-tt");
        View view = mInflater.inflate(R.layout.topic_module_list_item_articlett, parent, false);
        ViewHolder viewHolder = createViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillItemView(View view, int position) {
        TopicBean.ArticleModuleTT.Article article = getItem(position);
        if(article != null) {
            Logger.d("fillItemView::article-tt id=" + article.getId() + ", title" + article.getTitle());
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            String pubtimeStr = article.getPubtime();
            if(pubtimeStr.indexOf('|') != -1) {
                viewHolder.pubtimeLayout.setVisibility(View.VISIBLE);
                // Only the first '|' splits: for "a|b|c" dayStr is "a" and timeStr is "b|c".
                String dayStr = pubtimeStr.substring(0,pubtimeStr.indexOf('|'));
                String timeStr = pubtimeStr.substring(pubtimeStr.indexOf('|') + 1);
                TextView timeIntro = (TextView) viewHolder.pubtimeLayout.findViewById(R.id.pubtimeIntro);
                WithDayTextView timeSeperator = (WithDayTextView) viewHolder.pubtimeLayout.findViewById(R.id.time_seperator);
                // The divider's right side always gets this value; its left side is set below to
                // match the label background.
                timeSeperator.setRightColor(0xffa6a6a6);
                if(TODAY.equals(dayStr)) {
                    timeIntro.setBackgroundColor(0xfff56218);
                    timeSeperator.setLeftColor(0xfff56218);
                    timeIntro.setText(TODAY);
                } else if(YESTERDAY.equals(dayStr)) {
                    timeIntro.setBackgroundColor(0xffa6a6a6);
                    timeSeperator.setLeftColor(0xffa6a6a6);
                    timeIntro.setText(YESTERDAY);
                } else if(BEFORE_YESTERDAY.equals(dayStr)) {
                    timeIntro.setBackgroundColor(0xffa6a6a6);
                    timeSeperator.setLeftColor(0xffa6a6a6);
                    timeIntro.setText(BEFORE_YESTERDAY);
                } else {
                    timeIntro.setBackgroundColor(0xffa6a6a6);
                    timeSeperator.setLeftColor(0xffa6a6a6);
                    timeIntro.setText(dayStr);
                }
                TextView timeSub = (TextView)viewHolder.pubtimeLayout.findViewById(R.id.subtime);
                timeSub.setText(timeStr);
            } else {
                // Without a '|' the split layout is hidden and the unparsed string goes into the
                // plain text view.
                viewHolder.pubtimeLayout.setVisibility(View.GONE);
                viewHolder.pubtimeTextView.setText(pubtimeStr);
            }
           
            viewHolder.titleTextView.setText(article.getTitle());
        }
    }

    private ViewHolder createViewHolder(final View view) {
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.pubtimeLayout = (LinearLayout) view.findViewById(R.id.pubtime_layout);
        viewHolder.pubtimeTextView = (TextView) view.findViewById(R.id.pubtime);
        viewHolder.titleTextView = (TextView) view.findViewById(R.id.title);
        return viewHolder;
    }

    private class ViewHolder {

        TextView titleTextView;
        TextView pubtimeTextView;
        LinearLayout pubtimeLayout;
    }
}
