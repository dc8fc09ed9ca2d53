/*
 * Declares the typed binding for the article detail activity layout. It exposes the included
 * header as iclHeader and holds the bound view model, while the generated subclass does the view
 * updates. Static inflate and bind factories pass activity_yi_bang_article_detail to the data
 * binding runtime.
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
import com.normevio.viewmodel.YiBangArticleDetailViewModel;

/**
 * Binding of activity_yi_bang_article_detail (variable viewModel: YiBangArticleDetailViewModel).
 */
public abstract class ActivityYiBangArticleDetailBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final LayoutArticleDetailHeaderBinding iclHeader;

  /**
   * Written only through the subclass's setViewModel, which also sets the view model's dirty bit
   * and requests a rebind.
   */
  @Bindable
  protected YiBangArticleDetailViewModel mViewModel;

  /**
   * The header binding argument is taken by the subclass from its mapped binding array.
   */
  protected ActivityYiBangArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutArticleDetailHeaderBinding iclHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclHeader = iclHeader;
  }

  public abstract void setViewModel(@Nullable YiBangArticleDetailViewModel viewModel);

  @Nullable
  public YiBangArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityYiBangArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the process-wide default component from DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYiBangArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ActivityYiBangArticleDetailBinding>inflateInternal(inflater, R.layout.activity_yi_bang_article_detail, root, attachToRoot, component);
  }

  public static ActivityYiBangArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYiBangArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast narrows the runtime's
    // general result to this type.
    return (ActivityYiBangArticleDetailBinding)bind(component, view, R.layout.activity_yi_bang_article_detail);
  }
}
