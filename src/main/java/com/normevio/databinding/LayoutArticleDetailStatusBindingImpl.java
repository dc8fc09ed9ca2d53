/*
 * Keeps the article detail status views in step with an ArticleDetailViewModel: a loading
 * indicator, a no-data text and a no-network text, each shown or hidden from an ObservableInt.
 * setViewModel, invalidateAll and changes to the three observed fields each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes every pending bit at once, re-reads
 * only the values those bits cover, re-registers observers and writes the matching views. A tap on
 * the no-network text goes to whichever view model is current at that moment.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normevio.BR;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.ArticleDetailViewModel;

/**
 * Implements the OnClickListener.Listener interface so the OnClickListener built with id 2 calls
 * back into _internalCallbackOnClick.
 */
public class LayoutArticleDetailStatusBindingImpl extends LayoutArticleDetailStatusBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  /**
   * Built once and attached only on a full rebind; it reads mViewModel at click time, so swapping
   * the model needs no new listener.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  public LayoutArticleDetailStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns four views by index: 0 the root FrameLayout,
    // 1 ddpBar, 2 and 3 the TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutArticleDetailStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 loadingVisible, 1 noDataVisible, 2 notNetVisible, the same numbers
    // used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (MyLottieAnimationView) bindings[1]
        );
    this.ddpBar.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 2);
    // Runs last, after every view field is assigned, so the first pass can write all of them and
    // attach the listener.
    invalidateAll();
  }

  /**
   * Assigns rather than ORs bit 4 (0x10); that bit is in every mask executeBindings tests, so the
   * next pass rewrites every view.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ArticleDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 3 (0x8), which hits masks 0x19, 0x1a, 0x1c and 0x18 but not 0x10: a new model's
   * fields are re-read and re-observed, while the click listener is left in place.
   */
  @Override
  public void setViewModel(@Nullable ArticleDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingVisible((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelNoDataVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelNotNetVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Reacts only to BR._all, the id ObservableInt.set notifies with; returning true makes the base
   * class request a rebind.
   */
  private boolean onChangeViewModelLoadingVisible(ObservableInt ViewModelLoadingVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoDataVisible(ObservableInt ViewModelNoDataVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNotNetVisible(ObservableInt ViewModelNotNetVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableInt viewModelLoadingVisible = null;
    int viewModelLoadingVisibleGet = 0;
    ObservableInt viewModelNoDataVisible = null;
    int viewModelNoDataVisibleGet = 0;
    ObservableInt viewModelNotNetVisible = null;
    int viewModelNotNetVisibleGet = 0;
    String viewModelMNoDataText = null;
    ArticleDetailViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {


      // Example: loadingVisible.set(View.GONE) sets only 0x1, so just this block and the ddpBar
      // write run; 0x1 & 0x18 is 0, so the text stays untouched.
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
              // read viewModel.loadingVisible
              viewModelLoadingVisible = viewModel.loadingVisible;
          }
          // Called even with null so slot 0 drops its listener on a previous model's field.
          updateRegistration(0, viewModelLoadingVisible);


          // Stays 0 when the model or field is null; 0 is View.VISIBLE, so with no model the view
          // is shown.
          if (viewModelLoadingVisible != null) {
              // read viewModel.loadingVisible.get()
              viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
              // read viewModel.noDataVisible
              viewModelNoDataVisible = viewModel.noDataVisible;
          }
          updateRegistration(1, viewModelNoDataVisible);


          if (viewModelNoDataVisible != null) {
              // read viewModel.noDataVisible.get()
              viewModelNoDataVisibleGet = viewModelNoDataVisible.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
              // read viewModel.notNetVisible
              viewModelNotNetVisible = viewModel.notNetVisible;
          }
          updateRegistration(2, viewModelNotNetVisible);


          if (viewModelNotNetVisible != null) {
              // read viewModel.notNetVisible.get()
              viewModelNotNetVisibleGet = viewModelNotNetVisible.get();
          }
      }
      // mNoDataText is a plain field with no observer, so it is re-read only on bit 3 or 4, that
      // is after setViewModel or invalidateAll.
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
              // read viewModel.mNoDataText
              viewModelMNoDataText = viewModel.mNoDataText;
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1

      this.ddpBar.setVisibility(viewModelLoadingVisibleGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.mboundView2, viewModelMNoDataText);
    }
    // setVisibility receives the raw int, so the model must hold View visibility constants in
    // these fields.
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1

      this.mboundView2.setVisibility(viewModelNoDataVisibleGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1

      this.mboundView3.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // api target 1

      this.mboundView3.setVisibility(viewModelNotNetVisibleGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ArticleDetailViewModel viewModel = mViewModel;
    // sourceId is not examined because id 2 is the only click source in this class; with no model
    // the tap does nothing.
    if ((viewModel) != (null)) {
        viewModel.onNoNetClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingVisible
      flag 1 (0x2L): viewModel.noDataVisible
      flag 2 (0x4L): viewModel.notNetVisible
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
