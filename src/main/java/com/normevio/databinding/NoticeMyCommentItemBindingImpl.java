/*
 * Keeps the title and content text views of a reply item in step with two observable string fields
 * of its view model, using a dirty-flag bit set shared by every method here. Setting the view
 * model, or a change notification from one of its observables, sets a bit and requests a rebind.
 * executeBindings later snapshots and clears the bits, re-reads only the affected fields,
 * re-registers listeners on the current observables and writes the text. Bit 0x1 is content, 0x2
 * is title and 0x4 is the view model itself; invalidateAll sets all four low bits to force a full
 * refresh.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class NoticeMyCommentItemBindingImpl extends NoticeMyCommentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Finds the three bound views by their binding tags; there are no included layouts or id-only
   * views, so both lookup tables are null.
   */
  public NoticeMyCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NoticeMyCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observables watched: local field 0 is content and 1 is title, matching
    // onFieldChange and updateRegistration.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.llReplyMeRoot.setTag(null);
    this.tvContent.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xf covers bits 0 to 3, so the first executeBindings, triggered from the constructor,
        // refreshes both text views.
        mDirtyFlags = 0xfL;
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
    // Returns true only for the replyMeItemViewModel id; a value of another type throws
    // ClassCastException at the cast.
    if (com.normevio.BR.replyMeItemViewModel == variableId) {
      setReplyMeItemViewModel((com.normevio.viewmodel.NoticeMyCommentItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setReplyMeItemViewModel(@Nullable com.normevio.viewmodel.NoticeMyCommentItemViewModel ReplyMeItemViewModel) {
    this.mReplyMeItemViewModel = ReplyMeItemViewModel;
    synchronized(this) {
        // Bit 0x4 falls in both the 0x5 and 0x6 masks of executeBindings, so a new view model
        // refreshes both text views, passing them null text when the view model is null.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.normevio.BR.replyMeItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeReplyMeItemViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeReplyMeItemViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeReplyMeItemViewModelContent(android.databinding.ObservableField<String> ReplyMeItemViewModelContent, int fieldId) {
    // Only the whole-value notification sent when the field is set counts; any other property id
    // returns false and causes no rebind.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReplyMeItemViewModelTitle(android.databinding.ObservableField<String> ReplyMeItemViewModelTitle, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing the flags under the lock means a change arriving while the views
        // update sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> replyMeItemViewModelContent = null;
    String replyMeItemViewModelContentGet = null;
    android.databinding.ObservableField<String> replyMeItemViewModelTitle = null;
    String replyMeItemViewModelTitleGet = null;
    com.normevio.viewmodel.NoticeMyCommentItemViewModel replyMeItemViewModel = mReplyMeItemViewModel;

    // Example: a title change alone leaves flags 0x2; 0x2 & 0x5 is 0, so content is skipped, while
    // 0x2 & 0x6 is 2, so only the title is re-read and set.
    if ((dirtyFlags & 0x5L) != 0) {
        if (replyMeItemViewModel != null) {
            // read replyMeItemViewModel.content
            replyMeItemViewModelContent = replyMeItemViewModel.content;
        }
        // Re-pointing local field 0 at the current content observable moves the listener off one
        // from a replaced view model; with a null view model the registration is dropped.
        updateRegistration(0, replyMeItemViewModelContent);
        if (replyMeItemViewModelContent != null) {
            // read replyMeItemViewModel.content.get()
            replyMeItemViewModelContentGet = replyMeItemViewModelContent.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (replyMeItemViewModel != null) {
            // read replyMeItemViewModel.title
            replyMeItemViewModelTitle = replyMeItemViewModel.title;
        }
        updateRegistration(1, replyMeItemViewModelTitle);
        if (replyMeItemViewModelTitle != null) {
            // read replyMeItemViewModel.title.get()
            replyMeItemViewModelTitleGet = replyMeItemViewModelTitle.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, replyMeItemViewModelContentGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, replyMeItemViewModelTitleGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): replyMeItemViewModel.content
      flag 1 (0x2L): replyMeItemViewModel.title
      flag 2 (0x4L): replyMeItemViewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
