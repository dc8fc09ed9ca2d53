package com.normevio.viewmodel;

import com.normevio.bean.GetReplyByPageBean;

/**
 * The reply screen of one comment as its view model sees it.
 */
public interface CommentDetailViewModelContract {

    void refreshLayoutComplete();

    /**
     * A page of replies: page 1 replaces the list, later pages append.
     */
    void showLoadData(GetReplyByPageBean data, int pageCode);

    /**
     * The list is to be loaded again (after a reply was posted).
     */
    void adapterLoadData();
}
