/*
 * Typed handle on the share_corp_dialog layout: it exposes the RecyclerView of targets and holds
 * the ShareCorpDialogViewModel the layout reads. The static inflate and bind methods create it or
 * attach it to a view through the default binding component. ShareCorpDialogToolsBindingImpl
 * stores the view model and wires the cancel text to it.
 */
package com.normevio.tools.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.tools.ShareCorpDialogViewModel;

/**
 * Binding of share_corp_dialog (variable viewModel: ShareCorpDialogViewModel).
 */
public abstract class ShareCorpDialogToolsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ShareCorpDialogViewModel mViewModel;

  protected ShareCorpDialogToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * With null, the cancel tap does nothing, since the click handler checks for a view model.
   */
  public abstract void setViewModel(@Nullable ShareCorpDialogViewModel viewModel);

  @Nullable
  public ShareCorpDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareCorpDialogToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareCorpDialogToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareCorpDialogToolsBinding>inflateInternal(inflater, R.layout.share_corp_dialog, root, attachToRoot, component);
  }

  public static ShareCorpDialogToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareCorpDialogToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view belongs to a share_corp_dialog binding.
    return (ShareCorpDialogToolsBinding)bind(component, view, R.layout.share_corp_dialog);
  }
}
