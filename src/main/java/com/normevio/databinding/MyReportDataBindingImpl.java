/*
 * Shows the report screen in one of three states by copying three visibility ints from
 * MyReportViewModel onto a frame and two text views. Clicks on the view that follows notNetVisible
 * are passed to the view model. A five-bit dirty mask tracks the three observed ints, the view
 * model itself and a one-time listener pass. Setters and observer callbacks only set bits and
 * request a rebind. executeBindings reads and clears the mask, re-registers observers on the
 * current view model's fields, and updates only the views whose bits are set.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.MyReportViewModel;

public class MyReportDataBindingImpl extends MyReportDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 hold the tagged views set from the view model, and the id-only views fill slots
    // 4 to 6, giving an array size of 7.
    sViewsWithIds.put(R.id.tvHeader, 4);
    sViewsWithIds.put(R.id.nrlRefresh, 5);
    sViewsWithIds.put(R.id.rlRecyclerView, 6);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;

  public MyReportDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MyReportDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[6] is passed before bindings[5] because the superclass takes the recycler before
    // the refresh layout; the slot numbers follow the id table, not this order.
    super(bindingComponent, root, 3
        , (View) bindings[4]
        , (LoadRecyclerView) bindings[6]
        , (NestedRefreshLayout) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1f sets bits 0 to 4, so every visibility is read and the click listener is attached.
        mDirtyFlags = 0x1fL;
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
      setViewModel((MyReportViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyReportViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 3 is inside the 0x9, 0xa and 0xc masks, so a new view model refreshes all three
        // visibilities and their observers.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The case numbers are the slots passed to updateRegistration: 0 for content, 1 for no
        // data, 2 for no network.
        return onChangeViewModelContentVisible((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelNoDataVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelNotNetVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContentVisible(ObservableInt ViewModelContentVisible, int fieldId) {
    // Only BR._all marks the bit; returning true makes the base class schedule a rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each value starts at 0, which is View.VISIBLE. With no view model, or a null field, the view
    // it drives is therefore made visible.
    ObservableInt viewModelContentVisible = null;
    int viewModelContentVisibleGet = 0;
    ObservableInt viewModelNoDataVisible = null;
    int viewModelNoDataVisibleGet = 0;
    ObservableInt viewModelNotNetVisible = null;
    int viewModelNotNetVisibleGet = 0;
    MyReportViewModel viewModel = mViewModel;

    // Example: when only noDataVisible has changed, the mask is 0x2, and 0x2 & 0x9 is 0, so the
    // content value is not read and its frame is left untouched below.
    if ((dirtyFlags & 0x9L) != 0) {
        if (viewModel != null) {
            // read viewModel.contentVisible
            viewModelContentVisible = viewModel.contentVisible;
        }
        // A null argument removes the observer on the previous view model's field, so a replaced
        // model's fields no longer trigger rebinds here.
        updateRegistration(0, viewModelContentVisible);
        if (viewModelContentVisible != null) {
            // read viewModel.contentVisible.get()
            viewModelContentVisibleGet = viewModelContentVisible.get();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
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
    if ((dirtyFlags & 0xcL) != 0) {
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
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView3.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      this.mboundView1.setVisibility(viewModelContentVisibleGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      this.mboundView2.setVisibility(viewModelNoDataVisibleGet);
    }
    // mboundView3 is both the view shown or hidden here and the one whose clicks reach
    // onNoNetClick.
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      this.mboundView3.setVisibility(viewModelNotNetVisibleGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // The view model is read at click time, so clicks reach the current one and are
            // ignored while none is set.
            MyReportViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onNoNetClick();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.contentVisible
      flag 1 (0x2L): viewModel.noDataVisible
      flag 2 (0x4L): viewModel.notNetVisible
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
