/*
 * Declares the view fields and view-model slot of the layout_article_detail_header layout, with
 * static methods that inflate it or bind an existing view; the concrete binding implements
 * setViewModel and fills the fields.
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
import android.widget.ImageView;

import com.normevio.R;
import com.normevio.viewmodel.ArticleDetailViewModel;

/**
 * Binding of layout_article_detail_header (variable viewModel: ArticleDetailViewModel).
 */
public abstract class LayoutArticleDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as plain View, so TextView methods need a cast.
   */
  @NonNull
  public final View tvHeader;

  @Bindable
  protected ArticleDetailViewModel mViewModel;

  protected LayoutArticleDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvHeader = tvHeader;
  }

  public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArticleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<LayoutArticleDetailHeaderBinding>inflateInternal(inflater, R.layout.layout_article_detail_header, root, attachToRoot, component);
  }

  public static LayoutArticleDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArticleDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (LayoutArticleDetailHeaderBinding)bind(component, view, R.layout.layout_article_detail_header);
  }
}
