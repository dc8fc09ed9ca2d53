/*
 * Exposes the guide screen's ViewPager and the GuideViewModel variable slot. Static inflate and
 * bind factories pass R.layout.activity_guide to ViewDataBinding, which builds the concrete
 * subclass that fills vpViewPager and implements setGuideViewModel. The short overloads fall back
 * to DataBindingUtil's default component.
 */
package com.normevio.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.R;
import com.normevio.viewmodel.GuideViewModel;

/**
 * Binding of activity_guide (variable guideViewModel: GuideViewModel).
 */
public abstract class GuideActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpViewPager;

  /**
   * Null until setGuideViewModel stores a model; getGuideViewModel returns the reference
   * unchanged.
   */
  @Bindable
  protected GuideViewModel mGuideViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it registers no observables.
   */
  protected GuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpViewPager = vpViewPager;
  }

  public abstract void setGuideViewModel(@Nullable GuideViewModel guideViewModel);

  @Nullable
  public GuideViewModel getGuideViewModel() {
    return mGuideViewModel;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideActivityBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view tree inflated from activity_guide rather than inflating again.
   */
  public static GuideActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuideActivityBinding)bind(component, view, R.layout.activity_guide);
  }
}
