/*
 * Feeds a ViewPager from a replaceable fragment list with optional titles, and also declares
 * Channel, an observable list-item model. setFragments removes the previous fragments from the
 * FragmentManager, swaps the list and notifies; getItemPosition and instantiateItem then make the
 * pager drop pages whose fragments are no longer in the list. destroyItem does nothing, so pages
 * that scroll away stay attached.
 */
package com.normevio.adapter;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.normevio.util.MyUtils;

import java.util.List;

public class BaseFragmentAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentManager fragmentManager;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    /**
     * Data-binding item whose getItemType value a multi-type list adapter reads.
     */
    public static class Channel extends BaseObservable implements MultiItemEntity {
        public static final int TYPE_MY = 1;
        public static final int TYPE_OTHER = 2;
        public static final int TYPE_MY_CHANNEL = 3;
        public static final int TYPE_OTHER_CHANNEL = 4;


        private String name;
        private String type;
        private boolean selected;
        public int itemtype;
        private int channelType;
        private boolean channelSelect;
        private int id;

        public int getChannelType() {
            return channelType;
        }

        public int getId() {
            return id;
        }

        @Override
        public int getItemType() {
            return itemtype;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean isChannelSelect() {
            return channelSelect;
        }

        @Bindable
        public boolean isSelected() {
            return selected;
        }

        public void setChannelSelect(boolean channelSelect) {
            this.channelSelect = channelSelect;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemtype(int itemtype) {
            this.itemtype = itemtype;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
            // Only this setter notifies data-binding observers; every other setter changes its
            // field without notice.
            notifyPropertyChanged(104);
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Gives an empty title when there are no titles; otherwise titles must hold an entry for
        // every page position.
        return !MyUtils.isNullOrEmpty(titles) ? titles.get(position) : "";
    }

    private static String buildFragmentTag(int viewId, String s) {
        return "fragment_" + viewId + s;
    }

    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this.titles = titles;
        // The old fragments are removed and executePendingTransactions runs the removal at once,
        // so the FragmentManager no longer holds them when the new list is announced.
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }

        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁页面
    }

    @Override
    public int getItemPosition(Object object) {
        // Fragments missing from the current list report POSITION_NONE, which makes
        // notifyDataSetChanged drop their pages; kept ones get the default POSITION_UNCHANGED.
        return fragments.contains(object) ? super.getItemPosition(object) : POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // The state adapter can hand back a cached fragment from an earlier list; such an instance
        // goes through the real destroyItem, and the position is built again from getItem.
        if (!fragments.contains(item)) {
            super.destroyItem(container, position, item);
            item = super.instantiateItem(container, position);
        }
        return item;
    }

    /**
     * Here the old list is still null, so setFragments skips the removal step and only stores the
     * fragments and titles.
     */
    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
        setFragments(fm, fragments, titles);
    }

}
