/*
 * Binds the activity_subscribe_editor layout to a SubscribeEditorViewModel and exposes three of
 * its parts as public final fields: a FrameLayout, the binding of an included loading layout and a
 * RecyclerView. The subclass takes these from its mapped bindings array and passes them to the
 * constructor. The static inflate and bind methods tie instances to
 * R.layout.activity_subscribe_editor, and the overloads without a component use DataBindingUtil's
 * default component.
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
 * Binding of activity_subscribe_editor (variable viewModel: SubscribeEditorViewModel).
 */
public abstract class SubscribeEditorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flSubEditor;

  /**
   * This is the binding of the included layout, not a view. The subclass forwards invalidation,
   * pending checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final com.normevio.base.databinding.LayoutViewLoadingBinding iclLoading;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  @Bindable
  protected com.normevio.viewmodel.SubscribeEditorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected SubscribeEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flSubEditor,
      com.normevio.base.databinding.LayoutViewLoadingBinding iclLoading,
      android.support.v7.widget.RecyclerView recyclerView) {
    // The base constructor receives the root and the observer slot count before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSubEditor = flSubEditor;
    this.iclLoading = iclLoading;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.SubscribeEditorViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.SubscribeEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubscribeEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubscribeEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_subscribe_editor into root (attached only if attachToRoot) and
    // returns the binding made for it.
    return ViewDataBinding.<SubscribeEditorBinding>inflateInternal(inflater, R.layout.activity_subscribe_editor, root, attachToRoot, component);
  }

  public static SubscribeEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscribeEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from activity_subscribe_editor and narrows
    // it to this type.
    return (SubscribeEditorBinding)bind(component, view, R.layout.activity_subscribe_editor);
  }
}
