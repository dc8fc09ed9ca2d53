package com.normevio.viewmodel;

import android.view.View;

import com.normevio.bean.ConferenceLiveBean;
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;

import java.util.List;

/**
 * The event (or press-conference) live page: what a live item's buttons ask of it, and what its view model shows
 * on it.
 */
public interface EventOrConferenceLiveViewModelContract {

    void share(ConferenceLiveBean.LiveBean bean);

    void commentClick(ConferenceLiveBean.LiveBean bean);

    void linkClick(ConferenceLiveBean.LiveBean bean);

    void jumpAnimation(ConferenceLiveBean.LiveBean bean, View view);

    void showHeader(ConferenceLiveBean.EventBean event);

    void showData(List<RcvSectionWrapper<ConferenceLiveSection, ConferenceLiveBean.LiveBean>> datas, boolean isRefresh);

    void showFooterEnd();

    void onCompletedRefersh();
}
