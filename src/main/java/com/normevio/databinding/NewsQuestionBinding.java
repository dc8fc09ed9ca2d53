/*
 * Gives typed access to the root layout and title view of item_headline_question and to its
 * NewsInterlocutionItemViewModel variable. Instances come from the static factories, which either
 * inflate that layout or attach to a view already inflated from it, passing the layout id to the
 * base class. The subclass supplies setViewModel and the rebinding.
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
 * Binding of item_headline_question (variable viewModel: NewsInterlocutionItemViewModel).
 */
public abstract class NewsQuestionBinding extends ViewDataBinding {
  /**
   * Root of the item, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final android.widget.LinearLayout llItemHeadlineQuestionRoot;

  @NonNull
  public final android.widget.TextView tvQuestionTitle;

  /**
   * The view model last passed to setViewModel, which may be null; getViewModel returns it as is.
   */
  @Bindable
  protected com.normevio.viewmodel.NewsInterlocutionItemViewModel mViewModel;

  /**
   * Keeps the two views handed over by the subclass; the local field count is how many observables
   * the base class may watch.
   */
  protected NewsQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llItemHeadlineQuestionRoot,
      android.widget.TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemHeadlineQuestionRoot = llItemHeadlineQuestionRoot;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.NewsInterlocutionItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.NewsInterlocutionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewsQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_headline_question under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<NewsQuestionBinding>inflateInternal(inflater, R.layout.item_headline_question, root, attachToRoot, component);
  }

  public static NewsQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_headline_question.
    return (NewsQuestionBinding)bind(component, view, R.layout.item_headline_question);
  }
}
