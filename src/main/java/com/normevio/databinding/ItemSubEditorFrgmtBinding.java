/*
 * Declares the view fields and view-model slot of the item_sub_editor_frgmt layout, plus static
 * methods that inflate it or bind an existing view. The static methods resolve a binding for the
 * layout id through ViewDataBinding and cast it to this type; callers then use setViewModel and
 * the public view fields.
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
 * Binding of item_sub_editor_frgmt (variable viewModel: ItemSubEditorFrgmtViewModel).
 */
public abstract class ItemSubEditorFrgmtBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.TextView subTag;

  @Bindable
  protected com.normevio.viewmodel.ItemSubEditorFrgmtViewModel mViewModel;

  protected ItemSubEditorFrgmtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rootView,
      android.widget.TextView subTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.subTag = subTag;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.ItemSubEditorFrgmtViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.ItemSubEditorFrgmtViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSubEditorFrgmtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubEditorFrgmtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root.
    return ViewDataBinding.<ItemSubEditorFrgmtBinding>inflateInternal(inflater, R.layout.item_sub_editor_frgmt, root, attachToRoot, component);
  }

  public static ItemSubEditorFrgmtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubEditorFrgmtBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view by the layout id and casts the result to this type.
    return (ItemSubEditorFrgmtBinding)bind(component, view, R.layout.item_sub_editor_frgmt);
  }
}
