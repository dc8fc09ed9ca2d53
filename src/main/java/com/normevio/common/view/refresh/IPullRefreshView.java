package com.normevio.common.view.refresh;

/**
 * The header of a NestedRefreshLayout, told each phase of a pull.
 */
public interface IPullRefreshView {

    /**
     * Pulled, but not yet far enough to refresh on release.
     */
    void onPullDowning();

    /**
     * Pulled far enough: releasing now refreshes.
     */
    void onPullFreeHand();

    /**
     * Released far enough: the refresh runs.
     */
    void onPullRefresh();

    /**
     * The refresh is done.
     */
    void onPullFinished();

    /**
     * The header is hidden again.
     */
    void onPullHided();

    /**
     * The pull distance and its ratio to the refresh distance.
     */
    void onPullProgress(float currentPos, float ratio);

    /**
     * The list's channel, to show when it was last refreshed.
     */
    void onRefresh(String channelType);

    /**
     * The refresh was dropped without a finish.
     */
    void onRefreshDismiss();
}
