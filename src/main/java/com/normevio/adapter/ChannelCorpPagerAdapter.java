package com.normevio.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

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
     * Filled by getItem in call order, one entry per call, and never cleared.
     */
    private List<CorpDetailTabChildFragment> fragments = new ArrayList<>();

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
     * Returns null when position is past the fragments created so far.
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
        bundle.putString("CHANNLE_ID", String.valueOf(tabInfos.get(position).getDataApi()));
        bundle.putString("CHANNLE_NAMW", tabInfos.get(position).getName());
        // Corp id is passed as its decimal text, e.g. 42 becomes "42".
        bundle.putString("CORP_ID", corpId + "");
        CorpDetailTabChildFragment corpTabChildFragment = CorpDetailTabChildFragment.newInstance(bundle);
        fragments.add(corpTabChildFragment);
        return corpTabChildFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes updateChannel drop every page and rebuild each one through
        // getItem.
        return POSITION_NONE;//new data come make fragment refresh
    }
}
