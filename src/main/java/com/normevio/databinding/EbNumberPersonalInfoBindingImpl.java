/*
 * Implements the personal-info screen binding. Eight ObservableField<String> values and one
 * ObservableInt from the view model are pushed onto an image view, seven text views and a
 * ScrollView's visibility. Two views get click listeners that call the view model, and the view
 * model is also handed to the included loading binding. Changes set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings snapshots and clears the bits, re-reads
 * and re-registers only the fields whose masks match, writes the matching views, and then runs the
 * included binding's pending work in the same pass.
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
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.EbNumberPersonalInfoViewModel;
import com.normevio.viewmodel.NormevioBindingUtil;

public class EbNumberPersonalInfoBindingImpl extends EbNumberPersonalInfoBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for the 13 binding slots. The root, in slot 0, includes layout_view_loading, and
    // mapBindings stores that include's binding in slot 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0,
        new String[] {"layout_view_loading"},
        new int[] {12},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    // No view is reached by id alone, so every slot comes from a binding tag or from the include.
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final ImageView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final ScrollView mboundView11;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public EbNumberPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 13 slots: 0 to 11 are the tagged views cast below, and 12 is the
    // included loading binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private EbNumberPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Ten local fields: ids 0 to 8 are the view-model observables registered in executeBindings,
    // and id 9 is the included binding, matching the cases of onFieldChange.
    super(bindingComponent, root, 10
        , (LayoutViewLoadingBinding) bindings[12]
        );
    // Makes the included binding a child of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.iclEbfollowLoading);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the binding tag that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (ScrollView) bindings[11];
    this.mboundView11.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Source ids 1 and 2 are the cases that _internalCallbackOnClick switches on. Both listeners
    // are created once here and attached in executeBindings.
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 11 (0x800) alone. Every mask in executeBindings contains 0x800, and the two
        // click listeners are attached only under that bit. Listeners are therefore set once per
        // full invalidation, not on each data change.
        mDirtyFlags = 0x800L;
    }
    // The included binding is invalidated as well, and its views are written when
    // executeBindingsOn runs at the end of the next pass.
    iclEbfollowLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts, because executeBindings is what runs it.
    if (iclEbfollowLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id changes nothing and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((EbNumberPersonalInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EbNumberPersonalInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 10 (0x400) is in every field mask and in 0xc00. Replacing the view model therefore
        // re-reads all nine fields, moves their registrations and passes the new object to the
        // loading binding. The listeners, gated by 0x800 alone, are not reattached; the callbacks
        // read mViewModel at click time instead.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner so the included binding observes under the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    iclEbfollowLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots as given to updateRegistration: 0 titleTv, 1 avatar, 2 nickname, 3 type, 4
    // introduction, 5 operatorName, 6 operatorMobile, 7 operatorEmail, 8 contentVisible, 9 the
    // included binding.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitleTv((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelType((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelIntroduction((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelOperatorName((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelOperatorMobile((ObservableField<String>) object, fieldId);
      case 7 :
        return onChangeViewModelOperatorEmail((ObservableField<String>) object, fieldId);
      case 8 :
        return onChangeViewModelContentVisible((ObservableInt) object, fieldId);
      case 9 :
        return onChangeIclEbfollowLoading((LayoutViewLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitleTv(ObservableField<String> ViewModelTitleTv, int fieldId) {
    // A whole-object change (BR._all) to titleTv sets 0x1. In the next pass only the 0xc01 checks
    // match, so only the title text is re-read and rewritten. The handlers below follow the same
    // pattern, each with its own bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelType(ObservableField<String> ViewModelType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIntroduction(ObservableField<String> ViewModelIntroduction, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOperatorName(ObservableField<String> ViewModelOperatorName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOperatorMobile(ObservableField<String> ViewModelOperatorMobile, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOperatorEmail(ObservableField<String> ViewModelOperatorEmail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * contentVisible is an ObservableInt and sets bit 8 (0x100), which the 0xd00 mask picks up for
   * the ScrollView.
   */
  private boolean onChangeViewModelContentVisible(ObservableInt ViewModelContentVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 9 (0x200) gates no view write in executeBindings. Setting it still makes
   * hasPendingBindings true and schedules a pass, and that pass reaches the included binding
   * through executeBindingsOn.
   */
  private boolean onChangeIclEbfollowLoading(LayoutViewLoadingBinding IclEbfollowLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving while views are written sets fresh
    // bits for the next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelTitleTv = null;
    String viewModelTitleTvGet = null;
    ObservableField<String> viewModelAvatar = null;
    String viewModelAvatarGet = null;
    ObservableField<String> viewModelNickname = null;
    String viewModelNicknameGet = null;
    ObservableField<String> viewModelType = null;
    String viewModelTypeGet = null;
    ObservableField<String> viewModelIntroduction = null;
    String viewModelIntroductionGet = null;
    ObservableField<String> viewModelOperatorName = null;
    String viewModelOperatorNameGet = null;
    ObservableField<String> viewModelOperatorMobile = null;
    String viewModelOperatorMobileGet = null;
    ObservableField<String> viewModelOperatorEmail = null;
    String viewModelOperatorEmailGet = null;
    ObservableInt viewModelContentVisible = null;
    int viewModelContentVisibleGet = 0;
    EbNumberPersonalInfoViewModel viewModel = mViewModel;

    // 0xc01 combines bit 0 (titleTv), bit 10 (view model replaced) and bit 11 (full invalidation).
    // Each later block uses the same two high bits with its own low bit, from 0xc02 up to 0xc80.
    if ((dirtyFlags & 0xc01L) != 0) {
        if (viewModel != null) {
            // read viewModel.titleTv
            viewModelTitleTv = viewModel.titleTv;
        }
        // Moves listener slot 0 onto the current observable. With no view model the slot is
        // cleared, and the title value stays null.
        updateRegistration(0, viewModelTitleTv);
        if (viewModelTitleTv != null) {
            // read viewModel.titleTv.get()
            viewModelTitleTvGet = viewModelTitleTv.get();
        }
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        if (viewModel != null) {
            // read viewModel.avatar
            viewModelAvatar = viewModel.avatar;
        }
        updateRegistration(1, viewModelAvatar);
        if (viewModelAvatar != null) {
            // read viewModel.avatar.get()
            viewModelAvatarGet = viewModelAvatar.get();
        }
    }
    if ((dirtyFlags & 0xc04L) != 0) {
        if (viewModel != null) {
            // read viewModel.nickname
            viewModelNickname = viewModel.nickname;
        }
        updateRegistration(2, viewModelNickname);
        if (viewModelNickname != null) {
            // read viewModel.nickname.get()
            viewModelNicknameGet = viewModelNickname.get();
        }
    }
    if ((dirtyFlags & 0xc08L) != 0) {
        if (viewModel != null) {
            // read viewModel.type
            viewModelType = viewModel.type;
        }
        updateRegistration(3, viewModelType);
        if (viewModelType != null) {
            // read viewModel.type.get()
            viewModelTypeGet = viewModelType.get();
        }
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        if (viewModel != null) {
            // read viewModel.introduction
            viewModelIntroduction = viewModel.introduction;
        }
        updateRegistration(4, viewModelIntroduction);
        if (viewModelIntroduction != null) {
            // read viewModel.introduction.get()
            viewModelIntroductionGet = viewModelIntroduction.get();
        }
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        if (viewModel != null) {
            // read viewModel.operatorName
            viewModelOperatorName = viewModel.operatorName;
        }
        updateRegistration(5, viewModelOperatorName);
        if (viewModelOperatorName != null) {
            // read viewModel.operatorName.get()
            viewModelOperatorNameGet = viewModelOperatorName.get();
        }
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        if (viewModel != null) {
            // read viewModel.operatorMobile
            viewModelOperatorMobile = viewModel.operatorMobile;
        }
        updateRegistration(6, viewModelOperatorMobile);
        if (viewModelOperatorMobile != null) {
            // read viewModel.operatorMobile.get()
            viewModelOperatorMobileGet = viewModelOperatorMobile.get();
        }
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        if (viewModel != null) {
            // read viewModel.operatorEmail
            viewModelOperatorEmail = viewModel.operatorEmail;
        }
        updateRegistration(7, viewModelOperatorEmail);
        if (viewModelOperatorEmail != null) {
            // read viewModel.operatorEmail.get()
            viewModelOperatorEmailGet = viewModelOperatorEmail.get();
        }
    }
    // 0xd00 is bit 8 plus bits 10 and 11. With no view model, viewModelContentVisibleGet stays 0,
    // which equals View.VISIBLE, so the ScrollView is shown.
    if ((dirtyFlags & 0xd00L) != 0) {
        if (viewModel != null) {
            // read viewModel.contentVisible
            viewModelContentVisible = viewModel.contentVisible;
        }
        updateRegistration(8, viewModelContentVisible);
        if (viewModelContentVisible != null) {
            // read viewModel.contentVisible.get()
            viewModelContentVisibleGet = viewModelContentVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x800L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // The writes reuse the masks of the reads above, so a view is only written in a pass where its
    // value was just read.
    if ((dirtyFlags & 0xc01L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleTvGet);
    }
    if ((dirtyFlags & 0x800L) != 0) {
      // api target 1
      this.mboundView3.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView4, viewModelAvatarGet);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, viewModelNicknameGet);
    }
    if ((dirtyFlags & 0xc08L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView6, viewModelTypeGet);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView7, viewModelIntroductionGet);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView8, viewModelOperatorNameGet);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView9, viewModelOperatorMobileGet);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView10, viewModelOperatorEmailGet);
    }
    // The raw int from contentVisible goes straight to setVisibility, so it must hold one of
    // View's visibility constants.
    if ((dirtyFlags & 0xd00L) != 0) {
      // api target 1
      this.mboundView11.setVisibility(viewModelContentVisibleGet);
    }
    // 0xc00 matches when the view model is replaced or on a full invalidation. The loading binding
    // then receives the same object, or null.
    if ((dirtyFlags & 0xc00L) != 0) {
      // api target 1
      this.iclEbfollowLoading.setLoadingview(viewModel);
    }
    // Runs the included binding's pending bindings after this binding's own views, within the same
    // pass.
    executeBindingsOn(iclEbfollowLoading);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId 1 is the listener on mboundView1 and calls onClickBack; sourceId 2 is on
    // mboundView3 and calls onClickAvatar.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            EbNumberPersonalInfoViewModel viewModel = mViewModel;
            // A click while no view model is set does nothing.
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            EbNumberPersonalInfoViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickAvatar();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.titleTv
      flag 1 (0x2L): viewModel.avatar
      flag 2 (0x4L): viewModel.nickname
      flag 3 (0x8L): viewModel.type
      flag 4 (0x10L): viewModel.introduction
      flag 5 (0x20L): viewModel.operatorName
      flag 6 (0x40L): viewModel.operatorMobile
      flag 7 (0x80L): viewModel.operatorEmail
      flag 8 (0x100L): viewModel.contentVisible
      flag 9 (0x200L): iclEbfollowLoading
      flag 10 (0x400L): viewModel
      flag 11 (0x800L): null
  flag mapping end*/
  //end
}
