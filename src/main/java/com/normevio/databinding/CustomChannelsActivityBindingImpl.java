/*
 * Wires the two clickable texts of the custom channels screen to the current
 * CustomChannelsViewModel. No value from the model is shown, so no observables are watched. The
 * constructor's first pass attaches both click listeners, and each click reads the model at that
 * moment and calls onClickJump or onClickSure. In mDirtyFlags, bit 0x1 marks a new model and 0x2 a
 * full refresh.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class CustomChannelsActivityBindingImpl extends CustomChannelsActivityBinding implements com.normevio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is found by id, at position 3. Positions 0 to 2, the root and the two
    // texts, carry expressions and are found by their tags.
    sViewsWithIds.put(R.id.rvCustom, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public CustomChannelsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CustomChannelsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable slots, since nothing in this layout watches a model field.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.normevio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.normevio.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings checks, so this bit is what attaches the listeners
        // again.
        mDirtyFlags = 0x2L;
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
    if (com.normevio.BR.customChannelsViewModel == variableId) {
      setCustomChannelsViewModel((com.normevio.viewmodel.CustomChannelsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustomChannelsViewModel(@Nullable com.normevio.viewmodel.CustomChannelsViewModel CustomChannelsViewModel) {
    this.mCustomChannelsViewModel = CustomChannelsViewModel;
    synchronized(this) {
        // Bit 0x1 schedules a pass, but executeBindings tests only 0x2, so a new model changes no
        // view. Clicks still pick up the new model because they read mCustomChannelsViewModel when
        // they happen.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.normevio.BR.customChannelsViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable slots there is nothing to handle, so every field change returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are copied and cleared under the lock, so changes made during the pass are kept
        // for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.normevio.viewmodel.CustomChannelsViewModel customChannelsViewModel = mCustomChannelsViewModel;

    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads the model once into a local and does nothing when none is set. Id 1 calls
    // onClickJump and id 2 calls onClickSure; neither gets the clicked view.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            com.normevio.viewmodel.CustomChannelsViewModel customChannelsViewModel = mCustomChannelsViewModel;
            if ((customChannelsViewModel) != (null)) {
                customChannelsViewModel.onClickJump();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            com.normevio.viewmodel.CustomChannelsViewModel customChannelsViewModel = mCustomChannelsViewModel;
            if ((customChannelsViewModel) != (null)) {
                customChannelsViewModel.onClickSure();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): customChannelsViewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
