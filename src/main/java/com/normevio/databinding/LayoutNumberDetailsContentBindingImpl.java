/*
 * Concrete binding for the number details content layout: it maps the root LinearLayout and the
 * RecyclerView, stores the view model and keeps dirty bits for the base class. Setting the model
 * notifies property listeners and schedules a pass, but executeBindings only clears the bits and
 * writes to no view.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

public class LayoutNumberDetailsContentBindingImpl extends LayoutNumberDetailsContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Tells mapBindings to find the view with id R.id.rvList and put it at index 1, which the
    // constructor casts to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvList, 1);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutNumberDetailsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 the root LinearLayout, index 1 the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutNumberDetailsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, so no field is ever registered and onFieldChange has nothing to
    // dispatch.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  /**
   * Bit 1 (0x2) marks a full rebind; since executeBindings tests no mask, it only keeps
   * hasPendingBindings true until the pass runs.
   */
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
    if (BR.viewModel == variableId) {
      setViewModel((NormevioNumberDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0 and notifies BR.viewModel listeners; the rebind requested here only clears the
   * bits.
   */
  @Override
  public void setViewModel(@Nullable NormevioNumberDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  /**
   * Takes and clears the flags under the lock so hasPendingBindings turns false; no mask is tested
   * afterwards.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    NormevioNumberDetailsViewModel viewModel = mViewModel;

    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
