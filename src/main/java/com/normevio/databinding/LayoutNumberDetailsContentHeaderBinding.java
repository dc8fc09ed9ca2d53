/*
 * Declares the typed binding for the number details header layout, exposing four views (rlHeader,
 * llContent, tvInfo and tvTurnOver) and the viewModel variable. The static factories inflate
 * layout_number_details_content_header or bind a view already inflated from it and return the
 * concrete subclass, which implements setViewModel. The views are fixed at construction, while the
 * model can be replaced at any time afterwards.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.R;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

/**
 * Binding of layout_number_details_content_header (variable viewModel: NormevioNumberDetailsViewModel).
 */
public abstract class LayoutNumberDetailsContentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ImageView tvTurnOver;

  @Bindable
  protected NormevioNumberDetailsViewModel mViewModel;

  /**
   * Stores the four views located by the subclass; they stay final for the binding's lifetime, and
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected LayoutNumberDetailsContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHeader,
      LinearLayout llContent,
      TextView tvInfo,
      ImageView tvTurnOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHeader = rlHeader;
    this.llContent = llContent;
    this.tvInfo = tvInfo;
    this.tvTurnOver = tvTurnOver;
  }

  public abstract void setViewModel(@Nullable NormevioNumberDetailsViewModel viewModel);

  @Nullable
  public NormevioNumberDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component, which may be null when none was set.
   */
  @NonNull
  public static LayoutNumberDetailsContentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNumberDetailsContentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNumberDetailsContentHeaderBinding>inflateInternal(inflater, R.layout.layout_number_details_content_header, root, attachToRoot, component);
  }

  public static LayoutNumberDetailsContentHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from layout_number_details_content_header.
   */
  @Deprecated
  public static LayoutNumberDetailsContentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNumberDetailsContentHeaderBinding)bind(component, view, R.layout.layout_number_details_content_header);
  }
}
