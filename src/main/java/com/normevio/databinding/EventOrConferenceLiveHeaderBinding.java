/*
 * Gives typed access to the header_event_conference_live layout. It exposes the header root, the
 * fold text and the introduction text, and holds the current EventOrConferenceLiveHeaderViewModel,
 * while EventOrConferenceLiveHeaderBindingImpl fills the views and applies the model. inflate and
 * bind both end in ViewDataBinding calls keyed by that layout id, the shorter forms passing the
 * default binding component.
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
import com.normevio.viewmodel.EventOrConferenceLiveHeaderViewModel;

/**
 * Binding of header_event_conference_live (variable viewModel: EventOrConferenceLiveHeaderViewModel).
 */
public abstract class EventOrConferenceLiveHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeaderRoot;

  /**
   * Gets both its text (foldName) and its visibility (foldVis) from the model in the implementing
   * class.
   */
  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvIntroduction;

  /**
   * Holds whatever setViewModel last stored, including null; getViewModel returns it unchanged.
   */
  @Bindable
  protected EventOrConferenceLiveHeaderViewModel mViewModel;

  /**
   * Both TextView parameters share a type, so swapping tvFold and tvIntroduction would still
   * compile; callers must keep this order.
   */
  protected EventOrConferenceLiveHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHeaderRoot,
      TextView tvFold,
      TextView tvIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeaderRoot = llHeaderRoot;
    this.tvFold = tvFold;
    this.tvIntroduction = tvIntroduction;
  }

  public abstract void setViewModel(@Nullable EventOrConferenceLiveHeaderViewModel viewModel);

  @Nullable
  public EventOrConferenceLiveHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EventOrConferenceLiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventOrConferenceLiveHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventOrConferenceLiveHeaderBinding>inflateInternal(inflater, R.layout.header_event_conference_live, root, attachToRoot, component);
  }

  public static EventOrConferenceLiveHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventOrConferenceLiveHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by header_event_conference_live, whose binding is
    // this type.
    return (EventOrConferenceLiveHeaderBinding)bind(component, view, R.layout.header_event_conference_live);
  }
}
