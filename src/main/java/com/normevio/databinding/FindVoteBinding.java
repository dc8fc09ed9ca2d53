/*
 * Gives typed access to the image, root layout and title views of item_find_vote and holds one
 * bindable FindVoteItemViewModel. The inflate and bind factories pass the item_find_vote layout id
 * to ViewDataBinding, which creates the concrete binding. The overloads without a component use
 * the default one. The subclass implements setViewModel and decides how the view model's values
 * reach these views.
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
 * Binding of item_find_vote (variable viewModel: FindVoteItemViewModel).
 */
public abstract class FindVoteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.LinearLayout llItemRoot;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Returned by getViewModel; it is null until a subclass assigns it.
   */
  @Bindable
  protected com.normevio.viewmodel.FindVoteItemViewModel mViewModel;

  protected FindVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivImage,
      android.widget.LinearLayout llItemRoot,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llItemRoot = llItemRoot;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindVoteItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindVoteItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_find_vote under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FindVoteBinding>inflateInternal(inflater, R.layout.item_find_vote, root, attachToRoot, component);
  }

  public static FindVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_find_vote view; the layout id picks the binding class before
    // the cast.
    return (FindVoteBinding)bind(component, view, R.layout.item_find_vote);
  }
}
