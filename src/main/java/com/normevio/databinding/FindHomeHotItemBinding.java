/*
 * Holds the views and view model of the view_find_hot layout, and offers static ways to inflate
 * that layout or to bind a view already inflated from it. A subclass fills rvFindHot and
 * tvFindMore once, through the constructor. The view model arrives later through the abstract
 * setViewModel and can be read back with getViewModel.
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
 * Binding of view_find_hot (variable viewModel: FindHomeHotItemViewModel).
 */
public abstract class FindHomeHotItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFindHot;

  @NonNull
  public final android.widget.TextView tvFindMore;

  /**
   * Holds the last value passed to setViewModel. It is null until that call, and the subclass
   * reads it again whenever a click arrives.
   */
  @Bindable
  protected com.normevio.viewmodel.FindHomeHotItemViewModel mViewModel;

  protected FindHomeHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvFindHot,
      android.widget.TextView tvFindMore) {
    // The two view fields are final, so they must be assigned here, once, from the views the
    // subclass has already mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFindHot = rvFindHot;
    this.tvFindMore = tvFindMore;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindHomeHotItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindHomeHotItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindHomeHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindHomeHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate through this class produces the view_find_hot
    // view tree.
    return ViewDataBinding.<FindHomeHotItemBinding>inflateInternal(inflater, R.layout.view_find_hot, root, attachToRoot, component);
  }

  public static FindHomeHotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindHomeHotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_find_hot layout for the lookup and this cast to hold.
    return (FindHomeHotItemBinding)bind(component, view, R.layout.view_find_hot);
  }
}
