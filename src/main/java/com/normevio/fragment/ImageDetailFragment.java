/*
 * Shows one gallery page as a PhotoView built in code. The url argument is loaded through Glide,
 * either as a network address or as a local file path.
 */
package com.normevio.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.normevio.common.rx.RxManager;
import com.normevio.common.view.photoview.PhotoView;

import java.io.File;

/**
 * One page of the picture gallery: the picture at its url (or a local file path) in a zoomable
 * view; a tap asks the gallery to close ("finsh_pager_activity").
 */
public class ImageDetailFragment extends Fragment {

    private static final String URL = "url";

    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotoView photoView = new PhotoView(getActivity());
        // Missing arguments or a missing url leave the view blank, but it still closes the gallery
        // on a tap.
        String url = getArguments() == null ? null : getArguments().getString(URL);
        if (url != null) {
            // Both http and https addresses start with "http". Any other string is taken as a file
            // path, e.g. "/sdcard/a.jpg" loads from local storage.
            if (url.startsWith("http")) {
                Glide.with(this).load(url).into(photoView);
            } else {
                Glide.with(this).load(new File(url)).into(photoView);
            }
        }
        // A new RxManager is created on each tap only to post the event, and it is not kept.
        photoView.setOnClickListener(v -> new RxManager().post("finsh_pager_activity", null));
        return photoView;
    }
}
