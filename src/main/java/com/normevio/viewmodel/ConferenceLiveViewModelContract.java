package com.normevio.viewmodel;

import android.support.annotation.NonNull;
import android.view.View;

import com.normevio.bean.ConferenceLiveBean;
import com.normevio.bean.ConferenceLiveSection;
import com.normevio.common.view.ceil.bean.RcvSectionWrapper;

import java.util.List;

/**
 * The conference live page: what a live item's buttons ask of it, and what its view model shows
 * on it.
 */
public interface ConferenceLiveViewModelContract {

    void share(ConferenceLiveBean.LiveBean bean);

    void commentClick(ConferenceLiveBean.LiveBean bean);

    void linkClick(ConferenceLiveBean.LiveBean bean);

    void jumpAnimation(ConferenceLiveBean.LiveBean bean, View view);

    void showHeaderImg(@NonNull ConferenceLiveBean.MeetingBean bean);

    void showData(List<RcvSectionWrapper<ConferenceLiveSection, ConferenceLiveBean.LiveBean>> datas, boolean isRefresh);

    void showFooterEnd();

    void onCompletedRefersh();
}
