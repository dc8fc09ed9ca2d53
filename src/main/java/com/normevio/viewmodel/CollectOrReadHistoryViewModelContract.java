package com.normevio.viewmodel;

import com.normevio.base.data.po.CollectArticles;

import java.util.List;

/**
 * What the favourites and reading-history view models hand to their screens (activity.CollectActivity,
 * activity.ReadHistoryActivity).
 */
public interface CollectOrReadHistoryViewModelContract {

    /** True stops the rows from swiping open their delete menu. */
    void banSliding(boolean banSliding);

    /** True leaves room at the list's foot for a bottom bar. */
    void bttom(boolean bttom);

    /** A page of favourites: a refresh replaces the list, a later page is appended. */
    void showData(List<CollectArticles> data, boolean isRefresh);

    /** There is no further page. */
    void showFooterEnd();

    /** Closes an open swipe menu. */
    int getDeleteBtnStart();

    void clearDeleteBtnStart();
}
