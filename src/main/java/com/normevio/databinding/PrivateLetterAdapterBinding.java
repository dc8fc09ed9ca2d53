/*
 * Declares the binding type for the item_private_letter row: a root LinearLayout, a notice
 * TextView and one item view-model slot. The inflate overloads build the row from that layout id
 * through inflateInternal. The bind overloads wrap an existing row view. Subclasses supply
 * setItemViewModel, which stores the model that getItemViewModel returns.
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
import android.widget.TextView;
import com.normevio.R;
import com.normevio.viewmodel.PrivateLetterItemViewModel;

/**
 * Binding of item_private_letter (variable itemViewModel: PrivateLetterItemViewModel).
 */
public abstract class PrivateLetterAdapterBinding extends ViewDataBinding {
  /**
   * This is the row's root view. The subclass attaches the click listener here, and that listener
   * calls onClickItem on the item view model.
   */
  @NonNull
  public final LinearLayout llNoticeRoot;

  @NonNull
  public final TextView tvContentNotice;

  @Bindable
  protected PrivateLetterItemViewModel mItemViewModel;

  protected PrivateLetterAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoticeRoot,
      TextView tvContentNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoticeRoot = llNoticeRoot;
    this.tvContentNotice = tvContentNotice;
  }

  public abstract void setItemViewModel(@Nullable PrivateLetterItemViewModel itemViewModel);

  @Nullable
  public PrivateLetterItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static PrivateLetterAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivateLetterAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For list rows, pass the parent as root with attachToRoot false, so the inflated row is not
    // added to the parent yet.
    return ViewDataBinding.<PrivateLetterAdapterBinding>inflateInternal(inflater, R.layout.item_private_letter, root, attachToRoot, component);
  }

  public static PrivateLetterAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivateLetterAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_private_letter layout.
    return (PrivateLetterAdapterBinding)bind(component, view, R.layout.item_private_letter);
  }
}
