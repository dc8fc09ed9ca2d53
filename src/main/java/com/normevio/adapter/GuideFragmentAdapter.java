/*
 * Supplies ViewPager pages from a caller-provided Fragment list, using FragmentStatePagerAdapter
 * so that pages out of view can have their fragments destroyed and their state saved.
 */
package com.normevio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class GuideFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public GuideFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Returns the same Fragment instance held in the list for that position.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
