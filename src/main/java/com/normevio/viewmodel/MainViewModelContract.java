package com.normevio.viewmodel;

import android.content.Context;

import com.normevio.bean.InitResponse;

import java.util.ArrayList;
import java.util.Map;

/**
 * What MainViewModel asks of the home screen: the start-up configuration's discover navigation,
 * the guide or operation popup, the push hint and the downloaded skin.
 */
public interface MainViewModelContract {

    void showDiscoverNav(ArrayList<InitResponse.DiscoverNavBean> discoverNavBeans);

    void showGuideView();

    void showPushDialog();

    void showSkin(Map<String, String> picPath, boolean isShow);

    Map<String, String> getPicPath();

    Context getContext();

    /**
     * The bottom tab bar: animates the selected tab's icon and names the "mine" tab.
     */
    interface TabsView {

        void selectTab(String tag);

        void changeFiveTabName();
    }
}
