/*
 * Builds and fills one row of an event list. createItemView inflates the row layout, looks up its
 * child views once and stores them in a ViewHolder set as the row's tag; fillItemView later reads
 * that tag back to bind the current Entry. The row shows an icon, title, city and time, then
 * either an ended marker or up to three badges picked from integer flags on the entry. Whether the
 * event has ended comes from comparing a "now" timestamp captured by setDate with the entry's
 * end-time string, so setDate must run before fillItemView whenever the end time is non-empty.
 */
package com.normevio.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.FileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventListItem implements IListItem {
    private static final long serialVersionUID = 1L;
    /**
     * Captured once by setDate and reused for every later fill, so the ended check compares
     * against the moment setDate ran, not the moment the row is drawn.
     */
    private Date newDate;
    /**
     * Parses end times laid out as yyyy-MM-dd HH:mm:ss; created only in setDate, so it stays null
     * until that call.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Must hold an EventListBean.ArticleEntry by the time fillItemView runs, because that method
     * casts it without checking.
     */
    private Entry entry = null;

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Calling this again refreshes what counts as "now" for the ended check on rows filled
     * afterwards.
     */
    public void setDate() {
        newDate = new Date();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public Entry getEntry() {
        return entry;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    @Override
    public View createItemView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves adding
        // the row to the caller.
        View rowView = pLayoutInflater.inflate(R.layout.eventlist_item, pViewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.eventlist_item_rel = (RelativeLayout) rowView.findViewById(R.id.eventlist_item_rel);
        viewHolder.eventlist_item_img = (ImageView) rowView.findViewById(R.id.eventlist_item_img);
        viewHolder.eventlist_item_title = (TextView) rowView.findViewById(R.id.eventlist_item_title);
        viewHolder.eventlist_item_area = (TextView) rowView.findViewById(R.id.eventlist_item_area);
        viewHolder.eventlist_item_time = (TextView) rowView.findViewById(R.id.eventlist_item_time);

        viewHolder.eventlist_item_jian = (TextView) rowView.findViewById(R.id.eventlist_item_jian);
        viewHolder.eventlist_item_hui = (TextView) rowView.findViewById(R.id.eventlist_item_hui);
        viewHolder.eventlist_item_zeng = (TextView) rowView.findViewById(R.id.eventlist_item_zeng);
        viewHolder.eventlist_item_yijieshu = (TextView) rowView.findViewById(R.id.eventlist_item_yijieshu);

        // Keeping the holder as the tag lets fillItemView skip findViewById each time a recycled
        // row is rebound.
        rowView.setTag(viewHolder);
        return rowView;
    }

    @Override
    public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
        // Assumes pItemView came from createItemView; any other view has no ViewHolder tag and
        // this cast fails.
        ViewHolder viewHolder = (ViewHolder) pItemView.getTag();
        EventListBean.ArticleEntry articleEntry = (EventListBean.ArticleEntry) entry;
        viewHolder.eventlist_item_img.setTag(articleEntry.getIcon());
        // Without a loader the row always shows the fixed drawable instead of the entry's icon.
        if (pImageLoader != null) {
            pImageLoader.loadImage(articleEntry.getIcon(), viewHolder.eventlist_item_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
        } else {
            viewHolder.eventlist_item_img.setImageResource(R.drawable.news_ebrun);
        }
        FileUtils.isReaded(context, String.valueOf(articleEntry.getChannelId()), String.valueOf(articleEntry.getId()));
        viewHolder.eventlist_item_title.setText(articleEntry.getTitle());

        viewHolder.eventlist_item_area.setText(articleEntry.getCity());
        viewHolder.eventlist_item_time.setText(articleEntry.getTime());

        // Empty and null end times both reach the final else, which shows the badges and hides the
        // ended marker; "".equals accepts null, so testing it first throws nothing.
        if (!"".equals(articleEntry.getEndtime()) && articleEntry.getEndtime() != null) {
        	Date oldDate = null;
        	// A malformed end time leaves oldDate null, which the next test treats as not ended,
        	// so the row then shows badges as if the event were still running.
        	try {
				oldDate = simpleDateFormat.parse(articleEntry.getEndtime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
        	// Ended means now is at or after the end time: when now equals the end time to the
        	// second, compareTo returns 0 and the row is shown as ended.
        	if (oldDate != null && newDate.compareTo(oldDate) >= 0) {
        		// An ended row hides all three badges whatever the flags are.
        		viewHolder.eventlist_item_yijieshu.setVisibility(View.VISIBLE);
        		viewHolder.eventlist_item_jian.setVisibility(View.GONE);
                viewHolder.eventlist_item_hui.setVisibility(View.GONE);
                viewHolder.eventlist_item_zeng.setVisibility(View.GONE);
			} else {
				viewHolder.eventlist_item_yijieshu.setVisibility(View.GONE);
				// Each badge needs its own flag value: recommend must be 0, free must be 1 and
				// coupon must be 2; any other value hides that badge. Every path sets all four
				// views explicitly, since a recycled row keeps the visibility left by its previous
				// entry.
				if (0 == articleEntry.getRecommend()) {
		            viewHolder.eventlist_item_jian.setVisibility(View.VISIBLE);
		        } else {
		            viewHolder.eventlist_item_jian.setVisibility(View.GONE);
		        }
		        if (1 == articleEntry.getFree()) {
		            viewHolder.eventlist_item_hui.setVisibility(View.VISIBLE);
		        } else {
		            viewHolder.eventlist_item_hui.setVisibility(View.GONE);
		        }
		        if (2 == articleEntry.getCoupon()) {
		            viewHolder.eventlist_item_zeng.setVisibility(View.VISIBLE);
		        } else {
		            viewHolder.eventlist_item_zeng.setVisibility(View.GONE);
		        }
			}
		} else {
			// Same badge rules as the not-yet-ended case, applied when there is no end time.
			viewHolder.eventlist_item_yijieshu.setVisibility(View.GONE);
			if (0 == articleEntry.getRecommend()) {
	            viewHolder.eventlist_item_jian.setVisibility(View.VISIBLE);
	        } else {
	            viewHolder.eventlist_item_jian.setVisibility(View.GONE);
	        }
	        if (1 == articleEntry.getFree()) {
	            viewHolder.eventlist_item_hui.setVisibility(View.VISIBLE);
	        } else {
	            viewHolder.eventlist_item_hui.setVisibility(View.GONE);
	        }
	        if (2 == articleEntry.getCoupon()) {
	            viewHolder.eventlist_item_zeng.setVisibility(View.VISIBLE);
	        } else {
	            viewHolder.eventlist_item_zeng.setVisibility(View.GONE);
	        }
		}
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to the item that created it; its
     * fields cache the row's child views looked up in createItemView.
     */
    class ViewHolder {
        RelativeLayout eventlist_item_rel;
        ImageView eventlist_item_img;
        TextView eventlist_item_title;
        TextView eventlist_item_des;
        TextView eventlist_item_area;
        TextView eventlist_item_time;
        TextView eventlist_item_jian;
        TextView eventlist_item_hui;
        TextView eventlist_item_zeng;
        TextView eventlist_item_yijieshu;
    }

}
