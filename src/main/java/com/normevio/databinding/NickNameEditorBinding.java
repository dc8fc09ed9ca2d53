/*
 * Typed entry point for the activity_nick_name_editor layout and its viewModel variable. It
 * exposes no views as fields, and NickNameEditorBindingImpl supplies the setter and the binding
 * work. inflate builds the view tree from the layout and bind attaches to an existing one, each
 * using the default component when none is passed.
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
import com.normevio.viewmodel.NickNameEditorViewModel;

/**
 * Binding of activity_nick_name_editor (variable viewModel: NickNameEditorViewModel).
 */
public abstract class NickNameEditorBinding extends ViewDataBinding {
  /**
   * Set through setViewModel in the subclass and returned unchanged by getViewModel. It is null
   * until then.
   */
  @Bindable
  protected NickNameEditorViewModel mViewModel;

  /**
   * Only the number of observer slots is passed on, because the layout exposes no views as fields.
   */
  protected NickNameEditorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * NickNameEditorBindingImpl stores the model, sets its dirty bit and requests a rebind. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable NickNameEditorViewModel viewModel);

  @Nullable
  public NickNameEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NickNameEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NickNameEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated, and that is what makes the cast to this type hold.
    return ViewDataBinding.<NickNameEditorBinding>inflateInternal(inflater, R.layout.activity_nick_name_editor, root, attachToRoot, component);
  }

  public static NickNameEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NickNameEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_nick_name_editor for the cast to this type to be valid.
    return (NickNameEditorBinding)bind(component, view, R.layout.activity_nick_name_editor);
  }
}
