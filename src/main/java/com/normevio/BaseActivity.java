package com.normevio;

/**
 * The base class that the older screens name BaseActivity: BaseActivityForList, whose own log lines
 * call it BaseActivity and which has every member those screens use (init(), mIsTop, mBuiler,
 * isNetConnected(), the inflateImage family, showDialog).
 */
public abstract class BaseActivity extends BaseActivityForList {
}
