package com.normevio.base.data;

/**
 * The newer generation's response head (code, msg; observable for data binding), shared with
 * com.normevio.bean.BaseBean.
 */
public class BaseBean extends com.normevio.bean.BaseBean {
}
