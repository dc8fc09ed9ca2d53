/*
 * Pages through a list of image URLs, building an ImageDetailFragment from the URL at each
 * position; a null list gives zero pages, and the public fileList is read again on every count and
 * item call.
 */
package com.normevio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.normevio.fragment.ImageDetailFragment;

import java.util.ArrayList;

public  class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> fileList;
    public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {

        super(fm);
        this.fileList = fileList;
    }

    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public Fragment getItem(int position) {

        String url = fileList.get(position);
        return ImageDetailFragment.newInstance(url);
    }

}
