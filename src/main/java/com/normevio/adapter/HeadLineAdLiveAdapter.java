/*
 * Builds marquee item views for AdLiveBean entries: for each entry, the MarqueeFactory base asks
 * generateMarqueeItemView for a RelativeLayout showing the entry's content.
 */
package com.normevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.bean.AdLiveBean;
import com.normevio.common.view.marqueen.MarqueeFactory;

public class HeadLineAdLiveAdapter extends MarqueeFactory<RelativeLayout, AdLiveBean> {
    private LayoutInflater inflater;

    public HeadLineAdLiveAdapter(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(AdLiveBean data) {
        // Inflates with no parent, so the marquee view that later holds the item supplies its
        // layout parameters.
        RelativeLayout adliveText = (RelativeLayout) inflater.inflate(R.layout.item_headline_adlive_text, null);
        TextView text = (TextView) adliveText.findViewById(R.id.tvItemHeadlineAdlive);
        text.setText(data.getContent());
        return adliveText;
    }
}
