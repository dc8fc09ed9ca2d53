/*
 * Drives the collect screen from CollectViewModel. The RelativeLayout is shown only while a view
 * model is set, and the progress view takes its visibility straight from viewModel.loadingVisible.
 * setViewModel, and the observed loadingVisible through onFieldChange, each mark bits in
 * mDirtyFlags and request a rebind. executeBindings then uses those bits to decide which of the
 * two views to update.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.viewmodel.CollectViewModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ColletBindingImpl extends ColletBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // rcvView has no bound expression; this entry maps its id to binding slot 3 so the base class
    // still receives it.
    sViewsWithIds.put(R.id.rcvView, 3);
  }
  @NonNull
  private final RelativeLayout mboundView1;

  public ColletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: 0 is the root, 1 the RelativeLayout, 2 progress and 3 rcvView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ColletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (MyLottieAnimationView) bindings[2]
        , (SwipeMenuRecyclerView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the 0x4 flag is set, but both masks used in executeBindings (0x7 and 0x6) contain
        // it, so every view is refreshed.
        mDirtyFlags = 0x4L;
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
      setViewModel((CollectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CollectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the one bound to viewModel.loadingVisible in executeBindings.
        return onChangeViewModelLoadingVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingVisible(ObservableInt ViewModelLoadingVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The pending bits are taken and cleared together, so bits set during the pass survive for
        // the next one.
        mDirtyFlags = 0;
    }
    ObservableInt viewModelLoadingVisible = null;
    int viewModelLoadingVisibleGet = 0;
    CollectViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.loadingVisible
            viewModelLoadingVisible = viewModel.loadingVisible;
        }
        // Moves observation to the current loadingVisible, or drops it when there is no view
        // model.
        updateRegistration(0, viewModelLoadingVisible);
        if (viewModelLoadingVisible != null) {
            // read viewModel.loadingVisible.get()
            viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      this.mboundView1.setVisibility((viewModel != null) ? View.VISIBLE : View.GONE);
    }
    // 0x7 covers a loadingVisible change, a new view model and invalidateAll. The RelativeLayout
    // update above uses 0x6 because it depends only on whether a view model is set. The raw int is
    // applied as the visibility; with no view model or field it stays 0, which is View.VISIBLE, so
    // progress shows.
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1
      this.progress.setVisibility(viewModelLoadingVisibleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingVisible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
