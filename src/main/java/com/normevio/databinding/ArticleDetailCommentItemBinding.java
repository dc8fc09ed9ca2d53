/*
 * Declares the typed binding for a comment row layout. The row's avatar, container and text views
 * are exposed as final fields, and the comment item model is held for the generated subclass to
 * apply. Static inflate and bind factories pass activity_articledetail_comment_item to the data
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

/**
 * Binding of activity_articledetail_comment_item (variable articleDetailCommentItemModel: ArticleDetailCommentItemModel).
 */
public abstract class ArticleDetailCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.LinearLayout llComment;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvPraise;

  /**
   * Changed only through the subclass's setter, which also marks every section of the row for
   * refresh.
   */
  @Bindable
  protected com.normevio.viewmodel.ArticleDetailCommentItemModel mArticleDetailCommentItemModel;

  /**
   * The subclass supplies these views, taken by slot from the array that mapBindings fills.
   */
  protected ArticleDetailCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAvatar,
      android.widget.LinearLayout llComment,
      android.widget.TextView tvContent,
      android.widget.TextView tvNickname,
      android.widget.TextView tvPraise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llComment = llComment;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
  }

  public abstract void setArticleDetailCommentItemModel(@Nullable com.normevio.viewmodel.ArticleDetailCommentItemModel articleDetailCommentItemModel);

  @Nullable
  public com.normevio.viewmodel.ArticleDetailCommentItemModel getArticleDetailCommentItemModel() {
    return mArticleDetailCommentItemModel;
  }

  @NonNull
  public static ArticleDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ArticleDetailCommentItemBinding>inflateInternal(inflater, R.layout.activity_articledetail_comment_item, root, attachToRoot, component);
  }

  public static ArticleDetailCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleDetailCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout; the cast narrows the runtime's
    // general result to this type.
    return (ArticleDetailCommentItemBinding)bind(component, view, R.layout.activity_articledetail_comment_item);
  }
}
