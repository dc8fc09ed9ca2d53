/*
 * Gives typed access to the main_tab layout: a RelativeLayout root and a Lottie animation view
 * used as the tab image. It also holds two bindable variables, the tab info and the main view
 * model, whose setters the concrete subclass supplies. inflate builds the layout and returns its
 * binding, and bind attaches to a view already inflated from it. The short overloads forward to
 * the deprecated ones with the default binding component.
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
 * Binding of main_tab (variable tabInfo: TabInfo, variable mainViewModel: MainViewModel).
 */
public abstract class MainTabBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView tabImg;

  @NonNull
  public final android.widget.RelativeLayout tabRoot;

  @Bindable
  protected com.normevio.viewmodel.MainViewModel.TabInfo mTabInfo;

  @Bindable
  protected com.normevio.viewmodel.MainViewModel mMainViewModel;

  /**
   * The view arguments are already looked up by the subclass; _localFieldCount sizes the base
   * class's observer table.
   */
  protected MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView tabImg,
      android.widget.RelativeLayout tabRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabImg = tabImg;
    this.tabRoot = tabRoot;
  }

  public abstract void setTabInfo(@Nullable com.normevio.viewmodel.MainViewModel.TabInfo tabInfo);

  @Nullable
  public com.normevio.viewmodel.MainViewModel.TabInfo getTabInfo() {
    return mTabInfo;
  }

  public abstract void setMainViewModel(@Nullable com.normevio.viewmodel.MainViewModel mainViewModel);

  @Nullable
  public com.normevio.viewmodel.MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates main_tab. When attachToRoot is false, root only supplies layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.<MainTabBinding>inflateInternal(inflater, R.layout.main_tab, root, attachToRoot, component);
  }

  public static MainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from main_tab and casts the base class's result to this type.
    return (MainTabBinding)bind(component, view, R.layout.main_tab);
  }
}
