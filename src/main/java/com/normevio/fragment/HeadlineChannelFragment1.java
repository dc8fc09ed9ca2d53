package com.normevio.fragment;

import android.os.Bundle;

import com.normevio.bean.NewsListBean;
import com.normevio.data.ApiClient;

/**
 * A channel's page of the headline pager: as the first page, with the articles of the channel
 * CHANNLE_ID of type CHANNLE_TYPE (columnTagInfos, the newest first: time 0).
 */
public class HeadlineChannelFragment1 extends HeadlineNewsFrament1 {

    public static HeadlineChannelFragment1 newInstance(Bundle bundle) {
        HeadlineChannelFragment1 fragment = new HeadlineChannelFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    ApiClient<NewsListBean> request() {
        return new ApiClient<NewsListBean>().reqApiJson("columnTagInfos",
                getArguments().getString("CHANNLE_ID"), getArguments().getString("CHANNLE_TYPE"), "0");
    }
}
