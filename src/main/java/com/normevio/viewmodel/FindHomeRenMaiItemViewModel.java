package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.activity.RenMaiListActivity;
import com.normevio.bean.FindBean;
import com.normevio.util.ActivityUtil;

/**
 * The contact groups of the discover page (view_find_renmai): a tapped group opens its page
 * through util.ActivityUtil (the adapter calls it onVoteItemClick, as the vote section's);
 * "more" opens the group list (activity.RenMaiListActivity).
 */
public class FindHomeRenMaiItemViewModel extends FindHomeSectionViewModel {

    public FindHomeRenMaiItemViewModel(Context context) {
        super(context, RenMaiListActivity.class);
    }

    public void onVoteItemClick(int position, Object item) {
        ActivityUtil.turnToWebView(((FindBean.GroupListBean) item).getUrl());
    }
}
