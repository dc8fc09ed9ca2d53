/*
 * Builds the home screen's channel pages for a ViewPager, choosing a fragment class from the page
 * position and from the channel's type and data type fields. getItem packs the channel's id, name
 * and type, plus link or sub-channel data for some kinds, into a Bundle and records each new
 * fragment in a map keyed by the channel id as a string. getFragments looks pages up through that
 * map, and clear empties it. updateChannel replaces the list; since getItemPosition returns
 * POSITION_NONE, pages are rebuilt and getItem runs again, overwriting map entries for ids that
 * recur.
 */
package com.normevio.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.normevio.base.BaseFragment;
import com.normevio.bean.Channel;
import com.normevio.fragment.HeadlineChannelFragment1;
import com.normevio.fragment.HeadlineChannelFragmentSubNav;
import com.normevio.fragment.HeadlineNewsFrament1;
import com.normevio.fragment.HeadlineWebViewFragment;
import com.normevio.fragment.LiveFragment;
import com.normevio.fragment.NavigationSubscriptionFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频道分页适配类
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

    private List<Channel> channels;

    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Keyed by String.valueOf of the channel id, so a channel with id 12 is found under "12"; a
     * later getItem for the same id replaces the earlier fragment.
     */
    private Map<String, BaseFragment> fragmentsByChannelId = new HashMap<>(10);

    public ChannelPagerAdapter(FragmentManager fm, List<Channel> channels) {
        super(fm);
        this.channels = channels;
    }

    /**
     * Only the id map is emptied; the channel list and pages the pager already holds are left as
     * they are.
     */
    public void clear() {
        fragmentsByChannelId.clear();
    }

    @Override
    public int getCount() {
        if (channels != null) {
            return channels.size();
        } else {
            return 0;
        }

    }

    /**
     * Returns null for an id whose page has not been built by getItem or after clear.
     */
    public BaseFragment getFragments(String channelId) {
        return fragmentsByChannelId.get(channelId);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getChannelName();
    }

    public void updateChannel(List<Channel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public BaseFragment getItem(int position) {

        // The first three positions get fixed page kinds whatever the channel's type or data type;
        // only from position 3 on do those fields decide.
        if (position == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("CHANNLE_ID", String.valueOf(channels.get(position).getChannelId()));
            bundle.putString("CHANNLE_NAMW", channels.get(position).getChannelName());
            bundle.putString("CHANNLE_TYPE", channels.get(position).getType());
            HeadlineNewsFrament1 headlineNewsFrament1 = HeadlineNewsFrament1.newInstance(bundle);
            fragments.add(headlineNewsFrament1);
            // Registering here lets callers reach the page by channel id rather than by position.
            fragmentsByChannelId.put(String.valueOf(channels.get(position).getChannelId()), headlineNewsFrament1);
            return headlineNewsFrament1;

        } else if (position == 1) {
            Bundle bundle = new Bundle();
            LiveFragment liveFragment = null;
            // With no channel at this position, no bundle is filled and nothing is recorded in the
            // map.
            if (channels.get(position) != null) {
                bundle.putString("CHANNLE_ID", String.valueOf(channels.get(position).getChannelId()));
                bundle.putString("CHANNLE_NAMW", channels.get(position).getChannelName());
                bundle.putString("CHANNLE_TYPE", channels.get(position).getType());
                liveFragment = LiveFragment.newInstance(bundle);
                fragments.add(liveFragment);
                fragmentsByChannelId.put(String.valueOf(channels.get(position).getChannelId()), liveFragment);
            }
            return liveFragment;
        } else if (position == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("CHANNLE_ID", String.valueOf(channels.get(position).getChannelId()));
            bundle.putString("CHANNLE_NAMW", channels.get(position).getChannelName());
            bundle.putString("CHANNLE_TYPE", channels.get(position).getType());
            NavigationSubscriptionFragment navigationSubscriptionFragment = NavigationSubscriptionFragment.newInstance(bundle);
            fragments.add(navigationSubscriptionFragment);
            fragmentsByChannelId.put(String.valueOf(channels.get(position).getChannelId()), navigationSubscriptionFragment);
            return navigationSubscriptionFragment;
        } else {
            // Type "-1" is tested before data type, so a channel with type "-1" and data type "3"
            // gets a web view page rather than the sub-navigation page.
            if ("-1".equals(channels.get(position).getType())) {
                Bundle bundle = new Bundle();
                bundle.putString("CHANNLE_ID", String.valueOf(channels.get(position).getChannelId()));
                bundle.putString("CHANNLE_NAMW", channels.get(position).getChannelName());
                bundle.putString("CHANNLE_TYPE", channels.get(position).getType());
                bundle.putString("CHANNLE_LINK", channels.get(position).getLink());
                HeadlineWebViewFragment headlineWebViewfragment = HeadlineWebViewFragment.newInstance(bundle);
                fragments.add(headlineWebViewfragment);
                fragmentsByChannelId.put(String.valueOf(channels.get(position).getChannelId()), headlineWebViewfragment);
                return headlineWebViewfragment;
            } else {
                // Data type "2" also gets a web view page, fed the same fields including the link.
                if ("2".equals(channels.get(position).getDataType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CHANNLE_ID", String.valueOf(channels.get(position).getChannelId()));
                    bundle.putString("CHANNLE_NAMW", channels.get(position).getChannelName());
                    bundle.putString("CHANNLE_TYPE", channels.get(position).getType());
                    bundle.putString("CHANNLE_LINK", channels.get(position).getLink());
                    HeadlineWebViewFragment headlineWebViewfragment = HeadlineWebViewFragment.newInstance(bundle);
                    fragments.add(headlineWebViewfragment);
                    fragmentsByChannelId.put(String.valueOf(channels.get(position).getChannelId()), headlineWebViewfragment);
                    return headlineWebViewfragment;
                } else if ("3".equals(channels.get(position).getDataType())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CHANNLE_ID", String.valueOf(channels.get(position).getChannelId()));
                    bundle.putString("CHANNLE_NAMW", channels.get(position).getChannelName());
                    bundle.putString("CHANNLE_TYPE", channels.get(position).getType());
                    bundle.putString("CHANNLE_LINK", channels.get(position).getLink());
                    bundle.putString("CHANNLE_SUB_JSON", channels.get(position).getSubListJson());
                    bundle.putString("CHANNLE_SUBSHOW", channels.get(position).getSubShow());
                    HeadlineChannelFragmentSubNav headlineChannelFragment = HeadlineChannelFragmentSubNav.newInstance(bundle);
                    fragments.add(headlineChannelFragment);
                    fragmentsByChannelId.put(String.valueOf(channels.get(position).getChannelId()), headlineChannelFragment);
                    return headlineChannelFragment;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("CHANNLE_ID", String.valueOf(channels.get(position).getChannelId()));
                    bundle.putString("CHANNLE_NAMW", channels.get(position).getChannelName());
                    bundle.putString("CHANNLE_TYPE", channels.get(position).getType());
                    HeadlineChannelFragment1 headlineChannelFragment1 = HeadlineChannelFragment1.newInstance(bundle);
                    fragments.add(headlineChannelFragment1);
                    fragmentsByChannelId.put(String.valueOf(channels.get(position).getChannelId()), headlineChannelFragment1);
                    return headlineChannelFragment1;
                }
            }
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as gone after notifyDataSetChanged,
        // so a changed channel list is never shown with stale pages.
        return POSITION_NONE;//new data come make fragment refresh
    }
}
