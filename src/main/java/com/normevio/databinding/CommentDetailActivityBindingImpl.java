/*
 * Keeps two visibility values and a reply text in sync with a CommentDetailViewModel, and sends
 * the onClickBack and onClickSend clicks to it. The reply text binds both ways: model changes are
 * written into the EditText, and edits in the EditText are written back to the model's replyText
 * through an inverse binding listener. A bit mask tracks what is stale: bits 0-2 stand for the
 * three observed fields, bit 3 for a new model and bit 4 for the initial bind. executeBindings
 * consumes the mask and re-reads and re-registers only what changed.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.CommentDetailViewModel;

public class CommentDetailActivityBindingImpl extends CommentDetailActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The views in slots 8-10 carry no binding expression and are found by id; the bound views
    // come from marker tags.
    sViewsWithIds.put(R.id.rvCommentDetail, 8);
    sViewsWithIds.put(R.id.vStatusBar, 9);
    sViewsWithIds.put(R.id.tvCommentDetail, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final EditText mboundView6;
  @NonNull
  private final TextView mboundView7;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public CommentDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the number of view slots; the id-mapped views occupy 8-10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CommentDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable fields this binding can watch, matching local ids 0-2.
    super(bindingComponent, root, 3
        , (NestedRefreshLayout) bindings[3]
        , (ProgressBar) bindings[5]
        , (LoadRecyclerView) bindings[8]
        , (View) bindings[9]
        , (TextView) bindings[10]
        );
    this.nrlCommentDetail.setTag(null);
    this.progress.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (EditText) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Sets bit 4, so the first pass installs both click listeners and the text watcher and reads
    // every field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is contained in each of the masks 0x19, 0x1a and 0x1c used in executeBindings, so
        // this bit alone refreshes every view and re-installs the listeners.
        mDirtyFlags = 0x10L;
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
    if (BR.commentDetailViewModel == variableId) {
      setCommentDetailViewModel((CommentDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommentDetailViewModel(@Nullable CommentDetailViewModel CommentDetailViewModel) {
    this.mCommentDetailViewModel = CommentDetailViewModel;
    synchronized(this) {
        // Bit 0x8 is in all three field masks, so a new model causes all three fields to be
        // re-read. With a null model both visibilities fall back to 0, which setVisibility treats
        // as visible, and the reply text falls back to null.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.commentDetailViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers are the slots given to updateRegistration: 0 tvNotContentVisibility, 1
    // progressVisibility, 2 replyText.
    switch (localFieldId) {
      case 0 :
        return onChangeCommentDetailViewModelTvNotContentVisibility((ObservableInt) object, fieldId);
      case 1 :
        return onChangeCommentDetailViewModelProgressVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeCommentDetailViewModelReplyText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommentDetailViewModelTvNotContentVisibility(ObservableInt CommentDetailViewModelTvNotContentVisibility, int fieldId) {
    // ObservableInt and ObservableField report their own changes with BR._all, so only that id
    // marks the bit; a false return requests no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentDetailViewModelProgressVisibility(ObservableInt CommentDetailViewModelProgressVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentDetailViewModelReplyText(ObservableField<String> CommentDetailViewModelReplyText, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
        // The mask is taken and zeroed as one step under the lock, so bits set during this pass
        // wait for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableInt commentDetailViewModelTvNotContentVisibility = null;
    int commentDetailViewModelTvNotContentVisibilityGet = 0;
    ObservableInt commentDetailViewModelProgressVisibility = null;
    int commentDetailViewModelProgressVisibilityGet = 0;
    ObservableField<String> commentDetailViewModelReplyText = null;
    String commentDetailViewModelReplyTextGet = null;
    CommentDetailViewModel commentDetailViewModel = mCommentDetailViewModel;

    // 0x19 is the tvNotContentVisibility bit 0x1 combined with 0x8 and 0x10. For example, a
    // replyText change alone gives the mask 0x4, which misses 0x19 and 0x1a, so only the replyText
    // block runs.
    if ((dirtyFlags & 0x19L) != 0) {
        if (commentDetailViewModel != null) {
            // read commentDetailViewModel.tvNotContentVisibility
            commentDetailViewModelTvNotContentVisibility = commentDetailViewModel.tvNotContentVisibility;
        }
        // Moves the change listener in slot 0 to the current model's field, or clears it when that
        // field is null.
        updateRegistration(0, commentDetailViewModelTvNotContentVisibility);
        if (commentDetailViewModelTvNotContentVisibility != null) {
            // read commentDetailViewModel.tvNotContentVisibility.get()
            commentDetailViewModelTvNotContentVisibilityGet = commentDetailViewModelTvNotContentVisibility.get();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        if (commentDetailViewModel != null) {
            // read commentDetailViewModel.progressVisibility
            commentDetailViewModelProgressVisibility = commentDetailViewModel.progressVisibility;
        }
        updateRegistration(1, commentDetailViewModelProgressVisibility);
        if (commentDetailViewModelProgressVisibility != null) {
            // read commentDetailViewModel.progressVisibility.get()
            commentDetailViewModelProgressVisibilityGet = commentDetailViewModelProgressVisibility.get();
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        if (commentDetailViewModel != null) {
            // read commentDetailViewModel.replyText
            commentDetailViewModelReplyText = commentDetailViewModel.replyText;
        }
        updateRegistration(2, commentDetailViewModelReplyText);
        if (commentDetailViewModelReplyText != null) {
            // read commentDetailViewModel.replyText.get()
            commentDetailViewModelReplyTextGet = commentDetailViewModelReplyText.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // The int from the model goes straight to setVisibility, so it must hold one of the View
    // visibility constants.
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1
      this.mboundView4.setVisibility(commentDetailViewModelTvNotContentVisibilityGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1
      this.progress.setVisibility(commentDetailViewModelProgressVisibilityGet);
    }
    // Installed only on a pass with bit 0x10. The three per-phase callbacks are null and only the
    // inverse listener is passed, so each text change in the EditText calls it.
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mCommentDetailViewModelReplyTextandroidTextAttrChanged);
    }
    // TextViewBindingAdapter.setText leaves the EditText untouched when its text already matches,
    // so an edit that was copied into replyText and comes back here does not rewrite the field.
    if ((dirtyFlags & 0x1cL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView6, commentDetailViewModelReplyTextGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView7.setOnClickListener(mCallback2);
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener mCommentDetailViewModelReplyTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of commentDetailViewModel.replyText.get()
      //         is commentDetailViewModel.replyText.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
      // Reads the model at edit time; with no model or no replyText field, the edit stays only in
      // the EditText.
      CommentDetailViewModel commentDetailViewModel = mCommentDetailViewModel;
      if ((commentDetailViewModel) != (null)) {
        ObservableField<String> field = commentDetailViewModel.replyText;
        if ((field) != (null)) {
          // Setting the field reaches onFieldChange slot 2, which marks 0x4 and schedules a rebind
          // that writes the same text back to the EditText.
          field.set(((String) (callbackArg_0)));
        }
      }
    }
  };
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Id 1 belongs to the ImageView and calls onClickBack; id 2 belongs to the TextView in slot 7
    // and calls onClickSend. Both do nothing while no model is set.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            CommentDetailViewModel commentDetailViewModel = mCommentDetailViewModel;
            if ((commentDetailViewModel) != (null)) {
                commentDetailViewModel.onClickBack();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            CommentDetailViewModel commentDetailViewModel = mCommentDetailViewModel;
            if ((commentDetailViewModel) != (null)) {
                commentDetailViewModel.onClickSend();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commentDetailViewModel.tvNotContentVisibility
      flag 1 (0x2L): commentDetailViewModel.progressVisibility
      flag 2 (0x4L): commentDetailViewModel.replyText
      flag 3 (0x8L): commentDetailViewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
