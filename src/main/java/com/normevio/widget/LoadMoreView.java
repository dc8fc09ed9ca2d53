package com.normevio.widget;

import android.app.Activity;

import com.normevio.common.view.recycleview.LoadRecyclerView;

/**
 * The name the list screens import for the paging listener. It is the paging of
 * common.view.recycleview: LoadMoreView.OnLoadRecyclerListener named through this class is the
 * same interface that LoadRecyclerView.setLoadView takes.
 */
public class LoadMoreView extends com.normevio.common.view.recycleview.LoadMoreView {

    public LoadMoreView(Activity activity, LoadRecyclerView recyclerView, int pageSize) {
        super(activity, recyclerView, pageSize);
    }
}
