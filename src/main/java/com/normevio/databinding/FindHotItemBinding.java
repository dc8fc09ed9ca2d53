/*
 * Exposes the image, rank text, title text and root layout of item_find_hot as typed fields, along
 * with one bindable FindHotItemViewModel slot. The inflate and bind factories pass the
 * item_find_hot layout id to ViewDataBinding, which builds the matching concrete binding. The
 * overloads without a component use the default one. The subclass implements setViewModel and
 * decides how the view model's values reach these views.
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
 * Binding of item_find_hot (variable viewModel: FindHotItemViewModel).
 */
public abstract class FindHotItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvRank;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.LinearLayout viewRoot;

  /**
   * Returned by getViewModel; it is null until a subclass assigns it.
   */
  @Bindable
  protected com.normevio.viewmodel.FindHotItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch. The
   * views are supplied by the subclass once it has mapped the inflated layout.
   */
  protected FindHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage,
      android.widget.TextView tvRank,
      android.widget.TextView tvTitle,
      android.widget.LinearLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindHotItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindHotItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindHotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_find_hot under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<FindHotItemBinding>inflateInternal(inflater, R.layout.item_find_hot, root, attachToRoot, component);
  }

  public static FindHotItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindHotItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_find_hot view; the layout id selects the binding class before
    // the cast.
    return (FindHotItemBinding)bind(component, view, R.layout.item_find_hot);
  }
}
