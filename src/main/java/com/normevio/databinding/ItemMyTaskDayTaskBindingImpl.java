/*
 * Binds the name, points and state ObservableField<String> members of DayTaskViewModel to text
 * views 1 to 3. mDirtyFlags uses 0x1, 0x2 and 0x4 for the three fields, 0x8 for a new view model
 * and 0x10 for a full invalidation. Field observers mark their bit through onFieldChange, and
 * setViewModel marks 0x8. executeBindings then re-reads, re-registers and rewrites only the fields
 * whose mask matches.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.DayTaskViewModel;

public class ItemMyTaskDayTaskBindingImpl extends ItemMyTaskDayTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  public ItemMyTaskDayTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots with no id map: the root RelativeLayout and the three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemMyTaskDayTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 local fields. Indices 0, 1 and 2 stand for name, points and state in updateRegistration
    // and in onFieldChange.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1f sets all five bits, so the first pass reads, registers and writes all three fields.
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
      setViewModel((DayTaskViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DayTaskViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 is in every field mask (0x9, 0xa, 0xc), so a new view model refreshes all three
        // texts and moves all three observers.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a change from the field registered at localFieldId to the handler that sets its bit.
    // An unknown index returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelPoints((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelState((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
    // Only BR._all, the id ObservableField.set reports, counts as a change. Other ids leave the
    // flags alone and return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPoints(ObservableField<String> ViewModelPoints, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(ObservableField<String> ViewModelState, int fieldId) {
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
    ObservableField<String> viewModelName = null;
    String viewModelNameGet = null;
    ObservableField<String> viewModelPoints = null;
    String viewModelPointsGet = null;
    ObservableField<String> viewModelState = null;
    String viewModelStateGet = null;
    DayTaskViewModel viewModel = mViewModel;

    // Example: points.set(...) leaves 0x2. 0x2 & 0x9 and 0x2 & 0xc are zero, while 0x2 & 0xa is
    // non-zero, so only points is re-read and rewritten.
    if ((dirtyFlags & 0x9L) != 0) {
        if (viewModel != null) {
            // read viewModel.name
            viewModelName = viewModel.name;
        }
        // Moves the slot-0 observer to the current name field, or drops it when the field or the
        // model is null, so a replaced field stops triggering rebinds.
        updateRegistration(0, viewModelName);
        if (viewModelName != null) {
            // read viewModel.name.get()
            viewModelNameGet = viewModelName.get();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        if (viewModel != null) {
            // read viewModel.points
            viewModelPoints = viewModel.points;
        }
        updateRegistration(1, viewModelPoints);
        if (viewModelPoints != null) {
            // read viewModel.points.get()
            viewModelPointsGet = viewModelPoints.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
            // read viewModel.state
            viewModelState = viewModel.state;
        }
        updateRegistration(2, viewModelState);
        // A null state field or view model leaves the value null, and that null is written to the
        // text below.
        if (viewModelState != null) {
            // read viewModel.state.get()
            viewModelStateGet = viewModelState.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
    }
    // Writes happen after all reads, each under the same mask as its read. The 0x10 block above
    // changes no view; a full invalidation refreshes texts because the field bits are set too.
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelPointsGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelStateGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.name
      flag 1 (0x2L): viewModel.points
      flag 2 (0x4L): viewModel.state
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
