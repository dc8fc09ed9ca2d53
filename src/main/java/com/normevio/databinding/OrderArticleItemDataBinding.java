/*
 * Exposes the root layout, image view and title text view of the item_order_article layout, along
 * with the article item view model shown in them. The inflate and bind factories resolve that
 * layout id and return the concrete binding. That binding supplies the view references and
 * implements setViewModel, while getViewModel returns the last value set, or null before any call.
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
 * Binding of item_order_article (variable viewModel: OrderArticleItemViewModel).
 */
public abstract class OrderArticleItemDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cltRoot;

  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Set by the subclass in setViewModel and read there when the views are refreshed.
   */
  @Bindable
  protected com.normevio.viewmodel.OrderArticleItemViewModel mViewModel;

  /**
   * Views arrive already cast from the layout's binding slots; _localFieldCount is the number of
   * observables the base class can track.
   */
  protected OrderArticleItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout cltRoot,
      android.widget.ImageView ivImage,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cltRoot = cltRoot;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.OrderArticleItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.OrderArticleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrderArticleItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the binding; the three-argument overload passes the default one.
   */
  @Deprecated
  @NonNull
  public static OrderArticleItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderArticleItemDataBinding>inflateInternal(inflater, R.layout.item_order_article, root, attachToRoot, component);
  }

  public static OrderArticleItemDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the view must be the root of an item_order_article layout.
   */
  @Deprecated
  public static OrderArticleItemDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderArticleItemDataBinding)bind(component, view, R.layout.item_order_article);
  }
}
