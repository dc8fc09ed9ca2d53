/*
 * Binds activity_main: it maps the layout's views into fields and tracks one dirty bit for the
 * main view model and one for the initial pass. Setting the view model sets its bit and schedules
 * a rebind. executeBindings then copies and clears the bits, but it writes to no view. No
 * observable fields are watched, so onFieldChange never triggers work.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class MainActivityBindingImpl extends MainActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the array that mapBindings fills. Slot 0 is the root, 1 the content
    // frame and 2 the tab strip, which is why the array size passed below is 3.
    sViewsWithIds.put(R.id.flMainContent, 1);
    sViewsWithIds.put(R.id.mainTabs, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        );
    // The binding tag is cleared first, and then setRootTag stores this binding on the root view,
    // so the two steps must stay in this order.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit for the pass that depends on no variable. Assigning it, rather than
        // OR-ing it in, replaces whatever bits were pending, including the initial all-ones value.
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
    if (com.normevio.BR.mainViewModel == variableId) {
      setMainViewModel((com.normevio.viewmodel.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainViewModel(@Nullable com.normevio.viewmodel.MainViewModel MainViewModel) {
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
        // Bit 0 (0x1) marks the view model as changed; it is the only bit this setter touches.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.normevio.BR.mainViewModel);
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
    // The flags are copied and zeroed under the lock, so a setter that runs during the pass marks
    // fresh bits and queues another rebind rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.normevio.viewmodel.MainViewModel mainViewModel = mMainViewModel;

    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mainViewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
