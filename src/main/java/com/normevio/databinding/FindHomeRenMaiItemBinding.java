/*
 * Holds the RecyclerView rvFindVote, the TextView tvFindMore and the view model of the
 * view_find_renmai layout. It also offers static ways to inflate that layout or to bind a view
 * inflated from it. The subclass passes both views to the constructor once. The view model comes
 * in through the abstract setViewModel and stays readable through getViewModel.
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
 * Binding of view_find_renmai (variable viewModel: FindHomeRenMaiItemViewModel).
 */
public abstract class FindHomeRenMaiItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFindVote;

  @NonNull
  public final android.widget.TextView tvFindMore;

  /**
   * Stores the latest argument to setViewModel. It is null before the first call or when null was
   * passed.
   */
  @Bindable
  protected com.normevio.viewmodel.FindHomeRenMaiItemViewModel mViewModel;

  protected FindHomeRenMaiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvFindVote,
      android.widget.TextView tvFindMore) {
    // Both views are final fields, so they are assigned here once, right after the base binding is
    // built.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFindVote = rvFindVote;
    this.tvFindMore = tvFindMore;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindHomeRenMaiItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindHomeRenMaiItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindHomeRenMaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindHomeRenMaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate through this class uses view_find_renmai.
    return ViewDataBinding.<FindHomeRenMaiItemBinding>inflateInternal(inflater, R.layout.view_find_renmai, root, attachToRoot, component);
  }

  public static FindHomeRenMaiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindHomeRenMaiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view from view_find_renmai for the lookup and cast to succeed.
    return (FindHomeRenMaiItemBinding)bind(component, view, R.layout.view_find_renmai);
  }
}
