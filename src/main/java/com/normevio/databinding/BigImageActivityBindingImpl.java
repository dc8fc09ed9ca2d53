/*
 * Keeps the big-image ImageView in step with BigImageViewModel: the string in viewModel.imageObs
 * goes to NormevioBindingUtil.loadImage, and clicks go to viewModel.onClickImage. A change arrives
 * either through setViewModel or through onFieldChange when the observed imageObs fires. Each one
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and redoes only the work whose mask matches. The methods touch mDirtyFlags only while
 * holding the instance lock.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.BigImageViewModel;
import com.normevio.viewmodel.NormevioBindingUtil;

public class BigImageActivityBindingImpl extends BigImageActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @Nullable
  private final View.OnClickListener mCallback1;

  public BigImageActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are two binding slots, with no included layouts and no id-only views: index 0 is the
    // root FrameLayout and index 1 is the ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BigImageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
        // 0x7 sets all three flags, so the first executeBindings both loads the image and attaches
        // the click listener.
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
      setViewModel((BigImageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BigImageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is registered to imageObs in executeBindings; returning true reports the change
        // so a rebind follows.
        return onChangeViewModelImageObs((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImageObs(ObservableField<String> ViewModelImageObs, int fieldId) {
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
        // Reading and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelImageObs = null;
    String viewModelImageObsGet = null;
    BigImageViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.imageObs
            viewModelImageObs = viewModel.imageObs;
        }
        // Points observer slot 0 at the current imageObs, or at nothing when it is null, so an old
        // view model's field stops driving this binding.
        updateRegistration(0, viewModelImageObs);
        if (viewModelImageObs != null) {
            // read viewModel.imageObs.get()
            viewModelImageObsGet = viewModelImageObs.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // Runs for a new view model (0x2), an imageObs change (0x1) or invalidateAll; the string is
    // null when the view model or its field is null.
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView1, viewModelImageObsGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // The view model is read at click time, so the listener attached once (only on the 0x4
            // flag) keeps working after setViewModel replaces it; with a null view model the click
            // does nothing.
            BigImageViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickImage();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.imageObs
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
