/*
 * Declares the typed handle for the activity_corp_detail layout. It exposes eight views from that
 * layout as public fields and holds the CorpDetailViewModel that the layout reads. The static
 * inflate and bind methods pass the work to ViewDataBinding, which builds the concrete subclass
 * for this layout id. That subclass fills the fields through the protected constructor and
 * supplies setViewModel, which also schedules the view refresh.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.R;
import com.normevio.base.view.scrollviewpager.HeaderViewPager;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.common.view.tablayout.SlidingTabLayout;
import com.normevio.viewmodel.CorpDetailViewModel;

/**
 * Binding of activity_corp_detail (variable viewModel: CorpDetailViewModel).
 */
public abstract class CorpDetailActivityBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the view the subclass found in the
   * inflated tree, and is marked never null.
   */
  @NonNull
  public final TagFlowLayout flowlayoutArticle;

  @NonNull
  public final ImageView ivTurnOver;

  @NonNull
  public final HeaderViewPager scrollableLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only the subclass's setViewModel writes this, and getViewModel returns it as is, so it is null
   * until a model is set.
   */
  @Bindable
  protected CorpDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers listeners in; it is
   * passed on before the views are stored.
   */
  protected CorpDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout flowlayoutArticle, ImageView ivTurnOver, HeaderViewPager scrollableLayout,
      SlidingTabLayout tabLayout, RelativeLayout toolbar, TextView tvInfo, View vStatusBar,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowlayoutArticle = flowlayoutArticle;
    this.ivTurnOver = ivTurnOver;
    this.scrollableLayout = scrollableLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.vStatusBar = vStatusBar;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable CorpDetailViewModel viewModel);

  @Nullable
  public CorpDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; the overload that takes an explicit component is
   * deprecated.
   */
  @NonNull
  public static CorpDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CorpDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CorpDetailActivityBinding>inflateInternal(inflater, R.layout.activity_corp_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from activity_corp_detail, again with the default
   * component; the result is cast to this type.
   */
  public static CorpDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CorpDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CorpDetailActivityBinding)bind(component, view, R.layout.activity_corp_detail);
  }
}
