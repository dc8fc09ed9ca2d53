/*
 * Binds the hot-article list screen. It shows or hides the refresh layout from the view model's
 * contentVisible value and sends clicks on the back image to onClickBack. It also hands the view
 * model to the included loading layout's binding. Dirty bits are bit 0 for contentVisible, bit 1
 * for the view model and bit 2 for the one-time click wiring. The included binding is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class HotArticleListActivityBindingImpl extends HotArticleListActivityBinding implements com.normevio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six view slots. The view in slot 2 holds the layout_view_loading include, whose binding is
    // placed in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(2,
        new String[] {"layout_view_loading"},
        new int[] {4},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id and goes into slot 5.
    sViewsWithIds.put(R.id.rlRecyclerView, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.RelativeLayout mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public HotArticleListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HotArticleListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only one observable field is registered: contentVisible, in slot 0.
    super(bindingComponent, root, 1
        , (com.normevio.base.databinding.LayoutViewLoadingBinding) bindings[4]
        , (com.normevio.common.view.refresh.NestedRefreshLayout) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.nrlRefresh.setTag(null);
    // Links the included loading binding to this binding, so the two are handled as a pair.
    setContainedBinding(this.iclEbfollow);
    // Stores this binding on the root. The click callback created next carries source id 1, which
    // _internalCallbackOnClick checks for.
    setRootTag(root);
    // listeners
    mCallback1 = new com.normevio.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x7 sets bits 0 to 2. Only invalidateAll sets bit 2, so the back-click listener is
        // attached on the first pass and only again after a full invalidation.
        mDirtyFlags = 0x7L;
    }
    // The included binding is invalidated as well, so it also does a full pass.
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
    // The screen counts as pending while either this binding or the included loading binding still
    // has work.
    if (iclEbfollow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false.
    if (com.normevio.BR.viewmodel == variableId) {
      setViewmodel((com.normevio.viewmodel.HotArticleListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.normevio.viewmodel.HotArticleListViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        // Bit 1 makes the next pass re-read contentVisible and give the new view model to the
        // loading layout.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.normevio.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the included binding, so both follow the same lifecycle.
    iclEbfollow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one used; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelContentVisible((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelContentVisible(android.databinding.ObservableInt ViewmodelContentVisible, int fieldId) {
    // Only BR._all, which ObservableInt sends on a new value, marks contentVisible dirty.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a change during this pass queues another
    // one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableInt viewmodelContentVisible = null;
    int viewmodelContentVisibleGet = 0;
    com.normevio.viewmodel.HotArticleListViewModel viewmodel = mViewmodel;

    // 0x3 is contentVisible (0x1) plus the view model (0x2). It re-registers slot 0 on the current
    // observable, or clears it when the view model is null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewmodel != null) {
            // read viewmodel.contentVisible
            viewmodelContentVisible = viewmodel.contentVisible;
        }
        updateRegistration(0, viewmodelContentVisible);
        if (viewmodelContentVisible != null) {
            // read viewmodel.contentVisible.get()
            viewmodelContentVisibleGet = viewmodelContentVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      this.nrlRefresh.setVisibility(viewmodelContentVisibleGet);
    }
    // Bit 0x4 is set only by invalidateAll, so a change to contentVisible alone does not attach
    // the listener again.
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // The loading layout gets the view model only when the view model itself changes, not when
    // contentVisible changes.
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.iclEbfollow.setLoadingview(viewmodel);
    }
    // Runs the included binding's pending work after this binding has set its variable, so it
    // binds with the current view model.
    executeBindingsOn(iclEbfollow);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source id 1 is the back-image callback made in the constructor; any other id does nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            com.normevio.viewmodel.HotArticleListViewModel viewmodel = mViewmodel;
            // The view model is read at click time, and a click while it is null is ignored.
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
      flag 0 (0x1L): viewmodel.contentVisible
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
