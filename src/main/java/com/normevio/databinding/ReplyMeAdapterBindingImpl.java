/*
 * Renders one reply row from a ReplyMeItemViewModel whose avatar, nickname, content and beReply
 * are observable strings. The avatar goes through NormevioBindingUtil.loadImage and the rest
 * through setText. Observable changes, a new model and invalidateAll each set bits in mDirtyFlags
 * under the lock. executeBindings then takes and clears those bits, re-reads only what they cover,
 * re-registers listeners on the current observables and updates the matching views.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class ReplyMeAdapterBindingImpl extends ReplyMeAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ReplyMeAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five view slots: 0 root, 1 avatar, 2 nickname, 3 content, 4 beReply. No includes and no
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ReplyMeAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the abstract constructor's parameters. The 4 is the number of
    // observable slots used by updateRegistration.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.llReplyMeRoot.setTag(null);
    this.ivAvatar.setTag(null);
    this.tvNickname.setTag(null);
    this.tvContent.setTag(null);
    this.tvBeReply.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x3f sets all six bits, which hits every mask in executeBindings (0x11, 0x12, 0x14,
        // 0x18), so all four views are refreshed.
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
    // Only the replyMeItemViewModel id is applied. Any other id returns false.
    if (com.normevio.BR.replyMeItemViewModel == variableId) {
      setReplyMeItemViewModel((com.normevio.viewmodel.ReplyMeItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReplyMeItemViewModel(@Nullable com.normevio.viewmodel.ReplyMeItemViewModel ReplyMeItemViewModel) {
    this.mReplyMeItemViewModel = ReplyMeItemViewModel;
    synchronized(this) {
        // Bit 0x10 is in all four masks, so a new model, or null, refreshes every view. With null,
        // every view is set from a null value.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.normevio.BR.replyMeItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls: 0 avatar, 1 nickname, 2 content, 3 beReply. Any
    // other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeReplyMeItemViewModelAvatar((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeReplyMeItemViewModelNickname((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeReplyMeItemViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeReplyMeItemViewModelBeReply((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReplyMeItemViewModelAvatar(android.databinding.ObservableField<String> ReplyMeItemViewModelAvatar, int fieldId) {
    // Only a BR._all notification marks a bit: 0x1 here, then 0x2, 0x4 and 0x8 in the next three
    // handlers. Any other field id returns false and causes no rebind.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReplyMeItemViewModelNickname(android.databinding.ObservableField<String> ReplyMeItemViewModelNickname, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReplyMeItemViewModelContent(android.databinding.ObservableField<String> ReplyMeItemViewModelContent, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReplyMeItemViewModelBeReply(android.databinding.ObservableField<String> ReplyMeItemViewModelBeReply, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change during the pass schedules
        // another instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> replyMeItemViewModelAvatar = null;
    String replyMeItemViewModelAvatarGet = null;
    android.databinding.ObservableField<String> replyMeItemViewModelNickname = null;
    String replyMeItemViewModelNicknameGet = null;
    android.databinding.ObservableField<String> replyMeItemViewModelContent = null;
    String replyMeItemViewModelContentGet = null;
    android.databinding.ObservableField<String> replyMeItemViewModelBeReply = null;
    String replyMeItemViewModelBeReplyGet = null;
    com.normevio.viewmodel.ReplyMeItemViewModel replyMeItemViewModel = mReplyMeItemViewModel;

    // Example: after only the avatar changed, dirtyFlags is 0x1. Then 0x1 & 0x11 is nonzero while
    // the other three masks give 0, so only the avatar observable is re-read and only ivAvatar is
    // reloaded.
    if ((dirtyFlags & 0x11L) != 0) {
        if (replyMeItemViewModel != null) {
            // read replyMeItemViewModel.avatar
            replyMeItemViewModelAvatar = replyMeItemViewModel.avatar;
        }
        // Moves slot 0's listener to the current avatar observable, or drops it when the model or
        // field is null.
        updateRegistration(0, replyMeItemViewModelAvatar);
        if (replyMeItemViewModelAvatar != null) {
            // read replyMeItemViewModel.avatar.get()
            replyMeItemViewModelAvatarGet = replyMeItemViewModelAvatar.get();
        }
    }
    // Mask 0x12 combines the nickname, model and invalidate bits, and slot 1 follows the nickname
    // observable.
    if ((dirtyFlags & 0x12L) != 0) {
        if (replyMeItemViewModel != null) {
            // read replyMeItemViewModel.nickname
            replyMeItemViewModelNickname = replyMeItemViewModel.nickname;
        }
        updateRegistration(1, replyMeItemViewModelNickname);
        if (replyMeItemViewModelNickname != null) {
            // read replyMeItemViewModel.nickname.get()
            replyMeItemViewModelNicknameGet = replyMeItemViewModelNickname.get();
        }
    }
    // Mask 0x14 does the same for the content, using slot 2.
    if ((dirtyFlags & 0x14L) != 0) {
        if (replyMeItemViewModel != null) {
            // read replyMeItemViewModel.content
            replyMeItemViewModelContent = replyMeItemViewModel.content;
        }
        updateRegistration(2, replyMeItemViewModelContent);
        if (replyMeItemViewModelContent != null) {
            // read replyMeItemViewModel.content.get()
            replyMeItemViewModelContentGet = replyMeItemViewModelContent.get();
        }
    }
    // Mask 0x18 does the same for beReply, using slot 3.
    if ((dirtyFlags & 0x18L) != 0) {
        if (replyMeItemViewModel != null) {
            // read replyMeItemViewModel.beReply
            replyMeItemViewModelBeReply = replyMeItemViewModel.beReply;
        }
        updateRegistration(3, replyMeItemViewModelBeReply);
        if (replyMeItemViewModelBeReply != null) {
            // read replyMeItemViewModel.beReply.get()
            replyMeItemViewModelBeReplyGet = replyMeItemViewModelBeReply.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.ivAvatar, replyMeItemViewModelAvatarGet);
    }
    // View updates run after every read, each under the same mask as its read. A null value is
    // passed to setText unchanged.
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, replyMeItemViewModelNicknameGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, replyMeItemViewModelContentGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeReply, replyMeItemViewModelBeReplyGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): replyMeItemViewModel.avatar
      flag 1 (0x2L): replyMeItemViewModel.nickname
      flag 2 (0x4L): replyMeItemViewModel.content
      flag 3 (0x8L): replyMeItemViewModel.beReply
      flag 4 (0x10L): replyMeItemViewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
