/*
 * Gives typed access to the image, root layout, count, description and name views of
 * item_find_ren_mai, and holds one bindable FindRenMaiItemViewModel. The inflate and bind
 * factories pass the item_find_ren_mai layout id to ViewDataBinding to build the concrete binding,
 * and the short overloads supply the default component. The subclass supplies setViewModel and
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
 * Binding of item_find_ren_mai (variable viewModel: FindRenMaiItemViewModel).
 */
public abstract class FindRenMaiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.LinearLayout llItemRoot;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Returned by getViewModel; it is null until a subclass assigns it.
   */
  @Bindable
  protected com.normevio.viewmodel.FindRenMaiItemViewModel mViewModel;

  /**
   * The views are passed in by the subclass after it maps the inflated layout; _localFieldCount
   * sets how many observable fields the base class watches for it.
   */
  protected FindRenMaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage,
      android.widget.LinearLayout llItemRoot,
      android.widget.TextView tvCount,
      android.widget.TextView tvDescription,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llItemRoot = llItemRoot;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindRenMaiItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindRenMaiItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindRenMaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindRenMaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_find_ren_mai under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FindRenMaiBinding>inflateInternal(inflater, R.layout.item_find_ren_mai, root, attachToRoot, component);
  }

  public static FindRenMaiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindRenMaiBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_find_ren_mai view; the layout id picks the binding class that
    // is then cast.
    return (FindRenMaiBinding)bind(component, view, R.layout.item_find_ren_mai);
  }
}
