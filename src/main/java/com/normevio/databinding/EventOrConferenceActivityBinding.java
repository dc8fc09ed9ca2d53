/*
 * Gives typed access to the activity_event_or_conference layout. It exposes eleven of its views as
 * final fields and holds the current EventOrConferenceViewModel, while
 * EventOrConferenceActivityBindingImpl supplies the views and does the updates. inflate and bind
 * both end in ViewDataBinding calls keyed by the activity_event_or_conference layout id, the
 * shorter forms passing the default binding component.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.common.view.ceil.ui.RcvStickyLayout;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.viewmodel.EventOrConferenceViewModel;

/**
 * Binding of activity_event_or_conference (variable viewModel: EventOrConferenceViewModel).
 */
public abstract class EventOrConferenceActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Root of the layout; the implementing class takes it from binding index 0.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final NestedRefreshLayout nrlLayout;

  /**
   * Its visibility follows the model's loadingVisible value in the implementing class.
   */
  @NonNull
  public final MyLottieAnimationView progress;

  @NonNull
  public final RecyclerView rcvDetail;

  @NonNull
  public final RcvStickyLayout rsklLayout;

  @NonNull
  public final ScrollView svShareRoot;

  @NonNull
  public final TextView tvLiveShareContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewHeader;

  /**
   * Holds whatever setViewModel last stored, including null; getViewModel returns it unchanged.
   */
  @Bindable
  protected EventOrConferenceViewModel mViewModel;

  /**
   * The eleven views arrive already cast; the implementing class must pass them in exactly this
   * parameter order, since several share a type and a swap would still compile.
   */
  protected EventOrConferenceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent,
      LinearLayout llRoot,
      NestedRefreshLayout nrlLayout,
      MyLottieAnimationView progress,
      RecyclerView rcvDetail,
      RcvStickyLayout rsklLayout,
      ScrollView svShareRoot,
      TextView tvLiveShareContent,
      TextView tvName,
      TextView tvTime,
      View viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.llRoot = llRoot;
    this.nrlLayout = nrlLayout;
    this.progress = progress;
    this.rcvDetail = rcvDetail;
    this.rsklLayout = rsklLayout;
    this.svShareRoot = svShareRoot;
    this.tvLiveShareContent = tvLiveShareContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewHeader = viewHeader;
  }

  public abstract void setViewModel(@Nullable EventOrConferenceViewModel viewModel);

  @Nullable
  public EventOrConferenceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EventOrConferenceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventOrConferenceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding made for it.
    return ViewDataBinding.<EventOrConferenceActivityBinding>inflateInternal(inflater, R.layout.activity_event_or_conference, root, attachToRoot, component);
  }

  public static EventOrConferenceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventOrConferenceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by activity_event_or_conference, whose binding is
    // this type.
    return (EventOrConferenceActivityBinding)bind(component, view, R.layout.activity_event_or_conference);
  }
}
