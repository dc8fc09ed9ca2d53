/*
 * Declares the binding for the item_hot_article layout. It exposes the row's RelativeLayout as a
 * field and holds one bindable article view model. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, and the abstract setter lets the subclass mark the views for
 * refresh.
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
 * Binding of item_hot_article (variable viewModel: HotArticleItemViewModel).
 */
public abstract class HotArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rvrlItem;

  /**
   * The current article view model, which may be null. The getter returns it, and only the
   * subclass setter writes it.
   */
  @Bindable
  protected com.normevio.viewmodel.HotArticleItemViewModel mViewModel;

  protected HotArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rvrlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvrlItem = rvrlItem;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.HotArticleItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.HotArticleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HotArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_hot_article through ViewDataBinding so the result is the concrete binding for
    // that layout.
    return ViewDataBinding.<HotArticleItemBinding>inflateInternal(inflater, R.layout.item_hot_article, root, attachToRoot, component);
  }

  public static HotArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotArticleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by the same layout id and narrows the result to this type.
    return (HotArticleItemBinding)bind(component, view, R.layout.item_hot_article);
  }
}
