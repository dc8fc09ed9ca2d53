package com.normevio.base.data;

/**
 * Answer of a payment request (code, msg).
 */
public class PaymentBean extends com.normevio.bean.BaseBean {
}
