/*
 * Declares the typed handle for the item_corp_detail_tab_normevio layout. It exposes the ripple
 * row, the tag flow and the title text as public fields, plus the CorpDetailTabItemViewModel that
 * the layout reads. inflate and bind pass the work to ViewDataBinding, which builds the concrete
 * subclass for this layout id. That subclass fills the fields through the protected constructor
 * and implements the setter that stores the model and schedules a refresh.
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
import android.widget.TextView;

import com.normevio.R;
import com.normevio.common.view.RippleViewRelativeLayout;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.viewmodel.CorpDetailTabItemViewModel;

/**
 * Binding of item_corp_detail_tab_normevio (variable headLineListItemViewModel).
 */
public abstract class CorpDetailTabItemBinding extends ViewDataBinding {
  @NonNull
  public final RippleViewRelativeLayout rvrlItem;

  @NonNull
  public final TagFlowLayout tgArticleTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setHeadLineListItemViewModel is called; only the subclass writes it.
   */
  @Bindable
  protected CorpDetailTabItemViewModel mHeadLineListItemViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected CorpDetailTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleViewRelativeLayout rvrlItem, TagFlowLayout tgArticleTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvrlItem = rvrlItem;
    this.tgArticleTag = tgArticleTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setHeadLineListItemViewModel(@Nullable CorpDetailTabItemViewModel headLineListItemViewModel);

  @Nullable
  public CorpDetailTabItemViewModel getHeadLineListItemViewModel() {
    return mHeadLineListItemViewModel;
  }

  /**
   * Inflates with the app-wide default binding component.
   */
  @NonNull
  public static CorpDetailTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CorpDetailTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CorpDetailTabItemBinding>inflateInternal(inflater, R.layout.item_corp_detail_tab_normevio, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout. The overloads that take an explicit
   * component are deprecated.
   */
  public static CorpDetailTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CorpDetailTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CorpDetailTabItemBinding)bind(component, view, R.layout.item_corp_detail_tab_normevio);
  }
}
