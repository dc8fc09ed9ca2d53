package com.normevio.bean;

/**
 * Base of the replies of the notice, praise and favourite calls.
 */
public class BaseLiveBean extends BaseBean {
}
