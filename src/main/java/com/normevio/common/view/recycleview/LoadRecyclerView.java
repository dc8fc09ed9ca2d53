/*
 * A RecyclerView that wraps any adapter it is given in HeaderAndFooterRecyclerViewAdapter and
 * passes the load-more footer states to a LoadMoreView. setAdapter must run before
 * setExstagManager or setGlidManager, because both cast getAdapter() to the wrapper. setLoadView
 * must run before addHeaderView and the load methods, which use loadMoreView without a null check.
 * The load methods each set a footer state on LoadMoreView and a load flag: true in the end states
 * and false otherwise.
 */
package com.normevio.common.view.recycleview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.normevio.common.view.recycleview.utils.LoadingFooter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 高级的列表控件，会自动加入了滚动加载
 * 需要设置FootView的相关点击事件
 */

public class LoadRecyclerView extends RecyclerView {
    /**
     * These mirror RecyclerView's scroll-state values: idle 0, dragging 1, settling 2.
     */
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;
    HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter;
    private LoadMoreView loadMoreView;
    /**
     * Stored only by the single-argument constructor. setGlidManager and setLinearManager build
     * their managers from it.
     */
    private Context context;


    public LoadRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param header 可以在这个View上做任何事情
     * @Detail 添加Header头
     */
    public void addHeaderView(View header) {
        //先释放之前的头
        View headView = headerAndFooterAdapter.getHeaderView();
        // Any header already in the wrapper is removed before LoadMoreView adds the new one.
        if(headView != null) headerAndFooterAdapter.removeHeaderView(headView);
        loadMoreView.addHeader(header);
    }

    public void loadLoading() {
        loadMoreView.LoadState(LoadingFooter.State.Loading);
        loadMoreView.setLoad(false);
    }

    public void loadLoading(Action1 leoAction) {
        loadMoreView.LoadState(LoadingFooter.State.Loading);
        loadMoreView.setLoad(false);
        // leoAction receives one emission on the Android main thread about 200 ms after the footer
        // switches to Loading. The subscription is not kept, so it cannot be cancelled from here.
        Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(leoAction);
    }

    public void loadNetWorkError(OnClickListener listener) {
        loadMoreView.LoadStateError(LoadingFooter.State.NetWorkError, listener);
        loadMoreView.setLoad(false);
    }

    public void loadSuccess() {
        loadMoreView.LoadState(LoadingFooter.State.Normal);
        loadMoreView.setLoad(false);
    }

    public void loadTheEnd() {
        // The footer passes through the Normal state before it is set to TheEnd.
        loadSuccess();
        loadMoreView.LoadState(LoadingFooter.State.TheEnd);
        loadMoreView.setLoad(true);
    }

    public void loadTheEnd(String text) {
        loadSuccess();
        // Same as loadTheEnd(), but passes custom text for the end state.
        loadMoreView.LoadState(LoadingFooter.State.TheEnd, text);
        loadMoreView.setLoad(true);
    }

    public void onDismiss(){
        // Does nothing if setLoadView was never called.
        if(loadMoreView != null){
            loadMoreView.onDismiss();
        }
    }

    public void removeFooterView() {
        if (headerAndFooterAdapter.getFooterView() != null) {
            headerAndFooterAdapter.removeFooterView(headerAndFooterAdapter.getFooterView());
        }
    }

    /**
     * @param head 可以在这个View上做任何事情
     * @Detail 移除Header头
     */
    public void removeHeadView(View head) {
        RecyclerViewUtils.removeHeaderView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every adapter is wrapped, so getAdapter() returns the wrapper rather than the adapter
        // passed in.
        headerAndFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        super.setAdapter(headerAndFooterAdapter);
    }

    public void setExstagManager(int column) {
        final ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(column,StaggeredGridLayoutManager.VERTICAL);
        // Headers and footers get the full span count, so each takes a whole row across every
        // column.
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) getAdapter(), manager.getSpanCount()));
        setLayoutManager(manager);
    }

    public void setGlidManager(int column) {
        GridLayoutManager manager = new GridLayoutManager(context, column);
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) getAdapter(), manager.getSpanCount()));
        setLayoutManager(manager);
    }

    public void setLinearManager() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        setLayoutManager(manager);
    }

    /**
     * headHeight is passed through to LoadMoreView unchanged.
     */
    public void setLoadView(Activity context, int headHeight, LoadMoreView.OnLoadRecyclerListener onLoadRecyclerListener) {
        loadMoreView = new LoadMoreView(context, this, headHeight);
        loadMoreView.setOnLoadRecyclerListener(onLoadRecyclerListener);
    }
}
