/*
 * Binds the sign-in layout's progress view to the visibility held in viewModel.progressVisible.
 * setViewModel and changes to that ObservableInt set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-registers the listener on the current
 * ObservableInt and copies its value to the view. What each bit means is listed in the flag
 * mapping note at the end of the class.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.viewmodel.SignInViewModel;
import com.tencent.smtt.sdk.WebView;

public class SignInBindingImpl extends SignInBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Lists only the views found by id: slot 2 is vStatusBar and slot 3 is the webview. The root
    // (slot 0) and progress (slot 1) are located through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vStatusBar, 2);
    sViewsWithIds.put(R.id.webview, 3);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public SignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 4 slots, one for each index read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because only slot 0, the progressVisible ObservableInt, is ever
    // registered.
    super(bindingComponent, root, 1
        , (MyLottieAnimationView) bindings[1]
        , (View) bindings[2]
        , (WebView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    // The tags that located these views are cleared, and the root is tagged so that a later bind
    // on it can find this binding.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bits 0x1, 0x2 and 0x4 at once so the next executeBindings re-reads everything; this
        // also replaces the all-ones starting value of mDirtyFlags.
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
      setViewModel((SignInViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SignInViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 is the viewModel bit. Both masks in executeBindings are 0x3, and 0x2 & 0x3 = 0x2, so
        // the next pass re-reads progressVisible from the new model even when that model is null.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgressVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressVisible(ObservableInt ViewModelProgressVisible, int fieldId) {
    // Only a whole-object notification (BR._all) marks bit 0x1 and returns true; any other field
    // id leaves the flags alone and returns false.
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
    // Takes and clears the flags under the lock, so a change that arrives while binding sets new
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableInt viewModelProgressVisible = null;
    // With no model or no field, this stays 0, which is View.VISIBLE, so the progress view is
    // shown.
    int viewModelProgressVisibleGet = 0;
    SignInViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.progressVisible
            viewModelProgressVisible = viewModel.progressVisible;
        }
        // Moves listener slot 0 to the current ObservableInt, or clears it when the model or its
        // field is null, so changes to a replaced model stop reaching this binding.
        updateRegistration(0, viewModelProgressVisible);
        if (viewModelProgressVisible != null) {
            // read viewModel.progressVisible.get()
            viewModelProgressVisibleGet = viewModelProgressVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      this.progress.setVisibility(viewModelProgressVisibleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.progressVisible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
