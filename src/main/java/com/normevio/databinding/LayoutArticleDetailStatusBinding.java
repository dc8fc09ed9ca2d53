/*
 * Declares the typed binding for the article detail status layout, exposing the ddpBar view and
 * the viewModel variable. Its static factories either inflate layout_article_detail_status or bind
 * a view that was already inflated from it. Both return the concrete subclass, which implements
 * setViewModel and the view updates, so callers get the binding first and set the model
 * afterwards.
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

import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.R;
import com.normevio.viewmodel.ArticleDetailViewModel;

/**
 * Binding of layout_article_detail_status (variable viewModel: ArticleDetailViewModel).
 */
public abstract class LayoutArticleDetailStatusBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found in the inflated layout, and
   * never replaced.
   */
  @NonNull
  public final MyLottieAnimationView ddpBar;

  @Bindable
  protected ArticleDetailViewModel mViewModel;

  protected LayoutArticleDetailStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyLottieAnimationView ddpBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ddpBar = ddpBar;
  }

  public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component, which may be null when none was ever set.
   */
  @NonNull
  public static LayoutArticleDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutArticleDetailStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutArticleDetailStatusBinding>inflateInternal(inflater, R.layout.layout_article_detail_status, root, attachToRoot, component);
  }

  public static LayoutArticleDetailStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from layout_article_detail_status.
   */
  @Deprecated
  public static LayoutArticleDetailStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutArticleDetailStatusBinding)bind(component, view, R.layout.layout_article_detail_status);
  }
}
