/*
 * Declares the typed binding for the related-article list item layout. Its views are exposed as
 * final fields and the item view model is held for the generated subclass to apply. Static inflate
 * and bind factories pass item_article_about_read to the data binding runtime.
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
 * Binding of item_article_about_read (variable articleAboutReadItemViewModel: ArticleAboutReadItemViewModel).
 */
public abstract class ArticleAboutReadAdapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.LinearLayout llArticleAbputReadItem;

  /**
   * The tag flow layout is exposed for other code to fill; none of this binding's expressions
   * write to it.
   */
  @NonNull
  public final com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Changed only through the subclass's setter, which also sets the model's dirty bit and requests
   * a rebind.
   */
  @Bindable
  protected com.normevio.viewmodel.ArticleAboutReadItemViewModel mArticleAboutReadItemViewModel;

  /**
   * The subclass supplies these views, taken by slot from the array that mapBindings fills.
   */
  protected ArticleAboutReadAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage,
      android.widget.LinearLayout llArticleAbputReadItem,
      com.normevio.common.view.flowlayout.TagFlowLayout tgArticleTag,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llArticleAbputReadItem = llArticleAbputReadItem;
    this.tgArticleTag = tgArticleTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setArticleAboutReadItemViewModel(@Nullable com.normevio.viewmodel.ArticleAboutReadItemViewModel articleAboutReadItemViewModel);

  @Nullable
  public com.normevio.viewmodel.ArticleAboutReadItemViewModel getArticleAboutReadItemViewModel() {
    return mArticleAboutReadItemViewModel;
  }

  @NonNull
  public static ArticleAboutReadAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleAboutReadAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ArticleAboutReadAdapterBinding>inflateInternal(inflater, R.layout.item_article_about_read, root, attachToRoot, component);
  }

  public static ArticleAboutReadAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleAboutReadAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast narrows the runtime's
    // general result to this type.
    return (ArticleAboutReadAdapterBinding)bind(component, view, R.layout.item_article_about_read);
  }
}
