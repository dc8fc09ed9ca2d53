package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.activity.VoteListActivity;
import com.normevio.bean.FindBean;
import com.normevio.util.ActivityUtil;

/**
 * The votes of the discover page (view_find_vote): a tapped vote opens its page through
 * util.ActivityUtil; "more" opens the vote list (activity.VoteListActivity).
 */
public class FindHomeVoteItemViewModel extends FindHomeSectionViewModel {

    public FindHomeVoteItemViewModel(Context context) {
        super(context, VoteListActivity.class);
    }

    public void onVoteItemClick(int position, Object item) {
        ActivityUtil.turnToWebView(((FindBean.VoteListBean) item).getUrl());
    }
}
