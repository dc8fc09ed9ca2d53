/*
 * Abstract binding for the item_header_ordinary_live layout: it exposes the layout's LinearLayout,
 * ImageView and TextView and holds an OrdinaryLiveHeaderItemViewModel. Instances come from the
 * static inflate or bind factories, which pass the layout id to ViewDataBinding so it builds the
 * matching concrete subclass. That subclass implements setViewModel and keeps the views in step
 * with the view model.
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
 * Binding of item_header_ordinary_live (variable viewModel: OrdinaryLiveHeaderItemViewModel).
 */
public abstract class OrdinaryLiveHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout ctlLive;

  @NonNull
  public final android.widget.ImageView ivLiveImage;

  @NonNull
  public final android.widget.TextView tvLiveTitle;

  @Bindable
  protected com.normevio.viewmodel.OrdinaryLiveHeaderItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to; the three views
   * come from the array the subclass builds with mapBindings.
   */
  protected OrdinaryLiveHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout ctlLive,
      android.widget.ImageView ivLiveImage,
      android.widget.TextView tvLiveTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlLive = ctlLive;
    this.ivLiveImage = ivLiveImage;
    this.tvLiveTitle = tvLiveTitle;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.OrdinaryLiveHeaderItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.OrdinaryLiveHeaderItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OrdinaryLiveHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent set for the whole app through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrdinaryLiveHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; when attachToRoot is true the inflated
    // view is also added to root.
    return ViewDataBinding.<OrdinaryLiveHeaderItemBinding>inflateInternal(inflater, R.layout.item_header_ordinary_live, root, attachToRoot, component);
  }

  public static OrdinaryLiveHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrdinaryLiveHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for an already inflated view.
    return (OrdinaryLiveHeaderItemBinding)bind(component, view, R.layout.item_header_ordinary_live);
  }
}
