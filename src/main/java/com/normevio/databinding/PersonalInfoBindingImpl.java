/*
 * Fills a personal-info screen from eight observable strings on its view model. The avatar is
 * loaded into an ImageView, and the nickname, real name, company, position, phone, email and
 * introduction go into seven TextViews. Three views call onClickBack, onClickAvatar and
 * onClickNickName through one callback class, using source ids 1 to 3. Bits 0x1 to 0x80 track the
 * eight fields in that order, 0x100 the view model and 0x200 the one-time listener setup.
 * setViewModel and the field callbacks set bits and request a rebind, and executeBindings reads
 * the bits, clears them and acts on them.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.NormevioBindingUtil;
import com.normevio.viewmodel.PersonalInfoViewModel;

public class PersonalInfoBindingImpl extends PersonalInfoBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // rlNickName is found by its id rather than a binding tag and stored at index 11, after the
    // tagged views at indices 0 to 10.
    sViewsWithIds.put(R.id.rlNickName, 11);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final RelativeLayout mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final RelativeLayout mboundView11;
  @NonNull
  private final TextView mboundView4;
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
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  public PersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 bound views: the eleven tagged views plus rlNickName.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 observable slots, 0 to 7, one per string field in the same order as the dirty bits.
    super(bindingComponent, root, 8
        );
    // Each view is taken from its mapBindings index and its lookup tag is cleared; setRootTag then
    // links the root to this binding.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    // Index 11 is the rlNickName view, which gets callback 3 in executeBindings.
    this.mboundView11 = (RelativeLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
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
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x3ff sets all ten bits, so the first pass fills all eight views, registers all eight
        // listeners and attaches the three click listeners.
        mDirtyFlags = 0x3ffL;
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
    // Any variable id other than viewModel returns false.
    if (BR.viewModel == variableId) {
      setViewModel((PersonalInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PersonalInfoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x100 is part of every field mask from 0x101 to 0x180, so a new view model, null
        // included, re-reads and re-registers all eight fields.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls: 0 avatar, 1 nickName, 2 realName, 3 company, 4
    // position, 5 phone, 6 email, 7 introduction; true schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelNickName((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelRealName((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelCompany((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelPosition((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
      case 7 :
        return onChangeViewModelIntroduction((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
    // Each onChange method marks its bit only for a whole-value change (BR._all); other property
    // ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRealName(ObservableField<String> ViewModelRealName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCompany(ObservableField<String> ViewModelCompany, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPosition(ObservableField<String> ViewModelPosition, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIntroduction(ObservableField<String> ViewModelIntroduction, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags under one lock keeps a change made during the update for
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelAvatar = null;
    String viewModelAvatarGet = null;
    ObservableField<String> viewModelNickName = null;
    String viewModelNickNameGet = null;
    ObservableField<String> viewModelRealName = null;
    String viewModelRealNameGet = null;
    ObservableField<String> viewModelCompany = null;
    String viewModelCompanyGet = null;
    ObservableField<String> viewModelPosition = null;
    String viewModelPositionGet = null;
    ObservableField<String> viewModelPhone = null;
    String viewModelPhoneGet = null;
    ObservableField<String> viewModelEmail = null;
    String viewModelEmailGet = null;
    ObservableField<String> viewModelIntroduction = null;
    String viewModelIntroductionGet = null;
    PersonalInfoViewModel viewModel = mViewModel;

    // Each mask is the field's bit plus 0x100. For example, after nickName.set(...), dirtyFlags
    // 0x2 matches only 0x102, so only the nickname TextView is updated.
    if ((dirtyFlags & 0x101L) != 0) {
        if (viewModel != null) {
            // read viewModel.avatar
            viewModelAvatar = viewModel.avatar;
        }
        // Registering null when the view model or field is missing drops the listener on the old
        // field; the view then receives null.
        updateRegistration(0, viewModelAvatar);
        if (viewModelAvatar != null) {
            // read viewModel.avatar.get()
            viewModelAvatarGet = viewModelAvatar.get();
        }
    }
    if ((dirtyFlags & 0x102L) != 0) {
        if (viewModel != null) {
            // read viewModel.nickName
            viewModelNickName = viewModel.nickName;
        }
        updateRegistration(1, viewModelNickName);
        if (viewModelNickName != null) {
            // read viewModel.nickName.get()
            viewModelNickNameGet = viewModelNickName.get();
        }
    }
    if ((dirtyFlags & 0x104L) != 0) {
        if (viewModel != null) {
            // read viewModel.realName
            viewModelRealName = viewModel.realName;
        }
        updateRegistration(2, viewModelRealName);
        if (viewModelRealName != null) {
            // read viewModel.realName.get()
            viewModelRealNameGet = viewModelRealName.get();
        }
    }
    if ((dirtyFlags & 0x108L) != 0) {
        if (viewModel != null) {
            // read viewModel.company
            viewModelCompany = viewModel.company;
        }
        updateRegistration(3, viewModelCompany);
        if (viewModelCompany != null) {
            // read viewModel.company.get()
            viewModelCompanyGet = viewModelCompany.get();
        }
    }
    if ((dirtyFlags & 0x110L) != 0) {
        if (viewModel != null) {
            // read viewModel.position
            viewModelPosition = viewModel.position;
        }
        updateRegistration(4, viewModelPosition);
        if (viewModelPosition != null) {
            // read viewModel.position.get()
            viewModelPositionGet = viewModelPosition.get();
        }
    }
    if ((dirtyFlags & 0x120L) != 0) {
        if (viewModel != null) {
            // read viewModel.phone
            viewModelPhone = viewModel.phone;
        }
        updateRegistration(5, viewModelPhone);
        if (viewModelPhone != null) {
            // read viewModel.phone.get()
            viewModelPhoneGet = viewModelPhone.get();
        }
    }
    if ((dirtyFlags & 0x140L) != 0) {
        if (viewModel != null) {
            // read viewModel.email
            viewModelEmail = viewModel.email;
        }
        updateRegistration(6, viewModelEmail);
        if (viewModelEmail != null) {
            // read viewModel.email.get()
            viewModelEmailGet = viewModelEmail.get();
        }
    }
    // 0x180 combines introduction's bit 0x80 with the view-model bit 0x100.
    if ((dirtyFlags & 0x180L) != 0) {
        if (viewModel != null) {
            // read viewModel.introduction
            viewModelIntroduction = viewModel.introduction;
        }
        updateRegistration(7, viewModelIntroduction);
        if (viewModelIntroduction != null) {
            // read viewModel.introduction.get()
            viewModelIntroductionGet = viewModelIntroduction.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x200L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      // Clicks on this RelativeLayout go to case 2, onClickAvatar.
      this.mboundView2.setOnClickListener(mCallback2);
      // The rlNickName view goes to case 3, onClickNickName.
      this.mboundView11.setOnClickListener(mCallback3);
    }
    // The avatar image is reloaded only under 0x101, the same mask that guarded its read.
    if ((dirtyFlags & 0x101L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView3, viewModelAvatarGet);
    }
    // The TextViews at indices 4 to 10 receive nickName, realName, company, position, phone, email
    // and introduction in that order, each under its own mask.
    if ((dirtyFlags & 0x102L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelNickNameGet);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, viewModelRealNameGet);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView6, viewModelCompanyGet);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView7, viewModelPositionGet);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView8, viewModelPhoneGet);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView9, viewModelEmailGet);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView10, viewModelIntroductionGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads mViewModel at click time, so the current view model is used; with none set,
    // the click is ignored.
    switch(sourceId) {
        case 1: {
            PersonalInfoViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            PersonalInfoViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickAvatar();
            }
            break;
        }
        case 3: {
            PersonalInfoViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickNickName();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.avatar
      flag 1 (0x2L): viewModel.nickName
      flag 2 (0x4L): viewModel.realName
      flag 3 (0x8L): viewModel.company
      flag 4 (0x10L): viewModel.position
      flag 5 (0x20L): viewModel.phone
      flag 6 (0x40L): viewModel.email
      flag 7 (0x80L): viewModel.introduction
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): null
  flag mapping end*/
  //end
}
