/*
 * Builds and fills one row of a richer event list, which adds a star rating, an ended marker and a
 * registration marker to the icon, title, city and time. createItemView inflates eventlist_item1
 * and caches the child views in a static ViewHolder stored as the row tag. fillItemView casts the
 * entry to EventListBean2.ArticleEntry and picks one of four states from its end time: ended,
 * still running, unparseable, or absent. In the running and absent states showDeals appends badge
 * characters to the title and colours each one with spans instead of showing separate badge views.
 * setDate must be called before fillItemView for any entry with a non-empty end time, because it
 * creates both the reference time and the formatter.
 */
package com.normevio.data;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.adapter.BaseNormevioListAdapter;
import com.normevio.common.utils.FileUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventListItem2 implements IListItem {
    private static final long serialVersionUID = 1L;
    /**
     * Reference "now" set by setDate; every row filled after one call compares against that same
     * instant.
     */
    private Date newDate;
    /**
     * Created only by setDate, so it stays null until then; it expects year-month-day followed by
     * 24-hour time with seconds.
     */
    private SimpleDateFormat simpleDateFormat;
    private Entry entry = null;

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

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
        // The eventlist_item1 layout carries the star strip, the ended text and the registration
        // text on top of the fields the plain event row uses.
        View rowView = pLayoutInflater.inflate(R.layout.eventlist_item1, pViewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.eventlist_item_rel = (RelativeLayout) rowView.findViewById(R.id.eventlist_item_rel);
        viewHolder.eventlist_item_img = (ImageView) rowView.findViewById(R.id.eventlist_item_img);
        viewHolder.eventlist_item_title = (TextView) rowView.findViewById(R.id.eventlist_item_title);
        viewHolder.eventlist_item_area = (TextView) rowView.findViewById(R.id.eventlist_item_area);
        viewHolder.eventlist_item_time = (TextView) rowView.findViewById(R.id.eventlist_item_time);

        viewHolder.eventlist_item_jian = (TextView) rowView.findViewById(R.id.eventlist_item_jian);
        viewHolder.eventlist_item_hui = (TextView) rowView.findViewById(R.id.eventlist_item_hui);
        viewHolder.eventlist_item_zeng = (TextView) rowView.findViewById(R.id.eventlist_item_zeng);
        viewHolder.eventlist_item_end = (TextView) rowView.findViewById(R.id.eventlist_item_end);
        // The star container serves as the level view: fillItemView shows it only for ended events
        // with a positive level.
        viewHolder.eventlist_item_level = (LinearLayout) rowView.findViewById(R.id.star_lin);
        viewHolder.eventlist_item_reg = (TextView) rowView.findViewById(R.id.eventlist_item_registrationing);
        viewHolder.img1 = (ImageView) rowView.findViewById(R.id.star1);
        viewHolder.img2 = (ImageView) rowView.findViewById(R.id.star2);
        viewHolder.img3 = (ImageView) rowView.findViewById(R.id.star3);
        viewHolder.img4 = (ImageView) rowView.findViewById(R.id.star4);
        viewHolder.img5 = (ImageView) rowView.findViewById(R.id.star5);
        // Storing the holder as the tag lets fillItemView rebind recycled rows without looking up
        // views again.
        rowView.setTag(viewHolder);
        return rowView;
    }

	@Override
	public void fillItemView(Context context, View pItemView, BaseNormevioListAdapter.ImageLoader pImageLoader) {
        // Assumes the view came from createItemView, and that the entry is an
        // EventListBean2.ArticleEntry.
        ViewHolder viewHolder = (ViewHolder) pItemView.getTag();
        EventListBean2.ArticleEntry articleEntry = (EventListBean2.ArticleEntry) entry;
        viewHolder.eventlist_item_img.setTag(articleEntry.getIcon());
        if (pImageLoader != null) {
            pImageLoader.loadImage(articleEntry.getIcon(), viewHolder.eventlist_item_img, R.drawable.news_ebrun, R.drawable.news_ebrun);
        } else {
            viewHolder.eventlist_item_img.setImageResource(R.drawable.news_ebrun);
        }
        FileUtils.isReaded(context, String.valueOf(articleEntry.getChannelId()), String.valueOf(articleEntry.getId()));
		// Title plus one trailing space; its length is the offset where badge characters start in
		// showDeals, so every span range there depends on this single space.
		String titleAboard = articleEntry.getTitle() + " ";
		// Passed into showDeals along with spanBuilder; Java strings are immutable, so what
		// showDeals appends never comes back to this local.
		String newTitle = "";
		SpannableStringBuilder spanBuilder = null;
		
        // City and time are set in every state, before the end-time check.
        viewHolder.eventlist_item_area.setText(articleEntry.getCity());
        viewHolder.eventlist_item_time.setText(articleEntry.getTime());
		
        // Empty and null end times both go to the final else; "".equals accepts null, so this
        // order throws nothing.
        if (!"".equals(articleEntry.getEndtime()) && articleEntry.getEndtime() != null) {
        	Date oldDate = null;
        	try {
				oldDate = simpleDateFormat.parse(articleEntry.getEndtime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
        	// Equality counts as ended, because compareTo returns 0 when now matches the end time
        	// to the second.
        	if (oldDate != null && newDate.compareTo(oldDate) >= 0) { // 已结束
        		// The ended state hides the registration marker and resets all five stars to
        		// unselected before lighting any, because a recycled row may still show stars from
        		// a previous entry.
        		viewHolder.eventlist_item_jian.setVisibility(View.GONE);
        		viewHolder.eventlist_item_hui.setVisibility(View.GONE);
        		viewHolder.eventlist_item_zeng.setVisibility(View.GONE);
        		viewHolder.eventlist_item_reg.setVisibility(View.GONE);
        		viewHolder.img1.setImageResource(R.drawable.star_noselect);
        		viewHolder.img2.setImageResource(R.drawable.star_noselect);
        		viewHolder.img3.setImageResource(R.drawable.star_noselect);
        		viewHolder.img4.setImageResource(R.drawable.star_noselect);
        		viewHolder.img5.setImageResource(R.drawable.star_noselect);
				// Ended rows show the plain title with no badge characters.
				viewHolder.eventlist_item_title.setText(titleAboard);
        		int level = articleEntry.getLevel();
				// A level of zero or less shows the ended text instead of stars; levels 1 to 5
				// light that many stars from the left, e.g. level 3 selects star1 to star3 and
				// leaves star4 and star5 unselected.
				if (level <= 0) {
					viewHolder.eventlist_item_end.setVisibility(View.VISIBLE);
					viewHolder.eventlist_item_level.setVisibility(View.GONE);
				} else {
					viewHolder.eventlist_item_level.setVisibility(View.VISIBLE);
			        viewHolder.eventlist_item_end.setVisibility(View.GONE);
			        viewHolder.eventlist_item_reg.setVisibility(View.GONE);
					// Levels above 5 match none of these tests, so the strip is shown with all
					// five stars unselected.
					if (level == 1) {
						viewHolder.img1.setImageResource(R.drawable.star_select);
					} else if (level == 2) {
						viewHolder.img1.setImageResource(R.drawable.star_select);
						viewHolder.img2.setImageResource(R.drawable.star_select);
					} else if (level == 3) {
						viewHolder.img1.setImageResource(R.drawable.star_select);
						viewHolder.img2.setImageResource(R.drawable.star_select);
						viewHolder.img3.setImageResource(R.drawable.star_select);
					} else if (level == 4) {
						viewHolder.img1.setImageResource(R.drawable.star_select);
						viewHolder.img2.setImageResource(R.drawable.star_select);
						viewHolder.img3.setImageResource(R.drawable.star_select);
						viewHolder.img4.setImageResource(R.drawable.star_select);
					} else if (level == 5) {
						viewHolder.img1.setImageResource(R.drawable.star_select);
						viewHolder.img2.setImageResource(R.drawable.star_select);
						viewHolder.img3.setImageResource(R.drawable.star_select);
						viewHolder.img4.setImageResource(R.drawable.star_select);
						viewHolder.img5.setImageResource(R.drawable.star_select);
					}
				}
        	} else if (oldDate != null && newDate.compareTo(oldDate) < 0) { // 活动中
        		// Still running: the registration marker replaces both the ended text and the
        		// stars, then showDeals builds the title with badges.
        		viewHolder.eventlist_item_reg.setVisibility(View.VISIBLE);
        		viewHolder.eventlist_item_end.setVisibility(View.GONE);
        		viewHolder.eventlist_item_level.setVisibility(View.GONE);
				showDeals(viewHolder, articleEntry, titleAboard, newTitle, spanBuilder);
        	} else if (oldDate == null) { // 日期转换错误
        		// The end time did not parse, so the row falls back to the plain title and hides
        		// both status markers and the stars.
        		viewHolder.eventlist_item_title.setText(titleAboard);
        		viewHolder.eventlist_item_reg.setVisibility(View.GONE);
        		viewHolder.eventlist_item_end.setVisibility(View.GONE);
        		viewHolder.eventlist_item_level.setVisibility(View.GONE);
        	}
		} else { // 没有结束日期
			// No end time: no status marker and no stars, but badges still go into the title.
			viewHolder.eventlist_item_reg.setVisibility(View.GONE);
			viewHolder.eventlist_item_end.setVisibility(View.GONE);
			viewHolder.eventlist_item_level.setVisibility(View.GONE);
			showDeals(viewHolder, articleEntry, titleAboard, newTitle, spanBuilder);
		}
    }
    
	/**
	 * Shared by the running and no-end-time states. Each matching flag appends its character to
	 * newTitle followed by two spaces, except the coupon character, which always comes last and
	 * has none. The eight on/off combinations of the three flags then choose span ranges measured
	 * from the end of titleAboard. The separate badge views are only hidden here, never shown, so
	 * badges appear only as coloured characters in the title.
	 */
	private void showDeals(ViewHolder viewHolder, EventListBean2.ArticleEntry articleEntry, String titleAboard, String newTitle, SpannableStringBuilder spanBuilder) {
		// 没有结束日期或在参与活动的共同处理
		viewHolder.eventlist_item_end.setVisibility(View.GONE);

		// Same flag values as the plain event row: recommend must be 0, free must be 1 and coupon
		// must be 2.
		if (0 == articleEntry.getRecommend()) { // 荐
		    newTitle += "荐  ";
		} else {
		    viewHolder.eventlist_item_jian.setVisibility(View.GONE);
		}
		
		if (1 == articleEntry.getFree()) { // 惠
			newTitle += "惠  ";
		} else {
		    viewHolder.eventlist_item_hui.setVisibility(View.GONE);
		}
		
		if (2 == articleEntry.getCoupon()) { // 赠
			newTitle += "赠";
		} else {
		    viewHolder.eventlist_item_zeng.setVisibility(View.GONE);
		}
		// The contains tests look only at newTitle, so badge-like characters inside the event
		// title itself do not affect which branch runs. All three: with title "Run " (length 4)
		// the text is "Run 荐  惠  赠", length 11, so 荐 spans 4 to 5, 惠 spans 7 to 8 and 赠 spans 10
		// to 11.
		if (newTitle.contains("赠") && newTitle.contains("荐") && newTitle.contains("惠")) { // 赠,荐,惠
			int startPositionJian = titleAboard.length();
			int endPositionJian = (titleAboard + newTitle).length() - 6;
			int colorJian = 0xfff24b4b;
			int startPositionHui = titleAboard.length() + 3;
			int endPositionHui = (titleAboard + newTitle).length() - 3;
			int colorHui = 0xfff5be3f;
			int startPositionZeng = titleAboard.length() + 6;
			int endPositionZeng = (titleAboard + newTitle).length();
			int colorZeng = 0xff61cd72;
			spanBuilder = new SpannableStringBuilder(titleAboard + newTitle);
			// Each badge gets three spans over the same range: a coloured background, white text,
			// and 0.8 times the text size; each badge kind uses the same opaque ARGB colour in
			// every branch.
			spanBuilder.setSpan(new BackgroundColorSpan(colorJian), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			
			spanBuilder.setSpan(new BackgroundColorSpan(colorZeng), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			spanBuilder.setSpan(new BackgroundColorSpan(colorHui), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.eventlist_item_title.setText(spanBuilder);
		} else if (!newTitle.contains("赠") && !newTitle.contains("荐") && !newTitle.contains("惠")) { // 无赠,荐,惠
			viewHolder.eventlist_item_title.setText(titleAboard);
		} else if (newTitle.contains("赠") && !newTitle.contains("荐") && !newTitle.contains("惠")) { // 赠
			// Only the coupon: "Run 赠" has length 5, so the span runs from 4 to 5 and covers just
			// that character.
			int startPositionZeng = titleAboard.length();
			int endPositionZeng = (titleAboard + newTitle).length();
			int colorZeng = 0xff61cd72;
			spanBuilder = new SpannableStringBuilder(titleAboard + newTitle);
			spanBuilder.setSpan(new BackgroundColorSpan(colorZeng), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.eventlist_item_title.setText(spanBuilder);
		} else if (!newTitle.contains("赠") && newTitle.contains("荐") && !newTitle.contains("惠")) { // 荐
			// Only the recommendation: "Run 荐  " has length 7, so the span runs from 4 to 5 and
			// leaves the two trailing spaces unstyled.
			int startPositionJian = titleAboard.length();
			int endPositionJian = (titleAboard + newTitle).length() - 2;
			int colorJian = 0xfff24b4b;
			spanBuilder = new SpannableStringBuilder(titleAboard + newTitle);
			spanBuilder.setSpan(new BackgroundColorSpan(colorJian), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.eventlist_item_title.setText(spanBuilder);
		} else if (!newTitle.contains("赠") && !newTitle.contains("荐") && newTitle.contains("惠")) { // 惠
			// Only the free badge: "Run 惠  " has length 7, so the span runs from 4 to 5.
			int startPositionHui = titleAboard.length();
			int endPositionHui = (titleAboard + newTitle).length() - 2;
			int colorHui = 0xfff5be3f;
			spanBuilder = new SpannableStringBuilder(titleAboard + newTitle);
			spanBuilder.setSpan(new BackgroundColorSpan(colorHui), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.eventlist_item_title.setText(spanBuilder);
		} else if (!newTitle.contains("赠") && newTitle.contains("荐") && newTitle.contains("惠")) { // 荐,惠
			// Recommendation and free: "Run 荐  惠  " has length 10, so 荐 spans 4 to 7, taking in
			// its two trailing spaces, while 惠 spans 7 to 8.
			int startPositionJian = titleAboard.length();
			int endPositionJian = (titleAboard + newTitle).length() - 3;
			int colorJian = 0xfff24b4b;
			int startPositionHui = titleAboard.length() + 3;
			int endPositionHui = (titleAboard + newTitle).length() - 2;
			int colorHui = 0xfff5be3f;
			spanBuilder = new SpannableStringBuilder(titleAboard + newTitle);
			spanBuilder.setSpan(new BackgroundColorSpan(colorJian), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new BackgroundColorSpan(colorHui), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.eventlist_item_title.setText(spanBuilder);
		} else if (newTitle.contains("赠") && newTitle.contains("荐") && !newTitle.contains("惠")) { // 赠,荐
			// Recommendation and coupon: "Run 荐  赠" has length 8, so 荐 spans 4 to 5 and 赠 spans 7
			// to 8.
			int startPositionJian = titleAboard.length();
			int endPositionJian = (titleAboard + newTitle).length() - 3;
			int colorJian = 0xfff24b4b;
			int startPositionZeng = titleAboard.length() + 3;
			int endPositionZeng = (titleAboard + newTitle).length();
			int colorZeng = 0xff61cd72;
			spanBuilder = new SpannableStringBuilder(titleAboard + newTitle);
			spanBuilder.setSpan(new BackgroundColorSpan(colorJian), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionJian, endPositionJian, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new BackgroundColorSpan(colorZeng), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.eventlist_item_title.setText(spanBuilder);
		} else if (newTitle.contains("赠") && !newTitle.contains("荐") && newTitle.contains("惠")) { // 赠,惠
			// Free and coupon: "Run 惠  赠" has length 8, so 惠 spans 4 to 5 and 赠 spans 7 to 8; the
			// order in which the spans are added makes no difference because the ranges do not
			// overlap.
			int startPositionHui = titleAboard.length();
			int endPositionHui = (titleAboard + newTitle).length() - 3;
			int colorHui = 0xfff5be3f;
			int startPositionZeng = titleAboard.length() + 3;
			int endPositionZeng = (titleAboard + newTitle).length();
			int colorZeng = 0xff61cd72;
			spanBuilder = new SpannableStringBuilder(titleAboard + newTitle);
			spanBuilder.setSpan(new BackgroundColorSpan(colorZeng), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionZeng, endPositionZeng, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new BackgroundColorSpan(colorHui), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			spanBuilder.setSpan(new RelativeSizeSpan(0.8f), startPositionHui, endPositionHui, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.eventlist_item_title.setText(spanBuilder);
		}
		
		titleAboard = articleEntry.getTitle() + " ";
	}
	
    /**
     * Static nested class, so holders keep no reference to the item; the fields cache every child
     * view createItemView looks up, including the five star images.
     */
    static class ViewHolder {
        RelativeLayout eventlist_item_rel;
        ImageView eventlist_item_img;
        TextView eventlist_item_title;
        TextView eventlist_item_des;
        TextView eventlist_item_area;
        TextView eventlist_item_time;
        TextView eventlist_item_jian;
        TextView eventlist_item_hui;
        TextView eventlist_item_zeng;
        TextView eventlist_item_end;
        TextView eventlist_item_reg;
        LinearLayout eventlist_item_level;
        ImageView img1;
        ImageView img2;
        ImageView img3;
        ImageView img4;
        ImageView img5;
    }
	
}
