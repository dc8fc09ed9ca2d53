/*
 * Holds the RecyclerView and view model of the view_find_question layout, and offers static ways
 * to inflate that layout or to bind a view inflated from it. The subclass supplies rvFindQuestion
 * once through the constructor. The view model is stored by the abstract setViewModel and returned
 * by getViewModel, and callers reach the list through the public field.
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
 * Binding of view_find_question (variable viewModel: FindHomeQuestionItemViewModel).
 */
public abstract class FindHomeQuestionItemBinding extends ViewDataBinding {
  /**
   * This field is final and non-null, set once from the subclass's bindings array and never
   * reassigned.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView rvFindQuestion;

  /**
   * Holds whatever setViewModel last received, or null before the first call.
   */
  @Bindable
  protected com.normevio.viewmodel.FindHomeQuestionItemViewModel mViewModel;

  protected FindHomeQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView rvFindQuestion) {
    // The super constructor runs first, so the RecyclerView is stored only after the base binding
    // is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFindQuestion = rvFindQuestion;
  }

  public abstract void setViewModel(@Nullable com.normevio.viewmodel.FindHomeQuestionItemViewModel viewModel);

  @Nullable
  public com.normevio.viewmodel.FindHomeQuestionItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FindHomeQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes along the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindHomeQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout as view_find_question for every inflate through this class.
    return ViewDataBinding.<FindHomeQuestionItemBinding>inflateInternal(inflater, R.layout.view_find_question, root, attachToRoot, component);
  }

  public static FindHomeQuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindHomeQuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_find_question for this cast to hold.
    return (FindHomeQuestionItemBinding)bind(component, view, R.layout.view_find_question);
  }
}
