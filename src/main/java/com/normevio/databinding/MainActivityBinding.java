/*
 * Exposes the activity_main layout's content frame and tab strip as typed views, and holds a
 * nullable main view model whose setter the concrete subclass supplies. Callers get an instance in
 * one of two ways: inflate builds the layout, and bind attaches to a view already inflated from
 * it. The short forms of both pass the default binding component to the deprecated overloads,
 * which take it explicitly.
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
 * Binding of activity_main (variable mainViewModel: MainViewModel).
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flMainContent;

  @NonNull
  public final android.widget.LinearLayout mainTabs;

  @Bindable
  protected com.normevio.viewmodel.MainViewModel mMainViewModel;

  /**
   * The two views arrive already looked up by the subclass; _localFieldCount tells the base class
   * how many observed-field slots to allocate.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flMainContent,
      android.widget.LinearLayout mainTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMainContent = flMainContent;
    this.mainTabs = mainTabs;
  }

  public abstract void setMainViewModel(@Nullable com.normevio.viewmodel.MainViewModel mainViewModel);

  @Nullable
  public com.normevio.viewmodel.MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main and returns its binding cast to this type; root and attachToRoot have
    // the same meaning as in LayoutInflater.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.activity_main);
  }
}
