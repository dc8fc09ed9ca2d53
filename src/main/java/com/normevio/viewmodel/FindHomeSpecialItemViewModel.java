package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.activity.SpecialListActivity;
import com.normevio.bean.FindBean;
import com.normevio.util.ActivityUtil;

/**
 * The specials of the discover page (view_find_special): a tapped special opens through
 * util.ActivityUtil as content type 3, as the special list does; "more" opens that list
 * (activity.SpecialListActivity).
 */
public class FindHomeSpecialItemViewModel extends FindHomeSectionViewModel {

    public FindHomeSpecialItemViewModel(Context context) {
        super(context, SpecialListActivity.class);
    }

    public void onSpecialItemClick(int position, Object item) {
        FindBean.SpecialListBean special = (FindBean.SpecialListBean) item;
        ActivityUtil.commonSatrtActivitys(mContext, 3, String.valueOf(special.getId()), special.getUrl(),
                special.getTitle(), special.getImage(), special.getDescription(), "", position, null, "", "");
    }
}
