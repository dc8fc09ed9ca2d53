package com.normevio.viewmodel;

import com.normevio.base.data.ConferenceOrderDetailBean;

/**
 * What OrderConferenceDetailViewModel hands the order screen: the loaded order.
 */
public interface OrderConferenceDetailContract {

    void loadSuccess(ConferenceOrderDetailBean conferenceOrderDetailBean);
}
