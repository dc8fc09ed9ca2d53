/*
 * Feeds a ViewPager from a list of fragments that the adapter copies and can swap wholesale
 * through setFragments. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged
 * makes the pager rebuild its pages. instantiateItem reuses a fragment already in the
 * FragmentManager under a tag built from the container id and the fragment's "id" argument. If no
 * such fragment exists, it adds the list's fragment instead.
 */
package com.normevio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

public class HeaderlineAdapter extends FragmentPagerAdapter{
	
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;

	public HeaderlineAdapter(FragmentManager fm){
        super(fm);
        this.fm = fm;
        fragments = new ArrayList<Fragment>();
	}
	
	public HeaderlineAdapter(FragmentManager fm, ArrayList<Fragment> fragments){
		super(fm);
        this.fm = fm;
        this.fragments = new ArrayList<Fragment>();
        if(fragments != null && !fragments.isEmpty()){
        	this.fragments.addAll(fragments);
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
	
	/**
	 * A null or empty list keeps the current fragments, but the pager is still notified.
	 */
	public void setFragments(int viewPagerId, ArrayList<Fragment> fragments) {
        if(fragments != null && !fragments.isEmpty()){
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }
        this.notifyDataSetChanged();
    }
	
	@Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        FragmentTransaction mCurTransaction = null;
        
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction();
        }
        
        // Each fragment must carry an arguments Bundle; a missing "id" key reads as 0 from getInt.
        int tag = fragment.getArguments().getInt("id");
        
        String name = makeFragmentName(container.getId(),tag);
        
        Fragment newFragment = fm.findFragmentByTag(name);
        
        if (newFragment != null) {
            mCurTransaction.attach(newFragment);
        } else {
            newFragment = fragment;
            mCurTransaction.add(container.getId(), newFragment, name);
        }
        
        // commit is asynchronous, so the attach or add takes effect on a later pass of the main
        // thread.
        mCurTransaction.commit();
        newFragment.setMenuVisibility(false);
        
        return newFragment;
        
    }
    
    private static String makeFragmentName(int viewId, int id) {
        // Plain string concatenation: view id 5 and id 12 give "fragment_512".
        return "fragment_" + viewId + id;
    }

}
