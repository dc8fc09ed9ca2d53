/*
 * Supplies one tab page per entry of a tab list for a ViewPager, each built from that tab's data
 * API value, its name and the corp id given to the constructor. As the pager builds and drops
 * pages, instantiateItem and destroyItem keep a position-indexed list current, so getFragments can
 * hand back the page that is live now. updateChannel swaps in a new tab list, and because
 * getItemPosition always answers POSITION_NONE, every page is then rebuilt against it.
 */
package com.normevio.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.normevio.bean.CorpDetailBean;
import com.normevio.fragment.CorpDetailTabChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道分页适配类
 */
public class ChannelCorpPagerAdapter extends FragmentStatePagerAdapter {

    private List<CorpDetailBean.TabInfoBean> tabInfos;

    /**
     * Indexed by page position; an entry is set when its page is instantiated and cleared when it is destroyed.
     */
    private List<CorpDetailTabChildFragment> fragments = new ArrayList<>();

    /**
     * Fixed for the adapter's life and passed as a string to every page, so all tabs share one
     * corp.
     */
    private int corpId;

    public ChannelCorpPagerAdapter(FragmentManager fm, List<CorpDetailBean.TabInfoBean> tabInfos,int corpId) {
        super(fm);
        this.tabInfos = tabInfos;
        this.corpId = corpId;
    }

    @Override
    public int getCount() {
        if (tabInfos != null) {
            return tabInfos.size();
        } else {
            return 0;
        }

    }

    /**
     * Returns null when no fragment is currently instantiated at position.
     */
    public CorpDetailTabChildFragment getFragments(int position) {
        if (fragments.size() > 0 && position < fragments.size()) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabInfos.get(position).getName();
    }

    public void updateChannel(List<CorpDetailBean.TabInfoBean> channels) {
        this.tabInfos = channels;
        notifyDataSetChanged();
    }

    @Override
    public CorpDetailTabChildFragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The data API value is stored as text under the same key names the other channel adapter
        // uses, spelled as they stand.
        bundle.putString("CHANNLE_ID", String.valueOf(tabInfos.get(position).getDataApi()));
        bundle.putString("CHANNLE_NAMW", tabInfos.get(position).getName());
        bundle.putString("CORP_ID", corpId + "");
        CorpDetailTabChildFragment corpTabChildFragment = CorpDetailTabChildFragment.newInstance(bundle);
        return corpTabChildFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        // Pads with nulls so set() can reach the index; for example, with size 1 and position 3,
        // three nulls are added to reach size 4, then index 3 is set.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, (CorpDetailTabChildFragment) object);
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The identity check keeps a newer fragment already stored at this position from being
        // wiped by the removal of an old one.
        if (position < fragments.size() && fragments.get(position) == object) {
            fragments.set(position, null);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;//new data come make fragment refresh
    }
}
