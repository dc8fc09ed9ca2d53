/*
 * Typed binding for the item_sub_editor layout. It exposes a FrameLayout field named rootView and
 * keeps an ItemSubEditorViewModel in mViewModel. setViewModel is left abstract for a subclass. The
 * inflate and bind factories pass the item_sub_editor layout id to ViewDataBinding and return the
 * binding mapped to it.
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
 * Binding of item_sub_editor (variable viewModel: ItemSubEditorViewModel).
 */
public abstract class ItemSubEditorBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument and final, so it refers to the same view for the
   * life of the binding.
   */
  @NonNull
  public final android.widget.FrameLayout rootView;

  /**
   * Holds the model given to the subclass's setViewModel. getViewModel returns it as is, null
   * included.
   */
  @Bindable
  protected com.normevio.viewmodel.ItemSubEditorViewModel mViewModel;

  /**
   * The base class stores the component, root and local field count before the supplied view is
   * kept.
   */
  protected ItemSubEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.ItemSubEditorViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.ItemSubEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSubEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the XML to inflate and the binding class returned for it.
    return ViewDataBinding.<ItemSubEditorBinding>inflateInternal(inflater, R.layout.item_sub_editor, root, attachToRoot, component);
  }

  public static ItemSubEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_sub_editor, because the layout id decides
    // which binding class the library returns.
    return (ItemSubEditorBinding)bind(component, view, R.layout.item_sub_editor);
  }
}
