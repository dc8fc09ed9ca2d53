/*
 * Holds typed references to the RecyclerView and TextView of the view_find_vote layout, plus one
 * bindable slot for a FindHomeVoteItemViewModel. The static inflate and bind factories hand the
 * layout id to ViewDataBinding, which builds the concrete binding. The short overloads only add
 * the default binding component. Storing and rebinding a view model is left to the subclass
 * through the abstract setViewModel.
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
 * Binding of view_find_vote (variable viewModel: FindHomeVoteItemViewModel).
 */
public abstract class FindHomeVoteItemBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFindVote;

  @NonNull
  public final android.widget.TextView tvFindMore;

  /**
   * Returned by getViewModel; it is null until a subclass assigns it.
   */
  @Bindable
  protected com.normevio.viewmodel.FindHomeVoteItemViewModel mViewModel;

  protected FindHomeVoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvFindVote,
      android.widget.TextView tvFindMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFindVote = rvFindVote;
    this.tvFindMore = tvFindMore;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindHomeVoteItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindHomeVoteItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindHomeVoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindHomeVoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_find_vote into root, attaching it only when attachToRoot is true, and returns
    // the binding tied to the new views.
    return ViewDataBinding.<FindHomeVoteItemBinding>inflateInternal(inflater, R.layout.view_find_vote, root, attachToRoot, component);
  }

  public static FindHomeVoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindHomeVoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the layout id lets the lookup pick the binding class before
    // the cast.
    return (FindHomeVoteItemBinding)bind(component, view, R.layout.view_find_vote);
  }
}
