/*
 * Connects the comment screen's views to CommentViewModel in both directions. Five observable
 * fields (title, three visibility ints and commentText) are registered into observer slots 0 to 4.
 * A change in any of them, or a call to setCommentViewModel, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings then reads only the fields whose masks match and updates the
 * matching views. Text typed in the EditText flows back through the inverse listener into
 * commentText. Three click sources are routed by id through _internalCallbackOnClick to
 * onClickBack, onClickTitle and onClickSend.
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
import com.normevio.viewmodel.CommentViewModel;

public class CommentActivityBindingImpl extends CommentActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rvComment and vStatusBar have ids but no bound expressions; these entries place them in
    // slots 8 and 9 so the base class can expose them.
    sViewsWithIds.put(R.id.rvComment, 8);
    sViewsWithIds.put(R.id.vStatusBar, 9);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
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
  @Nullable
  private final View.OnClickListener mCallback3;

  public CommentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are ten slots, indexed as in the casts below; 8 and 9 are the id-only views from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CommentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 5 matches observer slots 0 to 4, which are used by updateRegistration
    // and onFieldChange.
    super(bindingComponent, root, 5
        , (NestedRefreshLayout) bindings[3]
        , (ProgressBar) bindings[5]
        , (LoadRecyclerView) bindings[8]
        , (View) bindings[9]
        );
    this.nrlComment.setTag(null);
    this.progress.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (EditText) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Ids 1, 2 and 3 are the source ids switched on in _internalCallbackOnClick; they are attached
    // to mboundView1, mboundView2 and mboundView7 in that order.
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is contained in every mask executeBindings tests (0x61, 0x62, 0x64, 0x68, 0x70 and
        // 0x40), so the first pass sets all texts, visibilities, click listeners and the text
        // watcher.
        mDirtyFlags = 0x40L;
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
    if (BR.commentViewModel == variableId) {
      setCommentViewModel((CommentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommentViewModel(@Nullable CommentViewModel CommentViewModel) {
    this.mCommentViewModel = CommentViewModel;
    synchronized(this) {
        // 0x20 is in all five field masks, so a new view model makes every observable be re-read
        // and re-registered. The click listeners and the watcher, which need 0x40, are left as
        // they are.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.commentViewModel);
    // notifyPropertyChanged tells observers of this binding that BR.commentViewModel changed;
    // requestRebind then schedules executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Each case number is the slot that executeBindings passes to updateRegistration for that
        // field; the handlers set bits 0x1, 0x2, 0x4, 0x8 and 0x10 respectively.
        return onChangeCommentViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeCommentViewModelRecycleViewCommentVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeCommentViewModelTvNotContentVisibility((ObservableInt) object, fieldId);
      case 3 :
        return onChangeCommentViewModelProgressVisibility((ObservableInt) object, fieldId);
      case 4 :
        return onChangeCommentViewModelCommentText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommentViewModelTitle(ObservableField<String> CommentViewModelTitle, int fieldId) {
    // Only BR._all counts as a change here; any other field id returns false and leaves the flags
    // untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentViewModelRecycleViewCommentVisibility(ObservableInt CommentViewModelRecycleViewCommentVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentViewModelTvNotContentVisibility(ObservableInt CommentViewModelTvNotContentVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentViewModelProgressVisibility(ObservableInt CommentViewModelProgressVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentViewModelCommentText(ObservableField<String> CommentViewModelCommentText, int fieldId) {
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
        // The flags are read and cleared under one lock, so a field change that lands during the
        // view updates is kept for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> commentViewModelTitle = null;
    String commentViewModelTitleGet = null;
    ObservableInt commentViewModelRecycleViewCommentVisibility = null;
    // The int defaults are 0, which equals View.VISIBLE, so a view whose view model or field is
    // null is shown.
    int commentViewModelRecycleViewCommentVisibilityGet = 0;
    ObservableInt commentViewModelTvNotContentVisibility = null;
    int commentViewModelTvNotContentVisibilityGet = 0;
    ObservableInt commentViewModelProgressVisibility = null;
    int commentViewModelProgressVisibilityGet = 0;
    ObservableField<String> commentViewModelCommentText = null;
    String commentViewModelCommentTextGet = null;
    CommentViewModel commentViewModel = mCommentViewModel;

    // Mask 0x61 is 0x40 | 0x20 | 0x1, so the title is re-read on invalidateAll, on a new view
    // model or on a title change. For example, a change to the title alone leaves dirtyFlags at
    // 0x1, so only this block and the setText on mboundView2 run.
    if ((dirtyFlags & 0x61L) != 0) {
        if (commentViewModel != null) {
            // read commentViewModel.title
            commentViewModelTitle = commentViewModel.title;
        }
        // Moves slot 0's observer to the current title field, or clears it when the view model or
        // field is null.
        updateRegistration(0, commentViewModelTitle);
        if (commentViewModelTitle != null) {
            // read commentViewModel.title.get()
            commentViewModelTitleGet = commentViewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {
        if (commentViewModel != null) {
            // read commentViewModel.recycleViewCommentVisibility
            commentViewModelRecycleViewCommentVisibility = commentViewModel.recycleViewCommentVisibility;
        }
        updateRegistration(1, commentViewModelRecycleViewCommentVisibility);
        if (commentViewModelRecycleViewCommentVisibility != null) {
            // read commentViewModel.recycleViewCommentVisibility.get()
            commentViewModelRecycleViewCommentVisibilityGet = commentViewModelRecycleViewCommentVisibility.get();
        }
    }
    if ((dirtyFlags & 0x64L) != 0) {
        if (commentViewModel != null) {
            // read commentViewModel.tvNotContentVisibility
            commentViewModelTvNotContentVisibility = commentViewModel.tvNotContentVisibility;
        }
        updateRegistration(2, commentViewModelTvNotContentVisibility);
        if (commentViewModelTvNotContentVisibility != null) {
            // read commentViewModel.tvNotContentVisibility.get()
            commentViewModelTvNotContentVisibilityGet = commentViewModelTvNotContentVisibility.get();
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        if (commentViewModel != null) {
            // read commentViewModel.progressVisibility
            commentViewModelProgressVisibility = commentViewModel.progressVisibility;
        }
        updateRegistration(3, commentViewModelProgressVisibility);
        if (commentViewModelProgressVisibility != null) {
            // read commentViewModel.progressVisibility.get()
            commentViewModelProgressVisibilityGet = commentViewModelProgressVisibility.get();
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {
        if (commentViewModel != null) {
            // read commentViewModel.commentText
            commentViewModelCommentText = commentViewModel.commentText;
        }
        updateRegistration(4, commentViewModelCommentText);
        if (commentViewModelCommentText != null) {
            // read commentViewModel.commentText.get()
            commentViewModelCommentTextGet = commentViewModelCommentText.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, commentViewModelTitleGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.mboundView2.setOnClickListener(mCallback2);
    }
    // recycleViewCommentVisibility is applied to nrlComment; rvComment itself is never touched by
    // these bindings.
    if ((dirtyFlags & 0x62L) != 0) {
      // api target 1
      this.nrlComment.setVisibility(commentViewModelRecycleViewCommentVisibilityGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // api target 1
      this.mboundView4.setVisibility(commentViewModelTvNotContentVisibilityGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // api target 1
      this.progress.setVisibility(commentViewModelProgressVisibilityGet);
    }
    // The watcher is installed once, on invalidateAll. Only the attribute-changed listener is
    // given: the inverse listener below, which writes typed text back into commentText.
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mCommentViewModelCommentTextandroidTextAttrChanged);
    }
    // Pushes commentText into the EditText when that field changes, the view model is replaced or
    // everything is invalidated.
    if ((dirtyFlags & 0x70L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView6, commentViewModelCommentTextGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.mboundView7.setOnClickListener(mCallback3);
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener mCommentViewModelCommentTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of commentViewModel.commentText.get()
      //         is commentViewModel.commentText.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
      // mCommentViewModel is read at change time, so typing after setCommentViewModel writes into
      // the new view model's field; with no view model or field, the typed text is not stored.
      CommentViewModel commentViewModel = mCommentViewModel;
      if ((commentViewModel) != (null)) {
        ObservableField<String> field = commentViewModel.commentText;
        if ((field) != (null)) {
          // ObservableField.set notifies only when the value differs. A notification reaches slot
          // 4 and marks 0x10, and a later pass writes the same text back through setText.
          field.set(((String) (callbackArg_0)));
        }
      }
    }
  };
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads the view model into a local once, so the null check and the call see the
    // same object even if setCommentViewModel runs meanwhile. A null view model makes the click do
    // nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            CommentViewModel commentViewModel = mCommentViewModel;
            if ((commentViewModel) != (null)) {
                commentViewModel.onClickBack();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            CommentViewModel commentViewModel = mCommentViewModel;
            if ((commentViewModel) != (null)) {
                commentViewModel.onClickTitle();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            CommentViewModel commentViewModel = mCommentViewModel;
            if ((commentViewModel) != (null)) {
                commentViewModel.onClickSend();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): commentViewModel.title
      flag 1 (0x2L): commentViewModel.recycleViewCommentVisibility
      flag 2 (0x4L): commentViewModel.tvNotContentVisibility
      flag 3 (0x8L): commentViewModel.progressVisibility
      flag 4 (0x10L): commentViewModel.commentText
      flag 5 (0x20L): commentViewModel
      flag 6 (0x40L): null
  flag mapping end*/
  //end
}
