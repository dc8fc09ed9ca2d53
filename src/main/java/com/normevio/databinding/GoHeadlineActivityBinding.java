/*
 * Gives typed access to the views of activity_go_headline (four EditTexts and a RecyclerView) and
 * holds the GoHeadlineViewModel in mViewModel. setViewModel is implemented by the concrete class,
 * which stores the model and schedules a rebind, and getViewModel reads the field back. Instances
 * are made through inflate or bind; the overloads without a component use DataBindingUtil's
 * default component.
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
 * Binding of activity_go_headline (variable viewModel: GoHeadlineViewModel).
 */
public abstract class GoHeadlineActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etWechat;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvPicture;

  @Bindable
  protected com.normevio.viewmodel.GoHeadlineViewModel mViewModel;

  /**
   * The argument order must match the implementation's casts: etContent from slot 2, then slots 6,
   * 7 and 8, and rvPicture from slot 9.
   */
  protected GoHeadlineActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      android.widget.EditText etName,
      android.widget.EditText etPhone,
      android.widget.EditText etWechat,
      android.support.v7.widget.RecyclerView rvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etWechat = etWechat;
    this.rvPicture = rvPicture;
  }

  /**
   * The implementation must both store the model and flag it dirty; setting mViewModel directly
   * would not refresh the views.
   */
  public abstract void setViewModel(@Nullable com.normevio.viewmodel.GoHeadlineViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.GoHeadlineViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static GoHeadlineActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoHeadlineActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding attached to the new views.
    return ViewDataBinding.<GoHeadlineActivityBinding>inflateInternal(inflater, R.layout.activity_go_headline, root, attachToRoot, component);
  }

  public static GoHeadlineActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoHeadlineActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_go_headline.
    return (GoHeadlineActivityBinding)bind(component, view, R.layout.activity_go_headline);
  }
}
