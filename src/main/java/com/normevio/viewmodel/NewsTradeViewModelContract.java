package com.normevio.viewmodel;

import com.normevio.bean.InitBean;

/**
 * What NewsTradeViewModel asks of the industry picker: show the industries of the app's
 * configuration, and tell which one is chosen.
 */
public interface NewsTradeViewModelContract {

    void successData(InitBean initBean);

    String getText();
}
