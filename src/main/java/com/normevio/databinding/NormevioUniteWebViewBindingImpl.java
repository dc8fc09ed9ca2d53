/*
 * Implements the web view screen binding, which shows the view model's title in a TextView and
 * routes taps on an ImageView to the view model's onClickBack. A three-bit mDirtyFlags, guarded by
 * synchronized(this), records what changed: the title field, the model itself, or a full
 * invalidation. executeBindings snapshots and clears those bits, re-reads the title and
 * re-registers its observer when needed, and installs the click listener only on a full
 * invalidation. Clicks come back through _internalCallbackOnClick with source id 1.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.NormevioUniteWebViewViewModel;

public class NormevioUniteWebViewBindingImpl extends NormevioUniteWebViewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 are found by view id; slots 0 to 2 carry binding tags and are the views bound
    // below.
    sViewsWithIds.put(R.id.vStatusBar, 3);
    sViewsWithIds.put(R.id.rlUniteBar, 4);
    sViewsWithIds.put(R.id.flContent, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  /**
   * Created once in the constructor with source id 1, so every click reaches
   * _internalCallbackOnClick case 1.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public NormevioUniteWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NormevioUniteWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (View) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x7 sets all three flags, so the next pass re-reads the title and also installs the
        // click listener.
        mDirtyFlags = 0x7L;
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
      setViewModel((NormevioUniteWebViewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NormevioUniteWebViewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Sets only flag 1 (0x2): 0x2 & 0x7 is not zero, so the title is re-read, but 0x2 & 0x4 is
        // zero, so the click listener is left as is.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the title field registered in executeBindings; other slots return false.
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // Only BR._all marks the title dirty, which ObservableField reports when its value is set.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    NormevioUniteWebViewViewModel viewModel = mViewModel;

    // Any of the three flags re-reads the title; with a null model the title stays null and the
    // text is set to null.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        // Moves observation of slot 0 to the current title field, or drops it when null, so a
        // replaced model stops driving this view.
        updateRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // Uses the same 0x7 mask as the read above, so the text is only set when the title was
    // re-read.
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            NormevioUniteWebViewViewModel viewModel = mViewModel;
            // The model is read at click time, so a tap before setViewModel, or after it is set to
            // null, does nothing.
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
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
