/*
 * Declares the typed handle for the headline picture item layout: three public view fields, the
 * bindable view-model slot and static factories. inflate and bind hand the layout id
 * R.layout.item_go_headline_picture to ViewDataBinding. The library then builds the concrete
 * subclass, which fills the view fields and implements setViewModel. The overloads without a
 * component use DataBindingUtil's default component.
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
 * Binding of item_go_headline_picture (variable viewModel: GoHeadlinePictureItemViewModel).
 */
public abstract class GoHeadlinePictureAdapterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPictureBottomDelete;

  @NonNull
  public final android.widget.ImageView ivPictureDelete;

  @NonNull
  public final android.widget.RelativeLayout rlPicture;

  /**
   * Null until the subclass setter stores a model; getViewModel returns the reference unchanged,
   * without copying it.
   */
  @Bindable
  protected com.normevio.viewmodel.GoHeadlinePictureItemViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of watched observables; the subclass passes 2,
   * one slot for url and one for alignBottom.
   */
  protected GoHeadlinePictureAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPictureBottomDelete,
      android.widget.ImageView ivPictureDelete,
      android.widget.RelativeLayout rlPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPictureBottomDelete = ivPictureBottomDelete;
    this.ivPictureDelete = ivPictureDelete;
    this.rlPicture = rlPicture;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.GoHeadlinePictureItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.GoHeadlinePictureItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoHeadlinePictureAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoHeadlinePictureAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoHeadlinePictureAdapterBinding>inflateInternal(inflater, R.layout.item_go_headline_picture, root, attachToRoot, component);
  }

  /**
   * bind wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static GoHeadlinePictureAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoHeadlinePictureAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoHeadlinePictureAdapterBinding)bind(component, view, R.layout.item_go_headline_picture);
  }
}
