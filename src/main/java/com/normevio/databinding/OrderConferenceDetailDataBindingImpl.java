/*
 * Binds the order conference detail screen to its view model. Six observable strings fill text
 * views, an observable int sets the scroll view's visibility, the view model goes to the included
 * loading layout, and a click on the image view calls back into the view model. All methods share
 * the mDirtyFlags bit set: bits 0x1 to 0x40 mark one observable each, 0x80 marks a new view model
 * and 0x100 marks the click listener setup. Setters and change notifications set bits and request
 * a rebind. executeBindings snapshots and clears the bits, refreshes only views whose masks match,
 * then runs the included binding's pending work.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.OrderConferenceDetailViewModel;

public class OrderConferenceDetailDataBindingImpl extends OrderConferenceDetailDataBinding implements OnClickListener.Listener {

  /**
   * Describes the one include: the root view in slot 0 contains layout_view_loading, whose binding
   * is stored in slot 11 of the 13 binding slots.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"layout_view_loading"},
        new int[] {11},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    // Views found by id rather than by binding tag: the two recycler views go to slots 9 and 10
    // and vOrderTitle to slot 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlCanHui, 9);
    sViewsWithIds.put(R.id.rlEnroll, 10);
    sViewsWithIds.put(R.id.vOrderTitle, 12);
  }
  /**
   * Slots 0 to 8 hold the views with binding expressions; only this class holds them, named by
   * slot number.
   */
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
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final ScrollView mboundView8;
  /**
   * Created once in the constructor and attached to the image view in slot 1 during the first
   * executeBindings.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public OrderConferenceDetailDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the total slot count: nine bound views, two recycler views, the include and
    // vOrderTitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private OrderConferenceDetailDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 observables: local field ids 0 to 6 are meetingName, meetingTime, meetingAddress,
    // orderCode, money, state and contentVisible, the same ids used by onFieldChange and
    // updateRegistration.
    super(bindingComponent, root, 7
        , (LayoutViewLoadingBinding) bindings[11]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[10]
        );
    // Links the included binding to this one so that its rebind requests go through this binding.
    setContainedBinding(this.iclLoading);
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
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (ScrollView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1ff sets bits 0 to 8, including 0x100, the only bit that attaches the click listener;
        // setViewModel never sets it.
        mDirtyFlags = 0x1ffL;
    }
    // The included layout is invalidated as well, so its views are fully rebound on the next pass.
    iclLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending only in the included layout also counts, since executeBindings finishes by
    // running it.
    if (iclLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included layout observes with the same lifecycle as this one.
    iclLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false, and a value of the wrong type
    // throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((OrderConferenceDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable OrderConferenceDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x80 is in every field mask (0x81 through 0xc0), so a new view model re-reads all seven
        // observables, moves their listeners to it and passes it to the loading layout again.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot given to updateRegistration in executeBindings; an id outside
    // 0 to 6 returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMeetingName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelMeetingTime((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelMeetingAddress((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelOrderCode((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelMoney((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelState((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelContentVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMeetingName(ObservableField<String> ViewModelMeetingName, int fieldId) {
    // Only the whole-value notification sent when the field is set marks it dirty; each handler
    // below follows the same rule with its own bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeetingTime(ObservableField<String> ViewModelMeetingTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeetingAddress(ObservableField<String> ViewModelMeetingAddress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOrderCode(ObservableField<String> ViewModelOrderCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(ObservableField<String> ViewModelState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContentVisible(ObservableInt ViewModelContentVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flags under the lock lets changes made while the views update
        // set new bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelMeetingName = null;
    String viewModelMeetingNameGet = null;
    ObservableField<String> viewModelMeetingTime = null;
    String viewModelMeetingTimeGet = null;
    ObservableField<String> viewModelMeetingAddress = null;
    String viewModelMeetingAddressGet = null;
    ObservableField<String> viewModelOrderCode = null;
    String viewModelOrderCodeGet = null;
    ObservableField<String> viewModelMoney = null;
    String viewModelMoneyGet = null;
    ObservableField<String> viewModelState = null;
    String viewModelStateGet = null;
    ObservableInt viewModelContentVisible = null;
    // Stays 0 when the view model or its contentVisible is null; 0 equals View.VISIBLE, so the
    // scroll view is then shown.
    int viewModelContentVisibleGet = 0;
    OrderConferenceDetailViewModel viewModel = mViewModel;

    // Each block pairs one field bit with 0x80; 0x81, for instance, matches a meetingName change
    // or a new view model. With a null view model the observable stays null, its registration is
    // dropped and the text view gets null.
    if ((dirtyFlags & 0x81L) != 0) {
        if (viewModel != null) {
            // read viewModel.meetingName
            viewModelMeetingName = viewModel.meetingName;
        }
        updateRegistration(0, viewModelMeetingName);
        if (viewModelMeetingName != null) {
            // read viewModel.meetingName.get()
            viewModelMeetingNameGet = viewModelMeetingName.get();
        }
    }
    if ((dirtyFlags & 0x82L) != 0) {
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
    if ((dirtyFlags & 0x84L) != 0) {
        if (viewModel != null) {
            // read viewModel.meetingAddress
            viewModelMeetingAddress = viewModel.meetingAddress;
        }
        updateRegistration(2, viewModelMeetingAddress);
        if (viewModelMeetingAddress != null) {
            // read viewModel.meetingAddress.get()
            viewModelMeetingAddressGet = viewModelMeetingAddress.get();
        }
    }
    if ((dirtyFlags & 0x88L) != 0) {
        if (viewModel != null) {
            // read viewModel.orderCode
            viewModelOrderCode = viewModel.orderCode;
        }
        updateRegistration(3, viewModelOrderCode);
        if (viewModelOrderCode != null) {
            // read viewModel.orderCode.get()
            viewModelOrderCodeGet = viewModelOrderCode.get();
        }
    }
    // Example: setting money alone gives flags 0x10; 0x10 & 0x90 is nonzero, so money is re-read
    // and written to mboundView6, while 0x10 & 0x81 and the other masks give 0, so no other view
    // changes.
    if ((dirtyFlags & 0x90L) != 0) {
        if (viewModel != null) {
            // read viewModel.money
            viewModelMoney = viewModel.money;
        }
        updateRegistration(4, viewModelMoney);
        if (viewModelMoney != null) {
            // read viewModel.money.get()
            viewModelMoneyGet = viewModelMoney.get();
        }
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        if (viewModel != null) {
            // read viewModel.state
            viewModelState = viewModel.state;
        }
        updateRegistration(5, viewModelState);
        if (viewModelState != null) {
            // read viewModel.state.get()
            viewModelStateGet = viewModelState.get();
        }
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        if (viewModel != null) {
            // read viewModel.contentVisible
            viewModelContentVisible = viewModel.contentVisible;
        }
        updateRegistration(6, viewModelContentVisible);
        if (viewModelContentVisible != null) {
            // read viewModel.contentVisible.get()
            viewModelContentVisibleGet = viewModelContentVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x80L) != 0) {
      // api target 1
      this.iclLoading.setLoadingview(viewModel);
    }
    // Bit 0x100 is set only by invalidateAll, so the click listener is attached on the first pass
    // and again only after a full invalidation.
    if ((dirtyFlags & 0x100L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x81L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelMeetingNameGet);
    }
    if ((dirtyFlags & 0x82L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelMeetingTimeGet);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelMeetingAddressGet);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, viewModelOrderCodeGet);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView6, viewModelMoneyGet);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView7, viewModelStateGet);
    }
    // The int is passed straight to setVisibility, so the view model must hold one of the View
    // visibility constants.
    if ((dirtyFlags & 0xc0L) != 0) {
      // api target 1
      this.mboundView8.setVisibility(viewModelContentVisibleGet);
    }
    // Runs last, so the included binding sees the view model passed to setLoadingview earlier in
    // this pass.
    executeBindingsOn(iclLoading);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // The view model is read when the click happens, not when the listener was attached;
            // if none is set, the click does nothing.
            OrderConferenceDetailViewModel viewModel = mViewModel;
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
      flag 0 (0x1L): viewModel.meetingName
      flag 1 (0x2L): viewModel.meetingTime
      flag 2 (0x4L): viewModel.meetingAddress
      flag 3 (0x8L): viewModel.orderCode
      flag 4 (0x10L): viewModel.money
      flag 5 (0x20L): viewModel.state
      flag 6 (0x40L): viewModel.contentVisible
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): null
  flag mapping end*/
  //end
}
