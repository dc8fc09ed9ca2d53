package com.normevio.viewmodel;

/**
 * A comment row: plays (or takes back) its praise animation once the praise went through.
 */
public interface CommentItemViewModelContract {
    void setZanAnimation();
}
