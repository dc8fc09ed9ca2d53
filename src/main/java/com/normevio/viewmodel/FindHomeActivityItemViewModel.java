package com.normevio.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.normevio.activity.HuoDongListActivity;
import com.normevio.bean.FindBean;
import com.normevio.util.ActivityUtil;

import java.util.List;

/**
 * The activities of the discover page (view_find_huodong): the first one's picture, title and
 * time; a tap opens its page through util.ActivityUtil, "more" opens the activity list
 * (activity.HuoDongListActivity).
 */
public class FindHomeActivityItemViewModel extends FindHomeSectionViewModel {

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    private String url;

    public FindHomeActivityItemViewModel(Context context, List<FindBean.ActivityListBean> activities) {
        super(context, HuoDongListActivity.class);
        lifeDate(activities);
    }

    public void lifeDate(List<FindBean.ActivityListBean> activities) {
        FindBean.ActivityListBean first = activities.get(0);
        image.set(first.getImage());
        title.set(first.getTitle());
        time.set(first.getTime());
        url = first.getUrl();
    }

    public void onActivityClick() {
        ActivityUtil.turnToWebView(url);
    }
}
