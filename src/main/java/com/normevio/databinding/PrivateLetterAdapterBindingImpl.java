/*
 * Wires a private-letter list row to its item view model. The only binding it carries is a click
 * handler on the row root, which calls onClickItem on whatever item view model is current at click
 * time. invalidateAll sets the full-refresh bit, and executeBindings attaches the listener only
 * when that bit is present. setItemViewModel stores the model and requests a rebind. The layout
 * has no observed fields, so field changes never cause a rebind.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.PrivateLetterItemViewModel;

public class PrivateLetterAdapterBindingImpl extends PrivateLetterAdapterBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvContentNotice is found by its id and placed in slot 1. The root LinearLayout is slot 0,
    // found by its tag.
    sViewsWithIds.put(R.id.tvContentNotice, 1);
  }
  @Nullable
  private final View.OnClickListener mCallback1;

  public PrivateLetterAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PrivateLetterAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange has no cases and always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.llNoticeRoot.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit and the only bit that executeBindings tests.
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
    if (BR.itemViewModel == variableId) {
      setItemViewModel((PrivateLetterItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable PrivateLetterItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
        // Sets 0x1 and requests a rebind. The click callback reads mItemViewModel when the row is
        // clicked, so a new model takes effect without reattaching the listener.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    PrivateLetterItemViewModel itemViewModel = mItemViewModel;

    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.llNoticeRoot.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            PrivateLetterItemViewModel itemViewModel = mItemViewModel;
            if ((itemViewModel) != (null)) {
                // A click while no item view model is set does nothing.
                itemViewModel.onClickItem();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
