/*
 * Binds a header layout to a NormevioNumberDetailsViewModel: an avatar image, a nickname text, a
 * follow container whose selected state and label track the view model, and tvTurnOver, whose
 * visibility comes from an int. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * just the views whose bits are set. The slot indices 0 to 4 given to updateRegistration must
 * match the cases in onFieldChange, because each slot's change event arrives there by its index.
 * Clicks on the follow container reach the view model through _internalCallbackOnClick.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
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
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

/**
 * Holds the bound views that the parent type does not expose, and is the target of the follow
 * click callback.
 */
public class LayoutNumberDetailsContentHeaderBindingImpl extends LayoutNumberDetailsContentHeaderBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included sub-layouts, so mapBindings gets null for them.
    sIncludes = null;
    // Views that carry only an id and no bound value still need a slot in the bindings array.
    // llContent takes index 6 and tvInfo takes index 7, after the root at 0 and the tagged views
    // at 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llContent, 6);
    sViewsWithIds.put(R.id.tvInfo, 7);
  }
  /**
   * The indices of these views match the positions that mapBindings fills from the layout's tags.
   */
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final TextView mboundView4;
  /**
   * One listener is shared for the life of the binding, and its id 1 is what
   * _internalCallbackOnClick switches on.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public LayoutNumberDetailsContentHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, indices 0 to 7, which must cover every tagged view and
    // every entry in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutNumberDetailsContentHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots, one for each updateRegistration index 0 to 4 used in
    // executeBindings.
    super(bindingComponent, root, 5
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[5]
        );
    // Clearing the tags removes the lookup markers that mapBindings used to find these views.
    this.rlHeader.setTag(null);
    this.tvTurnOver.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding from that view can
    // find it.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Called last, so the first binding pass sees every view field and mCallback1 already
    // assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing into them. The single 0x40 bit is enough
        // because every mask in executeBindings includes it: for example 0x40 & 0x61 is nonzero,
        // so every view refreshes and the click listener is attached.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including an unprocessed invalidateAll, means a binding pass is still owed.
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
    // Only the viewModel variable is known; any other id is left unset and reported with false. A
    // value of the wrong type fails at the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((NormevioNumberDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NormevioNumberDetailsViewModel ViewModel) {
    // Sets bit 0x20 without clearing the others. Since 0x20 is in every field mask, all five
    // observables are re-read and re-registered from the new view model, or unregistered if it is
    // null.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    // Notifies listeners of the binding itself, then schedules the pass that pushes the new values
    // to the views.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot index passed to updateRegistration, so case n must handle the
    // observable registered at slot n. An unknown slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelFollowed((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelFollowText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelShowTurnOver((ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Each of these handlers marks its own bit (avatar 0x1, nickname 0x2, followed 0x4, followText
   * 0x8, showTurnOver 0x10) only for a whole-value change, BR._all. Any other property id returns
   * false and triggers no rebind.
   */
  private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFollowed(ObservableBoolean ViewModelFollowed, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFollowText(ObservableField<String> ViewModelFollowText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowTurnOver(ObservableInt ViewModelShowTurnOver, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes the pending bits and clears them in one locked step. A change that arrives while
        // the views are being updated then sets fresh bits and schedules another pass instead of
        // being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelAvatar = null;
    String viewModelAvatarGet = null;
    ObservableField<String> viewModelNickname = null;
    String viewModelNicknameGet = null;
    ObservableBoolean viewModelFollowed = null;
    boolean viewModelFollowedGet = false;
    ObservableField<String> viewModelFollowText = null;
    String viewModelFollowTextGet = null;
    ObservableInt viewModelShowTurnOver = null;
    int viewModelShowTurnOverGet = 0;
    // Read once, so every group below works from the same view model even if setViewModel runs
    // meanwhile.
    NormevioNumberDetailsViewModel viewModel = mViewModel;

    // 0x61 combines the avatar bit 0x1, the viewModel bit 0x20 and the invalidate bit 0x40. For
    // example, after setViewModel alone dirtyFlags is 0x20, and 0x20 & 0x61 = 0x20, so the avatar
    // is re-read.
    if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
            // read viewModel.avatar
            viewModelAvatar = viewModel.avatar;
        }
        // Moves listener slot 0 to the current avatar observable and drops the old one. With a
        // null view model this unregisters the slot, and the avatar stays null.
        updateRegistration(0, viewModelAvatar);
        if (viewModelAvatar != null) {
            // read viewModel.avatar.get()
            viewModelAvatarGet = viewModelAvatar.get();
        }
    }
    // The nickname follows the same read, register and get pattern with bit 0x2 and slot 1; a null
    // view model leaves the text null.
    if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
            // read viewModel.nickname
            viewModelNickname = viewModel.nickname;
        }
        updateRegistration(1, viewModelNickname);
        if (viewModelNickname != null) {
            // read viewModel.nickname.get()
            viewModelNicknameGet = viewModelNickname.get();
        }
    }
    // For followed, a null view model or a null field yields false, so the container shows as
    // unselected.
    if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
            // read viewModel.followed
            viewModelFollowed = viewModel.followed;
        }
        updateRegistration(2, viewModelFollowed);
        if (viewModelFollowed != null) {
            // read viewModel.followed.get()
            viewModelFollowedGet = viewModelFollowed.get();
        }
    }
    // The follow label uses bit 0x8 and slot 3.
    if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
            // read viewModel.followText
            viewModelFollowText = viewModel.followText;
        }
        updateRegistration(3, viewModelFollowText);
        if (viewModelFollowText != null) {
            // read viewModel.followText.get()
            viewModelFollowTextGet = viewModelFollowText.get();
        }
    }
    // showTurnOver defaults to 0 when the view model or the field is null.
    if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
            // read viewModel.showTurnOver
            viewModelShowTurnOver = viewModel.showTurnOver;
        }
        updateRegistration(4, viewModelShowTurnOver);
        if (viewModelShowTurnOver != null) {
            // read viewModel.showTurnOver.get()
            viewModelShowTurnOverGet = viewModelShowTurnOver.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x61L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView1, viewModelAvatarGet);
    }
    // TextViewBindingAdapter.setText leaves the view alone when the new text equals the current
    // text.
    if ((dirtyFlags & 0x62L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelNicknameGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // api target 1
      this.mboundView3.setSelected(viewModelFollowedGet);
    }
    // The listener object never changes, so it is attached only on a full invalidate, not on every
    // view model or field change.
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.mboundView3.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelFollowTextGet);
    }
    // The int goes straight to setVisibility, so it must hold a View visibility constant. The
    // default 0 equals View.VISIBLE, so with no view model tvTurnOver is shown.
    if ((dirtyFlags & 0x70L) != 0) {
      // api target 1
      this.tvTurnOver.setVisibility(viewModelShowTurnOverGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is mCallback1 on the follow container. mViewModel is copied to a local so that the
    // null check and the onClickFollow call use the same reference, and a click with no view model
    // does nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            NormevioNumberDetailsViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickFollow();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.avatar
      flag 1 (0x2L): viewModel.nickname
      flag 2 (0x4L): viewModel.followed
      flag 3 (0x8L): viewModel.followText
      flag 4 (0x10L): viewModel.showTurnOver
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
  flag mapping end*/
  //end
}
