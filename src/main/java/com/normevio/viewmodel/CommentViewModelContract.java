package com.normevio.viewmodel;

import com.normevio.bean.GetCommentByPageBean;

/**
 * The comment screen as its view model sees it.
 */
public interface CommentViewModelContract {

    void refreshLayoutComplete();

    /**
     * A page of comments: page 1 replaces the list, later pages append.
     */
    void showLoadData(GetCommentByPageBean data, int page);

    /**
     * The list is to be loaded again (after a comment was posted).
     */
    void adapterLoadData();
}
