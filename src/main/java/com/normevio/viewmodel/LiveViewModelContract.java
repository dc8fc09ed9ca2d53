package com.normevio.viewmodel;

import android.view.View;

import com.normevio.bean.GetLiveBean;

/**
 * The live list (adapter.LiveSectionAdapter): what a live item's buttons ask of the page that
 * hosts it.
 */
public interface LiveViewModelContract {

    void share(GetLiveBean.LiveBean bean);

    void commentClick(GetLiveBean.LiveBean bean);

    void linkClick(GetLiveBean.LiveBean bean);

    void jumpAnimation(GetLiveBean.LiveBean bean, View view);
}
