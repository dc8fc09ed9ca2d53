/*
 * Declares the abstract binding for the item_not_sub layout, exposing the root LinearLayout, a
 * LabelLayout and the label-name TextView, plus the bindable NotSubViewModel. Static inflate and
 * bind methods fill in DataBindingUtil's default component when none is given and pass this
 * layout's resource id to ViewDataBinding. A concrete subclass fills the fields and implements
 * setNotSubViewModel.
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
 * Binding of item_not_sub (variable notSubViewModel: NotSubViewModel).
 */
public abstract class NotSubBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout itemRoot;

  @NonNull
  public final com.normevio.common.view.label.LabelLayout labelList;

  @NonNull
  public final android.widget.TextView tvLabelName;

  /**
   * Null until setNotSubViewModel stores a model; getNotSubViewModel returns this reference.
   */
  @Bindable
  protected com.normevio.viewmodel.NotSubViewModel mNotSubViewModel;

  /**
   * The subclass passes 1 local field slot, used to observe the model's labelName.
   */
  protected NotSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout itemRoot,
      com.normevio.common.view.label.LabelLayout labelList,
      android.widget.TextView tvLabelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.labelList = labelList;
    this.tvLabelName = tvLabelName;
  }

  public abstract void setNotSubViewModel(@Nullable com.normevio.viewmodel.NotSubViewModel notSubViewModel);

  @Nullable
  public com.normevio.viewmodel.NotSubViewModel getNotSubViewModel() {
    return mNotSubViewModel;
  }

  @NonNull
  public static NotSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id and returns the result typed as this binding; root and attachToRoot
    // follow LayoutInflater.inflate.
    return ViewDataBinding.<NotSubBinding>inflateInternal(inflater, R.layout.item_not_sub, root, attachToRoot, component);
  }

  public static NotSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, passing this layout's id so the matching binding is built.
    return (NotSubBinding)bind(component, view, R.layout.item_not_sub);
  }
}
