package com.normevio.base;

/**
 * The base library's data binding ids; the same values as the app's com.normevio.BR.
 */
public class BR {
    public static final int _all = com.normevio.BR._all;
    public static final int loadingview = com.normevio.BR.loadingview;
    public static final int viewModel = com.normevio.BR.viewModel;
}
