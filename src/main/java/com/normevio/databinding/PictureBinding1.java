/*
 * Holds the typed view handles and the single view-model slot for the activity_picturesay1 layout,
 * plus the static ways to create a binding for it. Both inflate overloads end in inflateInternal
 * with that layout id, and both bind overloads end in the library's bind with the same id.
 * Subclasses must supply setViewModel, which writes mViewModel. getViewModel simply returns that
 * field.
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
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.normevio.R;
import com.normevio.viewmodel.PictureViewModel1;

/**
 * Binding of activity_picturesay1 (variable viewModel: PictureViewModel1).
 */
public abstract class PictureBinding1 extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivFooterCollect;

  @NonNull
  public final LinearLayout llContentview;

  /**
   * This is the binding of the included bottom layout, not a plain view. The subclass forwards the
   * view model and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutPicturesayBottomBinding tsBottomComment;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ViewPager vpPicturesay;

  @Bindable
  protected PictureViewModel1 mViewModel;

  /**
   * _localFieldCount sizes the table of observed fields that the base class tracks. The subclass
   * passes 3, which matches the registration ids 0 to 2 used by its onFieldChange.
   */
  protected PictureBinding1(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivFooterCollect, LinearLayout llContentview,
      LayoutPicturesayBottomBinding tsBottomComment, View vStatusBar, ViewPager vpPicturesay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFooterCollect = ivFooterCollect;
    this.llContentview = llContentview;
    this.tsBottomComment = tsBottomComment;
    this.vStatusBar = vStatusBar;
    this.vpPicturesay = vpPicturesay;
  }

  public abstract void setViewModel(@Nullable PictureViewModel1 viewModel);

  @Nullable
  public PictureViewModel1 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PictureBinding1 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PictureBinding1 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_picturesay1 and returns its binding. attachToRoot decides whether the
    // inflated tree is added to root.
    return ViewDataBinding.<PictureBinding1>inflateInternal(inflater, R.layout.activity_picturesay1, root, attachToRoot, component);
  }

  public static PictureBinding1 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PictureBinding1 bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, and the cast expects view to be the root of an
    // activity_picturesay1 layout.
    return (PictureBinding1)bind(component, view, R.layout.activity_picturesay1);
  }
}
