/*
 * Binds the read-history screen to its view model. Two ObservableInt fields control the loading
 * animation and the empty-state TextView, and a plain string sets that TextView's text. Observed
 * changes and setViewModel only set dirty bits and request a rebind. executeBindings then takes
 * the bits, rereads only the values whose masks match, and applies visibility and text. The
 * recycler view is handed to the base class but is not bound here.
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
import android.widget.TextView;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.viewmodel.ReadHistoryViewModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ReadHistoryBindingImpl extends ReadHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only recyclerView is found by its id. Slots 0 to 2 are tagged views, which gives four slots
    // in all.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  @NonNull
  private final TextView mboundView2;

  public ReadHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ReadHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed-field ids are used: 0 for loadingVisible and 1 for noDataVisible. The root in
    // slot 0 is untagged but is not stored in any field.
    super(bindingComponent, root, 2
        , (MyLottieAnimationView) bindings[1]
        , (SwipeMenuRecyclerView) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    this.progress.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches all three masks (0xd, 0xe and 0xc), so a full refresh sets both visibilities
        // and the text.
        mDirtyFlags = 0x8L;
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
      setViewModel((ReadHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReadHistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Both observable ints share one handler, and the flag argument chooses which bit is set.
        return onChangeViewModel((ObservableInt) object, fieldId, 0x1L);
      case 1 :
        return onChangeViewModel((ObservableInt) object, fieldId, 0x2L);
    }
    return false;
  }
  private boolean onChangeViewModel(ObservableInt field, int fieldId, long flag) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= flag;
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
        mDirtyFlags = 0;
    }
    ObservableInt viewModelLoadingVisible = null;
    // Stays at 0 when the view model or the field is null. 0 equals View.VISIBLE, so the view is
    // then shown.
    int viewModelLoadingVisibleGet = 0;
    ObservableInt viewModelNoDataVisible = null;
    int viewModelNoDataVisibleGet = 0;
    String viewModelMNoDataText = null;
    ReadHistoryViewModel viewModel = mViewModel;

    // Example: a loadingVisible change sets 0x1, which passes here because 0x1 & 0xd = 0x1. The
    // empty-state view is left alone because 0x1 & 0xe = 0.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.loadingVisible
            viewModelLoadingVisible = viewModel.loadingVisible;
        }
        // Passing a null field drops any earlier registration for slot 0.
        updateRegistration(0, viewModelLoadingVisible);
        if (viewModelLoadingVisible != null) {
            // read viewModel.loadingVisible.get()
            viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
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
    // mNoDataText is read as a plain field, so later changes to it appear only after setViewModel
    // or invalidateAll.
    if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
        // read viewModel.mNoDataText
        viewModelMNoDataText = viewModel.mNoDataText;
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1
      this.progress.setVisibility(viewModelLoadingVisibleGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelMNoDataText);
    }
    // The same TextView takes its text and its visibility from separate values, and each has its
    // own mask.
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1
      this.mboundView2.setVisibility(viewModelNoDataVisibleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingVisible
      flag 1 (0x2L): viewModel.noDataVisible
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
