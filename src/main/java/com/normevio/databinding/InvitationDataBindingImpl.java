/*
 * Binds four ObservableField<String> members of InvitationViewModel (guest, meetingName,
 * meetingTime, meetingAddress) to text views 2 to 5, and routes clicks on image view 1 to
 * onClickBack. mDirtyFlags uses bits 0x1 to 0x8 for the four fields, 0x10 for a new view model and
 * 0x20 for attaching the listener. Field observers call onFieldChange, which sets one bit.
 * setViewModel sets 0x10, and executeBindings then re-reads and re-registers only what the bits
 * select before writing the texts.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.InvitationViewModel;

public class InvitationDataBindingImpl extends InvitationDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-bearing views with no bound expression get slots 6 to 10, after the root and the five
    // bound children in slots 0 to 5.
    sViewsWithIds.put(R.id.vStatusBar, 6);
    sViewsWithIds.put(R.id.tvDown, 7);
    sViewsWithIds.put(R.id.tvShare, 8);
    sViewsWithIds.put(R.id.rlRoot, 9);
    sViewsWithIds.put(R.id.rlInviteBar, 10);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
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

  public InvitationDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots in total: 0 to 5 for the root and bound views, 6 to 10 for the ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private InvitationDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, one per observed ObservableField. The index order 0 to 3 is shared by
    // updateRegistration and the switch in onFieldChange.
    super(bindingComponent, root, 4
        , (View) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (RelativeLayout) bindings[9]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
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
        // 0x3f sets all six bits, so a full pass reads and registers every field, writes all four
        // texts and attaches the click listener.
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
    if (BR.viewModel == variableId) {
      setViewModel((InvitationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InvitationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x10 appears in every field mask (0x11, 0x12, 0x14, 0x18), so a new view model makes the
        // next pass re-read and re-register all four fields.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index the field was registered under with updateRegistration. A true
    // return tells the base class to schedule a rebind, and false ignores the change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGuest((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelMeetingName((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelMeetingTime((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelMeetingAddress((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGuest(ObservableField<String> ViewModelGuest, int fieldId) {
    // Reacts only to BR._all, the id an ObservableField reports when set() is called. The change
    // marks just 0x1, so only the guest text is refreshed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeetingName(ObservableField<String> ViewModelMeetingName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeetingTime(ObservableField<String> ViewModelMeetingTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeetingAddress(ObservableField<String> ViewModelMeetingAddress, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelGuest = null;
    String viewModelGuestGet = null;
    ObservableField<String> viewModelMeetingName = null;
    String viewModelMeetingNameGet = null;
    ObservableField<String> viewModelMeetingTime = null;
    String viewModelMeetingTimeGet = null;
    ObservableField<String> viewModelMeetingAddress = null;
    String viewModelMeetingAddressGet = null;
    InvitationViewModel viewModel = mViewModel;

    // Example: guest.set(...) leaves 0x1. 0x1 & 0x11 is non-zero, so guest is re-read, while 0x12,
    // 0x14 and 0x18 all give zero and the other three fields are skipped.
    if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
            // read viewModel.guest
            viewModelGuest = viewModel.guest;
        }
        // Moves the slot-0 observer to the current field object, or drops it when the field or the
        // view model is null, so a replaced field stops notifying this binding.
        updateRegistration(0, viewModelGuest);
        if (viewModelGuest != null) {
            // read viewModel.guest.get()
            viewModelGuestGet = viewModelGuest.get();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
        if (viewModel != null) {
            // read viewModel.meetingName
            viewModelMeetingName = viewModel.meetingName;
        }
        updateRegistration(1, viewModelMeetingName);
        if (viewModelMeetingName != null) {
            // read viewModel.meetingName.get()
            viewModelMeetingNameGet = viewModelMeetingName.get();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        if (viewModel != null) {
            // read viewModel.meetingTime
            viewModelMeetingTime = viewModel.meetingTime;
        }
        updateRegistration(2, viewModelMeetingTime);
        if (viewModelMeetingTime != null) {
            // read viewModel.meetingTime.get()
            viewModelMeetingTimeGet = viewModelMeetingTime.get();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
            // read viewModel.meetingAddress
            viewModelMeetingAddress = viewModel.meetingAddress;
        }
        updateRegistration(3, viewModelMeetingAddress);
        if (viewModelMeetingAddress != null) {
            // read viewModel.meetingAddress.get()
            viewModelMeetingAddressGet = viewModelMeetingAddress.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelGuestGet);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelMeetingNameGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelMeetingTimeGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, viewModelMeetingAddressGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            InvitationViewModel viewModel = mViewModel;
            // A click with no view model set does nothing instead of throwing.
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.guest
      flag 1 (0x2L): viewModel.meetingName
      flag 2 (0x4L): viewModel.meetingTime
      flag 3 (0x8L): viewModel.meetingAddress
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
