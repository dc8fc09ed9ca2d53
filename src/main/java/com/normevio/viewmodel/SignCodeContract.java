package com.normevio.viewmodel;

import com.normevio.bean.SignCodeDataBean;

import java.util.List;

/**
 * What SignCodeViewModel asks of the sign code screen: show the order's codes.
 */
public interface SignCodeContract {

    void showLoadData(List<SignCodeDataBean.SignCodeData> list);
}
