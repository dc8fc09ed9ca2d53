/*
 * Concrete binding for the sub navigation layout. The root LinearLayout is kept privately, while
 * the sub navigation bar and the list are found by view id through sViewsWithIds. The binding has
 * no variables or watched fields, so executeBindings only clears the dirty bit and the views are
 * filled elsewhere.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.normevio.R;

public class FragmentHeadlineSubNavBindingImpl extends FragmentHeadlineSubNavBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to array slots: llSubNav to 1 and rvList to 2, leaving slot 0 for the root,
    // which is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llSubNav, 1);
    sViewsWithIds.put(R.id.rvList, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentHeadlineSubNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentHeadlineSubNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root carried a binding tag; the id-mapped views keep their ids and have no tag to
    // clear.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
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
    // No variables exist, so every id returns false.
    return false;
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
        // Nothing is bound here; clearing the flag ends the pending state reported by
        // hasPendingBindings.
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
