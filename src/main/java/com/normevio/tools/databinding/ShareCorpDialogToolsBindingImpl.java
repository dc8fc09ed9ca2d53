/*
 * Binds share_corp_dialog: it finds the root LinearLayout, a TextView and the RecyclerView, and
 * sends taps on the TextView to the view model's onClickCancel. Setting the view model only stores
 * it. The click handler reads the view model when the tap arrives, so a later or null view model
 * needs no rebind.
 */
package com.normevio.tools.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.tools.ShareCorpDialogViewModel;
import com.normevio.tools.generated.callback.OnClickListener;

public class ShareCorpDialogToolsBindingImpl extends ShareCorpDialogToolsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is looked up by id; it lands in slot 2 of the three-slot bindings
    // array, after the root (0) and the TextView (1).
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @Nullable
  private final View.OnClickListener mCallback1;

  public ShareCorpDialogToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ShareCorpDialogToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, so onFieldChange returns false for every call.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Marks the listener binding dirty, so the first executeBindings attaches mCallback1, whose id
    // 1 reaches _internalCallbackOnClick.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id returns false, telling the caller the variable was not taken.
    if (BR.viewModel == variableId) {
      setViewModel((ShareCorpDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShareCorpDialogViewModel ViewModel) {
    // No dirty flag is set and no rebind requested, because the click handler reads mViewModel
    // directly.
    this.mViewModel = ViewModel;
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
        // Reading and clearing under the lock means an invalidateAll that comes after this still
        // leaves its flag for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1

      this.mboundView1.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ShareCorpDialogViewModel viewModel = mViewModel;
    // Because viewModel is a local copy, it cannot turn null between this check and the call.
    // sourceId goes unchecked, as 1 is the only callback.
    if ((viewModel) != (null)) {
        viewModel.onClickCancel();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
