/*
 * Pages a caller-supplied list of fragments in a ViewPager and reports a count of zero when the
 * list is null.
 */
package com.normevio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.Locale;

public class ArticleDetailColumnAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public ArticleDetailColumnAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale l = Locale.getDefault();
        // Titles are fixed labels for the first three positions only, and any other position gets
        // null.
        switch (position) {
            case 0:
                return "PAGE 1";
            case 1:
                return "PAGE 2";
            case 2:
                return "PAGE 3";
        }
        return null;
    }


}
