/*
 * Binds the item_comment row to a CommentItemViewModel by copying six observable string fields
 * into the row's image and text views, and routes two clicks back to the model. A long bit mask
 * records what is stale: bits 0-5 stand for the six observed fields, bit 6 for a new model and bit
 * 7 for a full initial bind. Setters and field-change callbacks set bits and request a rebind.
 * executeBindings later takes the mask, re-reads and re-registers only the affected fields and
 * writes them to the views. Click handlers look up the current model at click time, so replacing
 * the model needs no listener swap.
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
import com.airbnb.lottie.LottieAnimationView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.CommentItemViewModel;
import com.normevio.viewmodel.NormevioBindingUtil;

public class CommentAdapterBindingImpl extends CommentAdapterBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only ivZan is found by id, into slot 8 of the bindings array; slots 0-7 are views located
    // through the marker tags that the constructor clears afterwards.
    sViewsWithIds.put(R.id.ivZan, 8);
  }
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public CommentAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the total number of view slots: indices 0-7 plus ivZan at 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CommentAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable fields this binding may watch, matching local field ids 0-5
    // used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 6
        , (LottieAnimationView) bindings[8]
        , (LinearLayout) bindings[0]
        );
    // These tags were only markers for mapping views; each view is set back to a null tag once it
    // is held in a field.
    this.llItemComment.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Sets bit 7, so the first executeBindings installs both click listeners and reads every
    // field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x80 is part of every mask in executeBindings (0xc1, 0xc2,
        // 0xc4, 0xc8, 0xd0 and 0xe0 all contain it), so this bit alone forces every view to
        // refresh and both listeners to be set.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one from a field change that has not been bound
        // yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, so callers can tell that this layout has no such
    // variable.
    if (BR.commentItemViewModel == variableId) {
      setCommentItemViewModel((CommentItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommentItemViewModel(@Nullable CommentItemViewModel CommentItemViewModel) {
    this.mCommentItemViewModel = CommentItemViewModel;
    synchronized(this) {
        // Bit 6 (0x40) is part of all six field masks, so a new model causes every field to be
        // re-read. A null model leaves each field and its value null.
        mDirtyFlags |= 0x40L;
    }
    // Notifies observers of this binding that the bindable property changed, then schedules the
    // rebind; the views change later, in executeBindings, not here.
    notifyPropertyChanged(BR.commentItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, so the cases must
    // keep that order: 0 avatar, 1 nickname, 2 praiseNum, 3 time, 4 content, 5 replyNum. A true
    // return tells the base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeCommentItemViewModelAvatar((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeCommentItemViewModelNickname((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeCommentItemViewModelPraiseNum((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeCommentItemViewModelTime((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeCommentItemViewModelContent((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeCommentItemViewModelReplyNum((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommentItemViewModelAvatar(ObservableField<String> CommentItemViewModelAvatar, int fieldId) {
    // An ObservableField reports its own set with BR._all, so only that id marks bit 0; any other
    // id returns false and requests no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentItemViewModelNickname(ObservableField<String> CommentItemViewModelNickname, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentItemViewModelPraiseNum(ObservableField<String> CommentItemViewModelPraiseNum, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentItemViewModelTime(ObservableField<String> CommentItemViewModelTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentItemViewModelContent(ObservableField<String> CommentItemViewModelContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentItemViewModelReplyNum(ObservableField<String> CommentItemViewModelReplyNum, int fieldId) {
    // Bit 0x20 is the replyNum bit; the mask 0xe0 in executeBindings combines it with the model
    // bit 0x40 and the initial bit 0x80.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The mask is read and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits and leads to another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> commentItemViewModelAvatar = null;
    String commentItemViewModelAvatarGet = null;
    ObservableField<String> commentItemViewModelNickname = null;
    String commentItemViewModelNicknameGet = null;
    ObservableField<String> commentItemViewModelPraiseNum = null;
    String commentItemViewModelPraiseNumGet = null;
    ObservableField<String> commentItemViewModelTime = null;
    String commentItemViewModelTimeGet = null;
    ObservableField<String> commentItemViewModelContent = null;
    String commentItemViewModelContentGet = null;
    ObservableField<String> commentItemViewModelReplyNum = null;
    String commentItemViewModelReplyNumGet = null;
    CommentItemViewModel commentItemViewModel = mCommentItemViewModel;

    // 0xc1 is the avatar bit 0x1 combined with 0x40 and 0x80. For example, when only the nickname
    // changes the mask is 0x2, so this block is skipped and the avatar is neither re-read nor
    // re-registered.
    if ((dirtyFlags & 0xc1L) != 0) {
        if (commentItemViewModel != null) {
            // read commentItemViewModel.avatar
            commentItemViewModelAvatar = commentItemViewModel.avatar;
        }
        // Re-registering slot 0 with the current field moves the change listener from the old
        // model's field to the new one; a null field leaves slot 0 watching nothing.
        updateRegistration(0, commentItemViewModelAvatar);
        if (commentItemViewModelAvatar != null) {
            // read commentItemViewModel.avatar.get()
            commentItemViewModelAvatarGet = commentItemViewModelAvatar.get();
        }
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        if (commentItemViewModel != null) {
            // read commentItemViewModel.nickname
            commentItemViewModelNickname = commentItemViewModel.nickname;
        }
        updateRegistration(1, commentItemViewModelNickname);
        if (commentItemViewModelNickname != null) {
            // read commentItemViewModel.nickname.get()
            commentItemViewModelNicknameGet = commentItemViewModelNickname.get();
        }
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        if (commentItemViewModel != null) {
            // read commentItemViewModel.praiseNum
            commentItemViewModelPraiseNum = commentItemViewModel.praiseNum;
        }
        updateRegistration(2, commentItemViewModelPraiseNum);
        if (commentItemViewModelPraiseNum != null) {
            // read commentItemViewModel.praiseNum.get()
            commentItemViewModelPraiseNumGet = commentItemViewModelPraiseNum.get();
        }
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        if (commentItemViewModel != null) {
            // read commentItemViewModel.time
            commentItemViewModelTime = commentItemViewModel.time;
        }
        updateRegistration(3, commentItemViewModelTime);
        if (commentItemViewModelTime != null) {
            // read commentItemViewModel.time.get()
            commentItemViewModelTimeGet = commentItemViewModelTime.get();
        }
    }
    // 0xd0 is the content bit 0x10 combined with 0x40 and 0x80; the six masks differ only in their
    // low field bit.
    if ((dirtyFlags & 0xd0L) != 0) {
        if (commentItemViewModel != null) {
            // read commentItemViewModel.content
            commentItemViewModelContent = commentItemViewModel.content;
        }
        updateRegistration(4, commentItemViewModelContent);
        if (commentItemViewModelContent != null) {
            // read commentItemViewModel.content.get()
            commentItemViewModelContentGet = commentItemViewModelContent.get();
        }
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        if (commentItemViewModel != null) {
            // read commentItemViewModel.replyNum
            commentItemViewModelReplyNum = commentItemViewModel.replyNum;
        }
        updateRegistration(5, commentItemViewModelReplyNum);
        if (commentItemViewModelReplyNum != null) {
            // read commentItemViewModel.replyNum.get()
            commentItemViewModelReplyNumGet = commentItemViewModelReplyNum.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc1L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView1, commentItemViewModelAvatarGet);
    }
    // Each view write tests the same mask as the read that fed it, so a view is touched only when
    // its value was re-read in this pass.
    if ((dirtyFlags & 0xc2L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, commentItemViewModelNicknameGet);
    }
    // The click listeners depend on no observable, so they are set only on a pass with bit 0x80,
    // not on each model change.
    if ((dirtyFlags & 0x80L) != 0) {
      // api target 1
      this.mboundView3.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, commentItemViewModelPraiseNumGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, commentItemViewModelTimeGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView6, commentItemViewModelContentGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView7, commentItemViewModelReplyNumGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // api target 1
      this.mboundView7.setOnClickListener(mCallback2);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is the id given to each OnClickListener in the constructor: 1 is the inner
    // LinearLayout, which calls onClickZan, and 2 is the reply-count text, which calls
    // onClickReply.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            CommentItemViewModel commentItemViewModel = mCommentItemViewModel;
            // A click while no model is set does nothing.
            if ((commentItemViewModel) != (null)) {
                commentItemViewModel.onClickZan();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            CommentItemViewModel commentItemViewModel = mCommentItemViewModel;
            if ((commentItemViewModel) != (null)) {
                commentItemViewModel.onClickReply();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commentItemViewModel.avatar
      flag 1 (0x2L): commentItemViewModel.nickname
      flag 2 (0x4L): commentItemViewModel.praiseNum
      flag 3 (0x8L): commentItemViewModel.time
      flag 4 (0x10L): commentItemViewModel.content
      flag 5 (0x20L): commentItemViewModel.replyNum
      flag 6 (0x40L): commentItemViewModel
      flag 7 (0x80L): null
  flag mapping end*/
  //end
}
