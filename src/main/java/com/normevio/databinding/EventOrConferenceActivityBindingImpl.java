/*
 * Binds the event or conference screen to an EventOrConferenceViewModel, watching a single
 * observable, loadingVisible, and forwarding back-image clicks to the model. setViewModel and the
 * observable callback set bits in a locked mask and request a rebind. executeBindings takes and
 * clears that mask, re-registers on the current loadingVisible and applies it as the progress
 * view's visibility. On a full refresh it also attaches the click listener.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.common.view.ceil.ui.RcvStickyLayout;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.EventOrConferenceViewModel;

public class EventOrConferenceActivityBindingImpl extends EventOrConferenceActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with an id but no binding expression are placed by id, e.g. R.id.clContent at
    // bindings[3]; indexes 0 to 2 are the tagged root, back image and progress view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clContent, 3);
    sViewsWithIds.put(R.id.nrlLayout, 4);
    sViewsWithIds.put(R.id.rcvDetail, 5);
    sViewsWithIds.put(R.id.rsklLayout, 6);
    sViewsWithIds.put(R.id.svShareRoot, 7);
    sViewsWithIds.put(R.id.tvLiveShareContent, 8);
    sViewsWithIds.put(R.id.tvName, 9);
    sViewsWithIds.put(R.id.tvTime, 10);
    sViewsWithIds.put(R.id.viewHeader, 11);
  }
  @NonNull
  private final ImageView mboundView1;
  @Nullable
  private final View.OnClickListener mCallback1;

  public EventOrConferenceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots in total: the three tagged views plus the nine ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private EventOrConferenceActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, local field 0, for loadingVisible.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[0]
        , (NestedRefreshLayout) bindings[4]
        , (MyLottieAnimationView) bindings[2]
        , (RecyclerView) bindings[5]
        , (RcvStickyLayout) bindings[6]
        , (ScrollView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (View) bindings[11]
        );
    this.llRoot.setTag(null);
    this.progress.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 belongs to no field but is in the 0x7 mask and is the only bit that attaches the
        // click listener, so a full refresh both re-reads loadingVisible and re-attaches the
        // listener.
        mDirtyFlags = 0x4L;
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
    if (BR.viewModel == variableId) {
      setViewModel((EventOrConferenceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EventOrConferenceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 is inside the 0x7 mask, so a new model makes loadingVisible be re-read from it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingVisible(ObservableInt ViewModelLoadingVisible, int fieldId) {
    // Only a whole-value change (BR._all) sets bit 0x1; returning true lets the base class
    // schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing the mask under one lock keeps a change made during this pass for
        // the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableInt viewModelLoadingVisible = null;
    // Defaults to 0, which is View.VISIBLE, so with no model or no loadingVisible the progress
    // view is shown.
    int viewModelLoadingVisibleGet = 0;
    EventOrConferenceViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.loadingVisible
            viewModelLoadingVisible = viewModel.loadingVisible;
        }
        // Moves the slot 0 listener to the current model's loadingVisible, dropping the one on any
        // previous model's field.
        updateRegistration(0, viewModelLoadingVisible);
        if (viewModelLoadingVisible != null) {
            // read viewModel.loadingVisible.get()
            viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1
      this.progress.setVisibility(viewModelLoadingVisibleGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            EventOrConferenceViewModel viewModel = mViewModel;
            // The model is read into a local and null-checked, so a click before setViewModel, or
            // after it is set to null, does nothing.
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingVisible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
