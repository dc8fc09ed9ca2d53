/*
 * Fills one order-conference list item's four text views from four observable string fields on its
 * view model, and redraws only what changed. setViewModel and the per-field change callbacks each
 * OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes the bits and zeroes
 * them under the lock. For each bit set, it re-reads that field, moves the field's change listener
 * to the current observable and sets the text. Bits 0x1, 0x2, 0x4 and 0x8 stand for meetingName,
 * meetingTime, money and state, and 0x10 for the view model, so a new view model refreshes all
 * four.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class OrderConferenceItemDataBindingImpl extends OrderConferenceItemDataBinding {

  /**
   * With no included layouts and no views known only by id, mapBindings finds all five views
   * through their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public OrderConferenceItemDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of bound views: the root LinearLayout at index 0 and the four TextViews at
    // indices 1 to 4, in the order the constructor below casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OrderConferenceItemDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots, one per text field, matching localFieldId 0 to 3 used
    // by updateRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Clearing the tags that mapBindings used to locate the views leaves them free for other uses;
    // setRootTag then links the root view back to this binding.
    this.llOrderRoot.setTag(null);
    this.tvMeetingName.setTag(null);
    this.tvMeetingTime.setTag(null);
    this.tvMoney.setTag(null);
    this.tvState.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x3f sets all six bits, so the first executeBindings pass fills every view and registers
        // every field listener.
        mDirtyFlags = 0x3fL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means executeBindings has updates left to apply.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false so the caller knows it
    // was not handled here.
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.OrderConferenceItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.OrderConferenceItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x10 is part of every field mask (0x11, 0x12, 0x14, 0x18), so a new view model, null
        // included, makes all four fields be re-read and re-registered.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 meetingName, 1 meetingTime, 2 money,
    // 3 state; returning true tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMeetingName((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelMeetingTime((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelMoney((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelState((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMeetingName(android.databinding.ObservableField<String> ViewModelMeetingName, int fieldId) {
    // Only a whole-value change (BR._all, which ObservableField.set reports) marks the field
    // dirty; any other property id is ignored and returns false.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeetingTime(android.databinding.ObservableField<String> ViewModelMeetingTime, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMoney(android.databinding.ObservableField<String> ViewModelMoney, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(android.databinding.ObservableField<String> ViewModelState, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing the flags under one lock means a change arriving while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelMeetingName = null;
    String viewModelMeetingNameGet = null;
    android.databinding.ObservableField<String> viewModelMeetingTime = null;
    String viewModelMeetingTimeGet = null;
    android.databinding.ObservableField<String> viewModelMoney = null;
    String viewModelMoneyGet = null;
    android.databinding.ObservableField<String> viewModelState = null;
    String viewModelStateGet = null;
    com.normevio.viewmodel.OrderConferenceItemViewModel viewModel = mViewModel;

    // Each mask is a field's own bit plus the view-model bit. For example, dirtyFlags 0x10 after
    // setViewModel passes all four masks, while 0x4 after money.set(...) passes only 0x14.
    if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
            // read viewModel.meetingName
            viewModelMeetingName = viewModel.meetingName;
        }
        // This runs even when the field is null, so the listener on an old view model's field is
        // dropped; the view's text is then set to null.
        updateRegistration(0, viewModelMeetingName);
        if (viewModelMeetingName != null) {
            // read viewModel.meetingName.get()
            viewModelMeetingNameGet = viewModelMeetingName.get();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
        if (viewModel != null) {
            // read viewModel.meetingTime
            viewModelMeetingTime = viewModel.meetingTime;
        }
        updateRegistration(1, viewModelMeetingTime);
        if (viewModelMeetingTime != null) {
            // read viewModel.meetingTime.get()
            viewModelMeetingTimeGet = viewModelMeetingTime.get();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        if (viewModel != null) {
            // read viewModel.money
            viewModelMoney = viewModel.money;
        }
        updateRegistration(2, viewModelMoney);
        if (viewModelMoney != null) {
            // read viewModel.money.get()
            viewModelMoneyGet = viewModelMoney.get();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
            // read viewModel.state
            viewModelState = viewModel.state;
        }
        updateRegistration(3, viewModelState);
        if (viewModelState != null) {
            // read viewModel.state.get()
            viewModelStateGet = viewModelState.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingName, viewModelMeetingNameGet);
    }
    // Each view is written under the same mask that guarded its read, so a view whose field did
    // not change keeps its current text.
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingTime, viewModelMeetingTimeGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, viewModelMoneyGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, viewModelStateGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.meetingName
      flag 1 (0x2L): viewModel.meetingTime
      flag 2 (0x4L): viewModel.money
      flag 3 (0x8L): viewModel.state
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
