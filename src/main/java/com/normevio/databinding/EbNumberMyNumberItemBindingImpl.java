/*
 * Implements the item binding by pushing three ObservableField<String> values from the view model
 * onto one ImageView and two TextViews. Setting the view model, or a change in any registered
 * field, sets a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits. It then re-reads and re-registers only the fields whose masks match and
 * writes only the matching views. Every read and write of the flags happens under
 * synchronized(this).
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.MyFollowEbNumberItemViewModel;
import com.normevio.viewmodel.NormevioBindingUtil;

public class EbNumberMyNumberItemBindingImpl extends EbNumberMyNumberItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  public EbNumberMyNumberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns four slots, 0 to 3, which the private constructor casts
    // to the root layout, the image view and the two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EbNumberMyNumberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are three local fields: the avatar, nickname and lastFeed observables. executeBindings
    // registers them under ids 0, 1 and 2, the same ids that onFieldChange switches on.
    super(bindingComponent, root, 3
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Associates this binding with the root view so the binding can later be looked up from that
    // view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags, rather than ORing into them, with bit 4 (0x10). Every mask tested in
        // executeBindings contains 0x10, so the next pass re-reads all three fields and rewrites
        // all three views. The constructor's call also overwrites the field's all-ones starting
        // value.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not yet consumed a change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id changes nothing and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((MyFollowEbNumberItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyFollowEbNumberItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 3 (0x8) is part of all three field masks. Replacing the view model, even with null,
        // therefore makes the next pass re-read each field and move its listener registration to
        // the new object's observable.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was passed to updateRegistration. Returning true makes the
    // base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelLastFeed((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
    // Only a whole-object change (BR._all) marks the bit. For example, setting the avatar sets
    // 0x1, which matches only the 0x19 mask, so only the image is reloaded.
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
  private boolean onChangeViewModelLastFeed(ObservableField<String> ViewModelLastFeed, int fieldId) {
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
    // The flags are copied and zeroed inside the lock. A change that arrives while the views are
    // being written therefore sets fresh bits for another pass instead of being erased at the end
    // of this one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelAvatar = null;
    String viewModelAvatarGet = null;
    ObservableField<String> viewModelNickname = null;
    String viewModelNicknameGet = null;
    ObservableField<String> viewModelLastFeed = null;
    String viewModelLastFeedGet = null;
    MyFollowEbNumberItemViewModel viewModel = mViewModel;

    // 0x19 combines bit 0 (avatar changed), bit 3 (view model replaced) and bit 4 (full
    // invalidation). The same mask gates the image write below, so each read is paired with its
    // write.
    if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
            // read viewModel.avatar
            viewModelAvatar = viewModel.avatar;
        }
        // Moves listener slot 0 onto the current observable. With no view model the slot is
        // cleared, and viewModelAvatarGet stays null.
        updateRegistration(0, viewModelAvatar);
        if (viewModelAvatar != null) {
            // read viewModel.avatar.get()
            viewModelAvatarGet = viewModelAvatar.get();
        }
    }
    // 0x1a is bit 1 (nickname) plus bits 3 and 4.
    if ((dirtyFlags & 0x1aL) != 0) {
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
    // 0x1c is bit 2 (lastFeed) plus bits 3 and 4.
    if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
            // read viewModel.lastFeed
            viewModelLastFeed = viewModel.lastFeed;
        }
        updateRegistration(2, viewModelLastFeed);
        if (viewModelLastFeed != null) {
            // read viewModel.lastFeed.get()
            viewModelLastFeedGet = viewModelLastFeed.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView1, viewModelAvatarGet);
    }
    // With no view model, or a field holding null, the text adapter receives null.
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelNicknameGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelLastFeedGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.avatar
      flag 1 (0x2L): viewModel.nickname
      flag 2 (0x4L): viewModel.lastFeed
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
