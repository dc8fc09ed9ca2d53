/*
 * Gives typed access to the main_icontab layout: its root LinearLayout, its icon ImageView and the
 * tab info bound to them, with the setter left to the concrete subclass. inflate builds the layout
 * and returns its binding, and bind wraps a view already inflated from that layout. The short
 * overloads pass the default binding component to the deprecated ones.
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
 * Binding of main_icontab (variable tabInfo: TabInfo).
 */
public abstract class MainIcontabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView tabIcon;

  @NonNull
  public final android.widget.LinearLayout tabIconRoot;

  @Bindable
  protected com.normevio.viewmodel.MainViewModel.TabInfo mTabInfo;

  /**
   * The views arrive already resolved; _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected MainIcontabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView tabIcon,
      android.widget.LinearLayout tabIconRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
    this.tabIconRoot = tabIconRoot;
  }

  public abstract void setTabInfo(@Nullable com.normevio.viewmodel.MainViewModel.TabInfo tabInfo);

  @Nullable
  public com.normevio.viewmodel.MainViewModel.TabInfo getTabInfo() {
    return mTabInfo;
  }

  @NonNull
  public static MainIcontabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainIcontabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates main_icontab and returns its binding typed as this class.
    return ViewDataBinding.<MainIcontabBinding>inflateInternal(inflater, R.layout.main_icontab, root, attachToRoot, component);
  }

  public static MainIcontabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainIcontabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from main_icontab and casts the base class's result to this
    // type.
    return (MainIcontabBinding)bind(component, view, R.layout.main_icontab);
  }
}
