/*
 * Declares the binding for the view_find_huodong layout, exposing the llFindActivity LinearLayout,
 * the tvFindMore TextView and the FindHomeActivityItemViewModel variable. Its static inflate and
 * bind methods create a binding for that layout or attach one to an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with R.layout.view_find_huodong. A subclass implements setViewModel and fills
 * mViewModel, which getViewModel returns.
 */
package com.normevio.databinding;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.normevio.R;

/**
 * Binding of view_find_huodong (variable viewModel: FindHomeActivityItemViewModel).
 */
public abstract class FindHomeActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llFindActivity;

  @NonNull
  public final android.widget.TextView tvFindMore;

  /**
   * Null until setViewModel runs; the subclass reads it on each rebind and each click.
   */
  @Bindable
  protected com.normevio.viewmodel.FindHomeActivityItemViewModel mViewModel;

  /**
   * Both views are handed in by the subclass from its mapped view array (slots 2 and 1); this
   * class only stores them.
   */
  protected FindHomeActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llFindActivity,
      android.widget.TextView tvFindMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFindActivity = llFindActivity;
    this.tvFindMore = tvFindMore;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindHomeActivityItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindHomeActivityItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindHomeActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindHomeActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindHomeActivityItemBinding>inflateInternal(inflater, R.layout.view_find_huodong, root, attachToRoot, component);
  }

  public static FindHomeActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindHomeActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FindHomeActivityItemBinding)bind(component, view, R.layout.view_find_huodong);
  }
}
