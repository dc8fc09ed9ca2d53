/*
 * Abstract binding base for activity_article_detail: it exposes the article FrameLayout, the
 * vertical pager and two included layout bindings (header and status), holds the bindable
 * ArticleDetailViewModel and offers static inflate and bind factories tied to
 * R.layout.activity_article_detail.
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
import android.widget.FrameLayout;

import com.normevio.widget.VerticalViewPager;
import com.normevio.R;
import com.normevio.viewmodel.ArticleDetailViewModel;

/**
 * Binding of activity_article_detail (variable viewModel: ArticleDetailViewModel).
 */
public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1]; the subclass sets its visibility from viewModel.fragmentVisible.
   */
  @NonNull
  public final FrameLayout flArticle;

  /**
   * An included layout, exposed as its own binding rather than a View; the subclass passes it the
   * same view model.
   */
  @NonNull
  public final LayoutArticleDetailHeaderBinding iclHeader;

  @NonNull
  public final LayoutArticleDetailStatusBinding iclStatus;

  /**
   * Filled from bindings[2]; the subclass sets its visibility from viewModel.viewPagerVisible.
   */
  @NonNull
  public final VerticalViewPager vpVertical;

  /**
   * Stays null until setViewModel is called; the subclass also forwards it to both included
   * bindings.
   */
  @Bindable
  protected ArticleDetailViewModel mViewModel;

  protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flArticle, LayoutArticleDetailHeaderBinding iclHeader,
      LayoutArticleDetailStatusBinding iclStatus, VerticalViewPager vpVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flArticle = flArticle;
    this.iclHeader = iclHeader;
    this.iclStatus = iclStatus;
    this.vpVertical = vpVertical;
  }

  public abstract void setViewModel(@Nullable ArticleDetailViewModel viewModel);

  @Nullable
  public ArticleDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need no custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout together with its included header and status layouts and returns one
    // binding covering all of them.
    return ViewDataBinding.<ActivityArticleDetailBinding>inflateInternal(inflater, R.layout.activity_article_detail, root, attachToRoot, component);
  }

  public static ActivityArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because this overload is tied to the activity_article_detail layout id.
    return (ActivityArticleDetailBinding)bind(component, view, R.layout.activity_article_detail);
  }
}
