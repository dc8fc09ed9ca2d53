/*
 * Inflates or attaches the toolbar layout and keeps its two right-hand icon views and the bound
 * loading view model. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * the toolbar layout id. setViewModel is left abstract, so getViewModel returns null until a
 * concrete binding assigns mViewModel.
 */
package com.normevio.base.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.normevio.base.mvvm.base.BaseLoadingViewModel;
import com.normevio.base.R;

/**
 * Base binding for R.layout.layout_view_mvvm_toolbar. It exposes the two right-hand icon views and the
 * bound view model.
 */
public abstract class LayoutViewMvvmToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tbIconRightOne;
    @NonNull
    public final ImageView tbIconRightTwo;
    @Bindable
    protected BaseLoadingViewModel mViewModel;

    /**
     * Receives the icon views already found in the inflated root and hands the local field count
     * to ViewDataBinding unchanged.
     */
    protected LayoutViewMvvmToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView tbIconRightOne,
                                       ImageView tbIconRightTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tbIconRightOne = tbIconRightOne;
        this.tbIconRightTwo = tbIconRightTwo;
    }

    public abstract void setViewModel(@Nullable BaseLoadingViewModel viewModel);

    @Nullable
    public BaseLoadingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutViewMvvmToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewMvvmToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutViewMvvmToolbarBinding bind(@NonNull View view) {
        // The view must already be inflated from layout_view_mvvm_toolbar.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewMvvmToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The type witness makes inflateInternal return the binding typed as this class, so
        // callers need no cast.
        return ViewDataBinding.<LayoutViewMvvmToolbarBinding>inflateInternal(inflater, R.layout.layout_view_mvvm_toolbar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutViewMvvmToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is not attached anywhere; the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<LayoutViewMvvmToolbarBinding>inflateInternal(inflater, R.layout.layout_view_mvvm_toolbar, null, false, component);
    }

    @Deprecated
    public static LayoutViewMvvmToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view belongs to layout_view_mvvm_toolbar.
        return (LayoutViewMvvmToolbarBinding)bind(component, view, R.layout.layout_view_mvvm_toolbar);
    }
}
