/*
 * Shows four ObservableField<String> states of a SystemAuthorityViewModel (cameraState,
 * storageState, phoneState and noticeState) in four TextViews, and sends clicks on a LinearLayout
 * to onClickSetting. Each state has its own dirty bit, the model has another, and a sixth bit
 * marks full invalidation. setViewModel, onFieldChange and invalidateAll set bits; executeBindings
 * clears them, re-observes the fields it reads and updates only the matching views. The flag
 * mapping comment at the end of the class lists the bits.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.SystemAuthorityViewModel;

public class SystemAuthorityDataBindingImpl extends SystemAuthorityDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The views with ids tvHeader and tvSysTitle go in slots 6 and 7. The constructor passes slot
    // 6 up as tvHeader.
    sViewsWithIds.put(R.id.tvHeader, 6);
    sViewsWithIds.put(R.id.tvSysTitle, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @Nullable
  private final View.OnClickListener mCallback1;

  public SystemAuthorityDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: 0 to 5 for the bound views, plus 6 and 7 for the views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SystemAuthorityDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 observed fields in slots 0 to 3, in the order of onFieldChange's cases: camera, storage,
    // phone, notice.
    super(bindingComponent, root, 4
        , (View) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Each captured view's tag is cleared and the root is marked with this binding. The
    // constructor ends with invalidateAll, so the first pass fills every text and attaches the
    // listener.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x3f is all six bits, 0x1 through 0x20, so every block in executeBindings runs. For
        // example, 0x3f & 0x11 = 0x11 refreshes the camera text.
        mDirtyFlags = 0x3fL;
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
    // Any id other than BR.viewModel returns false, meaning this layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((SystemAuthorityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SystemAuthorityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x10 is part of every text mask (0x11, 0x12, 0x14, 0x18), so a new model refreshes all
        // four texts and re-registers their observers. It is not part of 0x20, so the click
        // listener is not re-attached; the listener reads mViewModel when clicked.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each slot to a bit: 0→0x1, 1→0x2, 2→0x4, 3→0x8. An unknown slot returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCameraState((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelStorageState((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelPhoneState((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelNoticeState((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCameraState(ObservableField<String> ViewModelCameraState, int fieldId) {
    // ObservableField.set reports BR._all, so only that id marks a state dirty. The other three
    // handlers follow the same rule with their own bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStorageState(ObservableField<String> ViewModelStorageState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneState(ObservableField<String> ViewModelPhoneState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoticeState(ObservableField<String> ViewModelNoticeState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags under one lock means changes during this pass land in fresh
    // bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelCameraState = null;
    String viewModelCameraStateGet = null;
    ObservableField<String> viewModelStorageState = null;
    String viewModelStorageStateGet = null;
    ObservableField<String> viewModelPhoneState = null;
    String viewModelPhoneStateGet = null;
    ObservableField<String> viewModelNoticeState = null;
    String viewModelNoticeStateGet = null;
    SystemAuthorityViewModel viewModel = mViewModel;

    // Example: phoneState.set() sets only 0x4. Only the 0x14 block and the phone setText run,
    // because 0x4 & 0x11, 0x4 & 0x12 and 0x4 & 0x18 are all 0.
    if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
            // read viewModel.cameraState
            viewModelCameraState = viewModel.cameraState;
        }
        // Moves slot 0's observer to the current model's cameraState, or detaches it when the
        // model is null. A null model or field leaves the text null.
        updateRegistration(0, viewModelCameraState);
        if (viewModelCameraState != null) {
            // read viewModel.cameraState.get()
            viewModelCameraStateGet = viewModelCameraState.get();
        }
    }
    // Mask 0x12 is storageState (0x2) plus the model (0x10), observed in slot 1.
    if ((dirtyFlags & 0x12L) != 0) {
        if (viewModel != null) {
            // read viewModel.storageState
            viewModelStorageState = viewModel.storageState;
        }
        updateRegistration(1, viewModelStorageState);
        if (viewModelStorageState != null) {
            // read viewModel.storageState.get()
            viewModelStorageStateGet = viewModelStorageState.get();
        }
    }
    // Mask 0x14 is phoneState (0x4) plus the model, observed in slot 2.
    if ((dirtyFlags & 0x14L) != 0) {
        if (viewModel != null) {
            // read viewModel.phoneState
            viewModelPhoneState = viewModel.phoneState;
        }
        updateRegistration(2, viewModelPhoneState);
        if (viewModelPhoneState != null) {
            // read viewModel.phoneState.get()
            viewModelPhoneStateGet = viewModelPhoneState.get();
        }
    }
    // Mask 0x18 is noticeState (0x8) plus the model, observed in slot 3.
    if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
            // read viewModel.noticeState
            viewModelNoticeState = viewModel.noticeState;
        }
        updateRegistration(3, viewModelNoticeState);
        if (viewModelNoticeState != null) {
            // read viewModel.noticeState.get()
            viewModelNoticeStateGet = viewModelNoticeState.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // Each setText uses the same mask as its read block, so a text is written only when its value
    // was just read. Otherwise the local stays null and the view keeps its current text.
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelCameraStateGet);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelStorageStateGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelPhoneStateGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, viewModelNoticeStateGet);
    }
  }
  /**
   * Only source id 1, the listener created in the constructor, is handled. Other ids do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // The model is read once into a local so the null check and the call use the same
            // object. A click with no model is ignored.
            SystemAuthorityViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickSetting();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.cameraState
      flag 1 (0x2L): viewModel.storageState
      flag 2 (0x4L): viewModel.phoneState
      flag 3 (0x8L): viewModel.noticeState
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
