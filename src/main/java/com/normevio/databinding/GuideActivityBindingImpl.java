/*
 * Concrete binding for the guide screen. It locates the root RelativeLayout and the ViewPager,
 * keeps the GuideViewModel reference and runs the dirty-flag cycle. executeBindings, however, only
 * clears the flags and writes nothing to any view.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.GuideViewModel;

public class GuideActivityBindingImpl extends GuideActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ViewPager has no bound expression, so mapBindings finds it by id and stores it at slot
    // 1; slot 0 is the root.
    sViewsWithIds.put(R.id.vpViewPager, 1);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public GuideActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, matching the root plus the ViewPager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GuideActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewPager) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings tests no bits, so the rebind this requests only resets the flags to 0.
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
    if (BR.guideViewModel == variableId) {
      setGuideViewModel((GuideViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGuideViewModel(@Nullable GuideViewModel GuideViewModel) {
    // Only stores the reference: no bit is set and no rebind is requested, so hasPendingBindings
    // is unaffected.
    this.mGuideViewModel = GuideViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observables registered, there is no case to route, and every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Bits are taken and zeroed under the lock; nothing is applied afterwards.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): guideViewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
