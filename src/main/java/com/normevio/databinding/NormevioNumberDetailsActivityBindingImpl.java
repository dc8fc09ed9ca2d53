/*
 * Implements the number-details activity binding by mapping the inflated views into a seven-slot
 * array, linking the four included sub-layout bindings as children, and handing the single view
 * model down to each of them. Pending work is kept as bits in mDirtyFlags, always read and written
 * under synchronized(this). Setters and child-change callbacks set bits and request a rebind;
 * executeBindings takes and clears the bits in one step, forwards the model, then runs each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner likewise cover
 * all four children.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.databinding.LayoutNumberDetailsContentBinding;
import com.normevio.databinding.LayoutNumberDetailsContentHeaderBinding;
import com.normevio.databinding.LayoutNumberDetailsHeaderBinding;
import com.normevio.databinding.LayoutNumberDetailsStatusBinding;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

public class NormevioNumberDetailsActivityBindingImpl extends NormevioNumberDetailsActivityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 is the root, 1 the inner linear layout, 2 to 5 the included bindings, 6 the
    // scroll view.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Includes inside slot 0 land in slots 2 and 3, those inside slot 1 in slots 4 and 5, matching
    // the casts in the private constructor.
    sIncludes.setIncludes(0,
        new String[] {"layout_number_details_status", "layout_number_details_header"},
        new int[] {2, 3},
        new int[] {com.normevio.R.layout.layout_number_details_status, com.normevio.R.layout.layout_number_details_header});
    sIncludes.setIncludes(1,
        new String[] {"layout_number_details_content_header", "layout_number_details_content"},
        new int[] {4, 5},
        new int[] {com.normevio.R.layout.layout_number_details_content_header, com.normevio.R.layout.layout_number_details_content});
    sViewsWithIds = new SparseIntArray();
    // The scroll view has no binding tag, so it is located by its view id instead.
    sViewsWithIds.put(R.id.nsvScrollView, 6);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public NormevioNumberDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the array whose entries the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NormevioNumberDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 local field slots, one per onFieldChange case 0 to 3.
    super(bindingComponent, root, 4
        , (NestedScrollView) bindings[6]
        , (LayoutNumberDetailsStatusBinding) bindings[2]
        , (LayoutNumberDetailsHeaderBinding) bindings[3]
        , (LayoutNumberDetailsContentHeaderBinding) bindings[4]
        , (LayoutNumberDetailsContentBinding) bindings[5]
        );
    // Registering each include as a contained binding makes it this binding's child, so its
    // pending work is run from executeBindings here.
    setContainedBinding(this.iclStatus);
    setContainedBinding(this.iclHeader);
    setContainedBinding(this.iclContentHeader);
    setContainedBinding(this.iclContent);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 5 (0x20); since executeBindings tests 0x30, this alone still re-sends the
        // view model to every include, e.g. 0x20 & 0x30 = 0x20, not zero.
        mDirtyFlags = 0x20L;
    }
    iclStatus.invalidateAll();
    iclHeader.invalidateAll();
    iclContentHeader.invalidateAll();
    iclContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are checked first under the lock, then each include in turn; the first one
        // with pending work ends the search with true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (iclStatus.hasPendingBindings()) {
        return true;
    }
    if (iclHeader.hasPendingBindings()) {
        return true;
    }
    if (iclContentHeader.hasPendingBindings()) {
        return true;
    }
    if (iclContent.hasPendingBindings()) {
        return true;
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

  @Override
  public void setViewModel(@Nullable NormevioNumberDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 4 (0x10) is inside the 0x30 mask, so the next pass hands the new model, null
        // included, to all four includes.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner so all observe with one lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    iclStatus.setLifecycleOwner(lifecycleOwner);
    iclHeader.setLifecycleOwner(lifecycleOwner);
    iclContentHeader.setLifecycleOwner(lifecycleOwner);
    iclContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId names which include reported a change; any other id returns false and marks
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeIclStatus((LayoutNumberDetailsStatusBinding) object, fieldId);
      case 1 :
        return onChangeIclHeader((LayoutNumberDetailsHeaderBinding) object, fieldId);
      case 2 :
        return onChangeIclContentHeader((LayoutNumberDetailsContentHeaderBinding) object, fieldId);
      case 3 :
        return onChangeIclContent((LayoutNumberDetailsContentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIclStatus(LayoutNumberDetailsStatusBinding IclStatus, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false. Bits 0x1 to
    // 0x8 fall outside the 0x30 mask, so they trigger a rebind without re-sending the view model.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIclHeader(LayoutNumberDetailsHeaderBinding IclHeader, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIclContentHeader(LayoutNumberDetailsContentHeaderBinding IclContentHeader, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIclContent(LayoutNumberDetailsContentBinding IclContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags in one locked step means changes arriving during this pass
        // set fresh bits for the next pass instead of being erased.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once so all four includes receive the same model even if setViewModel runs
    // concurrently.
    NormevioNumberDetailsViewModel viewModel = mViewModel;

    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {
      // api target 1
      this.iclStatus.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // api target 1
      this.iclHeader.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // api target 1
      this.iclContentHeader.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // api target 1
      this.iclContent.setViewModel(viewModel);
    }
    // These run after the model has been handed down, so a model set in this pass reaches the
    // child views in the same pass.
    executeBindingsOn(iclStatus);
    executeBindingsOn(iclHeader);
    executeBindingsOn(iclContentHeader);
    executeBindingsOn(iclContent);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): iclStatus
      flag 1 (0x2L): iclHeader
      flag 2 (0x4L): iclContentHeader
      flag 3 (0x8L): iclContent
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
