/*
 * Holds the views of activity_list_special that code can reach, plus the SpecialListViewModel they
 * show. Those are the included loading layout's binding, the refresh layout and the recycler view.
 * The model variable is named viewmodel, so the accessors are setViewmodel and getViewmodel and
 * the variable id is BR.viewmodel. The concrete subclass fills the fields through the protected
 * constructor. inflate and bind forward the layout id R.layout.activity_list_special, and the
 * short overloads add DataBindingUtil's default component.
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
 * Binding of activity_list_special (variable viewmodel: SpecialListViewModel).
 */
public abstract class SpecialListActivityBinding extends ViewDataBinding {
  /**
   * This is the binding of the included layout_view_loading layout, not a view; the subclass hands
   * it this binding's viewmodel.
   */
  @NonNull
  public final com.normevio.base.databinding.LayoutViewLoadingBinding iclEbfollow;

  /**
   * The subclass sets this view's visibility from viewmodel.contentVisible.
   */
  @NonNull
  public final com.normevio.common.view.refresh.NestedRefreshLayout nrlRefresh;

  @NonNull
  public final com.normevio.common.view.recycleview.LoadRecyclerView rlRecyclerView;

  /**
   * Last value given to setViewmodel; it is null until one is set.
   */
  @Bindable
  protected com.normevio.viewmodel.SpecialListViewModel mViewmodel;

  protected SpecialListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.normevio.base.databinding.LayoutViewLoadingBinding iclEbfollow,
      com.normevio.common.view.refresh.NestedRefreshLayout nrlRefresh,
      com.normevio.common.view.recycleview.LoadRecyclerView rlRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iclEbfollow = iclEbfollow;
    this.nrlRefresh = nrlRefresh;
    this.rlRecyclerView = rlRecyclerView;
  }

  public abstract void setViewmodel(@Nullable com.normevio.viewmodel.SpecialListViewModel viewmodel);

  @Nullable
  public com.normevio.viewmodel.SpecialListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SpecialListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpecialListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpecialListActivityBinding>inflateInternal(inflater, R.layout.activity_list_special, root, attachToRoot, component);
  }

  public static SpecialListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as activity_list_special through the base class and casts the result
    // to this type.
    return (SpecialListActivityBinding)bind(component, view, R.layout.activity_list_special);
  }
}
