/*
 * Typed binding for the activity_identification layout. Callers get an instance from inflate or
 * bind, pass it an IdentificationViewModel through setViewModel, and read it back through
 * getViewModel. The static factories hand the layout id to ViewDataBinding, so the subclass the
 * library maps to this layout does the view wiring and rebinding.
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
import com.normevio.viewmodel.IdentificationViewModel;

/**
 * Binding of activity_identification (variable viewModel: IdentificationViewModel).
 */
public abstract class IndentficationActivityBinding extends ViewDataBinding {
  /**
   * Current view model, written by the subclass's setViewModel and read by getViewModel and the
   * click callback. It stays null until a model is set.
   */
  @Bindable
  protected IdentificationViewModel mViewModel;

  protected IndentficationActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable IdentificationViewModel viewModel);

  @Nullable
  public IdentificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IndentficationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the library's default binding component, so callers without a component of
    // their own still get a binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IndentficationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndentficationActivityBinding>inflateInternal(inflater, R.layout.activity_identification, root, attachToRoot, component);
  }

  public static IndentficationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndentficationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_identification, since the
    // layout id decides which binding class the library returns.
    return (IndentficationActivityBinding)bind(component, view, R.layout.activity_identification);
  }
}
