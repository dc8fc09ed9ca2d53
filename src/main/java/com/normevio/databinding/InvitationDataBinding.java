/*
 * Typed binding for the activity_invitation layout. It exposes four id-bearing views as public
 * fields and keeps an InvitationViewModel in mViewModel. The subclass implements setViewModel and
 * fills the view fields. The inflate and bind factories pass the activity_invitation layout id to
 * ViewDataBinding and return the binding mapped to it.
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
import com.normevio.viewmodel.InvitationViewModel;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of activity_invitation (variable viewModel: InvitationViewModel).
 */
public abstract class InvitationDataBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's mapped view array and never rebound. No
   * model value is written to this view or to the three fields below.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Set by the subclass's setViewModel; the binding pass and the back click both read it, and both
   * skip all work while it is null.
   */
  @Bindable
  protected InvitationViewModel mViewModel;

  /**
   * The subclass passes in the four views, taken from binding slots 6 to 9.
   */
  protected InvitationDataBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, TextView tvDown, TextView tvShare, RelativeLayout rlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.tvDown = tvDown;
    this.tvShare = tvShare;
    this.rlRoot = rlRoot;
  }

  public abstract void setViewModel(@Nullable InvitationViewModel viewModel);

  @Nullable
  public InvitationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InvitationDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvitationDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the XML to inflate and the binding class returned for it.
    return ViewDataBinding.<InvitationDataBinding>inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, component);
  }

  public static InvitationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvitationDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (InvitationDataBinding)bind(component, view, R.layout.activity_invitation);
  }
}
