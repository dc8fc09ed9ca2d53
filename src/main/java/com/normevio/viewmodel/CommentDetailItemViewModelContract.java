package com.normevio.viewmodel;

/**
 * A row of the reply screen: plays (or takes back) its praise animation once the praise went through.
 */
public interface CommentDetailItemViewModelContract {
    void setZanAnimation();
}
