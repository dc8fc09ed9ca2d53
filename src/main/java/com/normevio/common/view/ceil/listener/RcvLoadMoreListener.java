package com.normevio.common.view.ceil.listener;

/**
 * Asked for the next page when a list's load-more footer comes into view.
 */
public interface RcvLoadMoreListener {
    void onLoadMoreRequest();
}
