/*
 * Binds one comment-detail list item: it maps the inflated views, pushes avatar, nickname, praise
 * count, time and content from a CommentDetailItemViewModel into them, and sends taps on the like
 * area back to the view model. Setters and observable callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the instance lock and
 * updates just the views whose bits are set. Each of the view model's six observable fields is
 * registered under a local id 0 to 5, and onFieldChange maps that id back to its dirty bit.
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
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.CommentDetailItemViewModel;
import com.normevio.viewmodel.NormevioBindingUtil;

/**
 * Implements OnClickListener.Listener so the single click callback created in the constructor can
 * call back into _internalCallbackOnClick with source id 1.
 */
public class CommentDetailAdapterBindingImpl extends CommentDetailAdapterBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that carry no binding tag are found by id; here the like animation view R.id.ivZan
    // lands in slot 7 of the bindings array, after the tagged slots 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivZan, 7);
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
  /**
   * Created once per binding and reused, so executeBindings attaches it only on a full
   * invalidation.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public CommentDetailAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills an array of 8 slots, one per tagged view plus the
    // id-mapped ivZan.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CommentDetailAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observable fields this binding can listen to at once, matching local
    // ids 0 to 5 used in onFieldChange and updateRegistration.
    super(bindingComponent, root, 6
        , (LottieAnimationView) bindings[7]
        , (LinearLayout) bindings[0]
        );
    // Clearing each tag after mapping frees the views' tags for other use; the root gets its
    // binding tag back through setRootTag.
    this.llItemComDetail.setTag(null);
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
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Marks everything dirty so the first executeBindings pass fills every view and attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the all-ones starting value is replaced by flag 7 alone;
        // every mask tested in executeBindings includes 0x80, so this one bit still forces every
        // view to refresh.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one set by a field change that has not been
        // bound yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.commentDetailItemViewModel == variableId) {
      setCommentDetailItemViewModel((CommentDetailItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommentDetailItemViewModel(@Nullable CommentDetailItemViewModel CommentDetailItemViewModel) {
    this.mCommentDetailItemViewModel = CommentDetailItemViewModel;
    synchronized(this) {
        // Flag 6 (0x40) is part of every field mask (0xc1 to 0xe0), so swapping the view model
        // rereads all six fields and moves the listeners to the new model's observables; it does
        // not reattach the click listener, which only flag 7 does.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.commentDetailItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateRegistration in executeBindings; an unknown id
    // returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeCommentDetailItemViewModelAvatar((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeCommentDetailItemViewModelNickname((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeCommentDetailItemViewModelPraiseNum((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeCommentDetailItemViewModelTime((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeCommentDetailItemViewModelContent((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeCommentDetailItemViewModelZanVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommentDetailItemViewModelAvatar(ObservableField<String> CommentDetailItemViewModelAvatar, int fieldId) {
    // Only a whole-object change (BR._all, which ObservableField and ObservableInt send on set)
    // marks the avatar bit; any other property id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentDetailItemViewModelNickname(ObservableField<String> CommentDetailItemViewModelNickname, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentDetailItemViewModelPraiseNum(ObservableField<String> CommentDetailItemViewModelPraiseNum, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentDetailItemViewModelTime(ObservableField<String> CommentDetailItemViewModelTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentDetailItemViewModelContent(ObservableField<String> CommentDetailItemViewModelContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentDetailItemViewModelZanVisibility(ObservableInt CommentDetailItemViewModelZanVisibility, int fieldId) {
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
        // Copying and zeroing the flags inside the lock means a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> commentDetailItemViewModelAvatar = null;
    String commentDetailItemViewModelAvatarGet = null;
    ObservableField<String> commentDetailItemViewModelNickname = null;
    String commentDetailItemViewModelNicknameGet = null;
    ObservableField<String> commentDetailItemViewModelPraiseNum = null;
    String commentDetailItemViewModelPraiseNumGet = null;
    ObservableField<String> commentDetailItemViewModelTime = null;
    String commentDetailItemViewModelTimeGet = null;
    ObservableField<String> commentDetailItemViewModelContent = null;
    String commentDetailItemViewModelContentGet = null;
    ObservableInt commentDetailItemViewModelZanVisibility = null;
    int commentDetailItemViewModelZanVisibilityGet = 0;
    // The view model is read once into a local, so every block below works from the same instance
    // even if the setter runs meanwhile.
    CommentDetailItemViewModel commentDetailItemViewModel = mCommentDetailItemViewModel;

    // Example: after only the nickname observable changes, dirtyFlags is 0x02. 0x02 & 0xc1 is 0,
    // so the avatar is neither reread nor reloaded, while 0x02 & 0xc2 is nonzero, so the nickname
    // block runs.
    if ((dirtyFlags & 0xc1L) != 0) {
        if (commentDetailItemViewModel != null) {
            // read commentDetailItemViewModel.avatar
            commentDetailItemViewModelAvatar = commentDetailItemViewModel.avatar;
        }
        // When there is no view model or no avatar observable, passing null drops the listener
        // from any previous observable under id 0, so an old model can no longer mark this binding
        // dirty.
        updateRegistration(0, commentDetailItemViewModelAvatar);
        // With a null observable the value stays null, and the image view is still updated with
        // null rather than skipped.
        if (commentDetailItemViewModelAvatar != null) {
            // read commentDetailItemViewModel.avatar.get()
            commentDetailItemViewModelAvatarGet = commentDetailItemViewModelAvatar.get();
        }
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        if (commentDetailItemViewModel != null) {
            // read commentDetailItemViewModel.nickname
            commentDetailItemViewModelNickname = commentDetailItemViewModel.nickname;
        }
        updateRegistration(1, commentDetailItemViewModelNickname);
        if (commentDetailItemViewModelNickname != null) {
            // read commentDetailItemViewModel.nickname.get()
            commentDetailItemViewModelNicknameGet = commentDetailItemViewModelNickname.get();
        }
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        if (commentDetailItemViewModel != null) {
            // read commentDetailItemViewModel.praiseNum
            commentDetailItemViewModelPraiseNum = commentDetailItemViewModel.praiseNum;
        }
        updateRegistration(2, commentDetailItemViewModelPraiseNum);
        if (commentDetailItemViewModelPraiseNum != null) {
            // read commentDetailItemViewModel.praiseNum.get()
            commentDetailItemViewModelPraiseNumGet = commentDetailItemViewModelPraiseNum.get();
        }
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        if (commentDetailItemViewModel != null) {
            // read commentDetailItemViewModel.time
            commentDetailItemViewModelTime = commentDetailItemViewModel.time;
        }
        updateRegistration(3, commentDetailItemViewModelTime);
        if (commentDetailItemViewModelTime != null) {
            // read commentDetailItemViewModel.time.get()
            commentDetailItemViewModelTimeGet = commentDetailItemViewModelTime.get();
        }
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        if (commentDetailItemViewModel != null) {
            // read commentDetailItemViewModel.content
            commentDetailItemViewModelContent = commentDetailItemViewModel.content;
        }
        updateRegistration(4, commentDetailItemViewModelContent);
        if (commentDetailItemViewModelContent != null) {
            // read commentDetailItemViewModel.content.get()
            commentDetailItemViewModelContentGet = commentDetailItemViewModelContent.get();
        }
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        if (commentDetailItemViewModel != null) {
            // read commentDetailItemViewModel.zanVisibility
            commentDetailItemViewModelZanVisibility = commentDetailItemViewModel.zanVisibility;
        }
        updateRegistration(5, commentDetailItemViewModelZanVisibility);
        // When this observable is absent the value stays 0, which View.setVisibility treats as
        // VISIBLE.
        if (commentDetailItemViewModelZanVisibility != null) {
            // read commentDetailItemViewModel.zanVisibility.get()
            commentDetailItemViewModelZanVisibilityGet = commentDetailItemViewModelZanVisibility.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xc1L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView1, commentDetailItemViewModelAvatarGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, commentDetailItemViewModelNicknameGet);
    }
    // Only flag 7, set by invalidateAll, reattaches the click listener; the listener object never
    // changes and reads the current view model at click time.
    if ((dirtyFlags & 0x80L) != 0) {
      // api target 1
      this.mboundView3.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, commentDetailItemViewModelPraiseNumGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, commentDetailItemViewModelTimeGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView6, commentDetailItemViewModelContentGet);
    }
    // The LinearLayout that receives the click listener also takes its visibility from
    // zanVisibility, so hiding it removes the tap target too.
    if ((dirtyFlags & 0xe0L) != 0) {
      // api target 1
      this.mboundView3.setVisibility(commentDetailItemViewModelZanVisibilityGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            CommentDetailItemViewModel commentDetailItemViewModel = mCommentDetailItemViewModel;
            if ((commentDetailItemViewModel) != (null)) {
                // A tap made while no view model is set does nothing.
                commentDetailItemViewModel.onClickZan();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commentDetailItemViewModel.avatar
      flag 1 (0x2L): commentDetailItemViewModel.nickname
      flag 2 (0x4L): commentDetailItemViewModel.praiseNum
      flag 3 (0x8L): commentDetailItemViewModel.time
      flag 4 (0x10L): commentDetailItemViewModel.content
      flag 5 (0x20L): commentDetailItemViewModel.zanVisibility
      flag 6 (0x40L): commentDetailItemViewModel
      flag 7 (0x80L): null
  flag mapping end*/
  //end
}
