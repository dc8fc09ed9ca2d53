/*
 * Declares the binding for activity_image_pager: public fields expose the page indicator, the
 * shared image view, the ViewPager, its container and a placeholder view, and mImagePagerViewModel
 * holds the ImagePagerViewModel the subclass binds. inflate and bind resolve the layout by
 * R.layout.activity_image_pager, with the short forms supplying the default binding component to
 * the forms that take one.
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
import com.normevio.viewmodel.ImagePagerViewModel;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**
 * Binding of activity_image_pager (variable imagePagerViewModel: ImagePagerViewModel).
 */
public abstract class ImagePagerActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView indicator;

  /**
   * Typed as View, though the implementation passes a PhotoView from slot 9; callers must cast to
   * use PhotoView methods.
   */
  @NonNull
  public final View ivShared;

  @NonNull
  public final ViewPager pager;

  /**
   * The implementation passes a RelativeLayout from slot 6 here.
   */
  @NonNull
  public final View pagerView;

  /**
   * Found by id in slot 5; no binding expression touches it.
   */
  @NonNull
  public final View viewDummy;

  @Bindable
  protected ImagePagerViewModel mImagePagerViewModel;

  protected ImagePagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView indicator, View ivShared, ViewPager pager, View pagerView, View viewDummy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivShared = ivShared;
    this.pager = pager;
    this.pagerView = pagerView;
    this.viewDummy = viewDummy;
  }

  /**
   * The implementation stores the model, sets dirty bit 0x1, notifies BR.imagePagerViewModel and
   * requests a rebind.
   */
  public abstract void setImagePagerViewModel(@Nullable ImagePagerViewModel imagePagerViewModel);

  @Nullable
  public ImagePagerViewModel getImagePagerViewModel() {
    return mImagePagerViewModel;
  }

  @NonNull
  public static ImagePagerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImagePagerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagePagerActivityBinding>inflateInternal(inflater, R.layout.activity_image_pager, root, attachToRoot, component);
  }

  public static ImagePagerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePagerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImagePagerActivityBinding)bind(component, view, R.layout.activity_image_pager);
  }
}
