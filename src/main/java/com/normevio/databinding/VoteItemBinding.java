/*
 * Binds the item_vote layout to a VoteItemViewModel and exposes its LinearLayout llFindItem as a
 * public field. A concrete subclass supplies that view through the constructor and implements
 * setViewModel, while getViewModel returns the protected field. The static inflate and bind
 * methods tie instances to R.layout.item_vote, and the overloads without a component use
 * DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import com.normevio.R;
import com.normevio.viewmodel.VoteItemViewModel;

/**
 * Binding of item_vote (variable viewModel: VoteItemViewModel).
 */
public abstract class VoteItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's mapped views and never reassigned.
   */
  @NonNull
  public final LinearLayout llFindItem;

  @Bindable
  protected VoteItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected VoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFindItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFindItem = llFindItem;
  }

  public abstract void setViewModel(@Nullable VoteItemViewModel viewModel);

  @Nullable
  public VoteItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_vote into root (attached only if attachToRoot) and returns the
    // binding made for it.
    return ViewDataBinding.<VoteItemBinding>inflateInternal(inflater, R.layout.item_vote, root, attachToRoot, component);
  }

  public static VoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view from item_vote and narrows it to this type.
    return (VoteItemBinding)bind(component, view, R.layout.item_vote);
  }
}
