/*
 * A fragment base that adds HeaderScrollHelper's ScrollableContainer contract to BaseFragment for
 * its subclasses.
 */
package com.normevio.base.view.scrollviewpager;

import android.databinding.ViewDataBinding;

import com.normevio.base.BaseFragment;

public abstract class HeaderViewPagerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements HeaderScrollHelper.ScrollableContainer {
}
