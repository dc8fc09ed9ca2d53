/*
 * Drives the activity_list_ren_mai screen from a RenMaiListViewModel. A title string and a
 * content-visibility int are observed, the model is passed on to the included loading layout, and
 * a tap on the back image calls the model's onClickBack. Observable changes, setViewmodel and
 * invalidateAll set bits in mDirtyFlags under the lock, and executeBindings consumes them. The
 * nested loading binding is kept in step: invalidation, pending-state checks, the lifecycle owner
 * and each bind pass all reach it as well.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.RenMaiListViewModel;

public class RenMaiListActivityBindingImpl extends RenMaiListActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are six view slots in all. The layout_view_loading include sits inside slot 0 (the
    // root), and its binding is stored in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"layout_view_loading"},
        new int[] {4},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    // The recycler view has no bound expression, so mapBindings finds it by id alone and stores it
    // in slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlRecyclerView, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public RenMaiListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RenMaiListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 title, 1 content visibility, 2 the included binding.
    super(bindingComponent, root, 3
        , (NestedRefreshLayout) bindings[3]
        , (LoadRecyclerView) bindings[5]
        , (LayoutViewLoadingBinding) bindings[4]
        );
    this.nrlRefresh.setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.iclEbfollow);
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
        // Bit 0x10 is in every mask below (0x19, 0x1a, 0x18, and 0x10 for the listener), so one
        // full pass follows. The included binding keeps its own flags, so it is invalidated
        // separately.
        mDirtyFlags = 0x10L;
    }
    iclEbfollow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout also counts as pending for this screen.
    if (iclEbfollow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewmodel == variableId) {
      setViewmodel((RenMaiListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable RenMaiListViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        // Bit 0x8 is in masks 0x19, 0x1a and 0x18 but not in the listener check 0x10. A new model
        // therefore re-reads title and visibility and is passed to the loading layout, but the
        // click listener is not reattached.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same lifecycle owner as this one.
    iclEbfollow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 are the title and visibility observables. Slot 2 is the included loading
    // binding, and a whole-object change on it marks bit 0x4. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelTitleTv((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewmodelContentVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeIclEbfollow((LayoutViewLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelTitleTv(ObservableField<String> ViewmodelTitleTv, int fieldId) {
    // Only a BR._all notification marks a bit (0x1 here, 0x2 and 0x4 in the next two handlers).
    // Other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelContentVisible(ObservableInt ViewmodelContentVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIclEbfollow(LayoutViewLoadingBinding IclEbfollow, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
        // Copies and clears the flags atomically, so changes made during the pass schedule a new
        // one.
        mDirtyFlags = 0;
    }
    ObservableField<String> viewmodelTitleTv = null;
    String viewmodelTitleTvGet = null;
    ObservableInt viewmodelContentVisible = null;
    // Stays 0 when the model or its field is null. That 0 reaches setVisibility as View.VISIBLE,
    // so the refresh layout shows when no model is set.
    int viewmodelContentVisibleGet = 0;
    RenMaiListViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0x19L) != 0) {
        if (viewmodel != null) {
            // read viewmodel.titleTv
            viewmodelTitleTv = viewmodel.titleTv;
        }
        updateRegistration(0, viewmodelTitleTv);
        if (viewmodelTitleTv != null) {
            // read viewmodel.titleTv.get()
            viewmodelTitleTvGet = viewmodelTitleTv.get();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        if (viewmodel != null) {
            // read viewmodel.contentVisible
            viewmodelContentVisible = viewmodel.contentVisible;
        }
        // Moves slot 1's listener to the current visibility observable, or drops it when none
        // exists.
        updateRegistration(1, viewmodelContentVisible);
        if (viewmodelContentVisible != null) {
            // read viewmodel.contentVisible.get()
            viewmodelContentVisibleGet = viewmodelContentVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // Uses mask 0x19, meaning title change, new model or invalidation. A null title is passed to
    // setText as is.
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewmodelTitleTvGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1
      this.nrlRefresh.setVisibility(viewmodelContentVisibleGet);
    }
    // Fires on invalidation or a new model. The loading layout receives the whole view model,
    // possibly null.
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      this.iclEbfollow.setLoadingview(viewmodel);
    }
    // Runs the included binding's pending work in this same pass, after its variable has been set
    // above.
    executeBindingsOn(iclEbfollow);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is the back image. Unknown ids do nothing, and so does a tap when no model is set.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            RenMaiListViewModel viewmodel = mViewmodel;
            if ((viewmodel) != (null)) {
                viewmodel.onClickBack();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.titleTv
      flag 1 (0x2L): viewmodel.contentVisible
      flag 2 (0x4L): iclEbfollow
      flag 3 (0x8L): viewmodel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
