/*
 * Declares the binding for layout_picturesay_bottom: the ivFooterPraiseImg animation view and a
 * PictureViewModel1 slot. inflate and bind create the concrete binding through ViewDataBinding,
 * and setViewModel is left to the subclass.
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

import com.airbnb.lottie.LottieAnimationView;
import com.normevio.R;
import com.normevio.viewmodel.PictureViewModel1;

/**
 * Binding of layout_picturesay_bottom (variable viewModel: PictureViewModel1).
 */
public abstract class LayoutPicturesayBottomBinding extends ViewDataBinding {
  /**
   * The praise animation view is passed in by the subclass constructor and is final once built.
   */
  @NonNull
  public final LottieAnimationView ivFooterPraiseImg;

  /**
   * Filled by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected PictureViewModel1 mViewModel;

  protected LayoutPicturesayBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivFooterPraiseImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFooterPraiseImg = ivFooterPraiseImg;
  }

  public abstract void setViewModel(@Nullable PictureViewModel1 viewModel);

  @Nullable
  public PictureViewModel1 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPicturesayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPicturesayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_picturesay_bottom and returns its binding, attaching the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutPicturesayBottomBinding>inflateInternal(inflater, R.layout.layout_picturesay_bottom, root, attachToRoot, component);
  }

  public static LayoutPicturesayBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPicturesayBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is layout_picturesay_bottom.
    return (LayoutPicturesayBottomBinding)bind(component, view, R.layout.layout_picturesay_bottom);
  }
}
