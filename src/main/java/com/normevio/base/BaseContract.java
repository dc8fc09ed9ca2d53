package com.normevio.base;

/**
 * What a list screen's view model hands back: a page of data (first page when isRefresh), a
 * failed load, the end of a pull-to-refresh, and the end of the list.
 */
public interface BaseContract<T> {
    void loadSuccess(T data, boolean isRefresh, int pageNumber);

    void loadError();

    void onRefreshFinsh();

    void showLoadEnd();
}
