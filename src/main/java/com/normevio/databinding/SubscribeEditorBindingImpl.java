/*
 * Binds the subscribe editor screen to a SubscribeEditorViewModel. The visibility of an inner
 * LinearLayout follows the model's contentVisible ObservableInt, clicks on the ImageView call
 * onClickBack, and the model is handed to the included loading layout's binding. Bits in
 * mDirtyFlags record what changed; executeBindings consumes them, updates the affected views and
 * then runs the included binding in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to iclLoading so the nested layout stays in step with this one.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class SubscribeEditorBindingImpl extends SubscribeEditorBinding implements com.normevio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 7 slots in all. The RelativeLayout at index 2 contains the included
    // layout_view_loading, whose binding goes in slot 4. The views with ids recyclerView and
    // flSubEditor take slots 5 and 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(2,
        new String[] {"layout_view_loading"},
        new int[] {4},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.flSubEditor, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.RelativeLayout mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;

  public SubscribeEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 7 must match the IncludedLayouts size and the highest index used, which is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SubscribeEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: slot 0 is viewModel.contentVisible. Slots 6, 4 and 5 of the array become
    // the public fields declared in the parent class.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[6]
        , (com.normevio.base.databinding.LayoutViewLoadingBinding) bindings[4]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Registers iclLoading as a child binding of this one.
    setContainedBinding(this.iclLoading);
    setRootTag(root);
    // listeners
    mCallback1 = new com.normevio.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x7 sets all three bits, so every block in executeBindings runs. The included binding is
        // invalidated as well.
        mDirtyFlags = 0x7L;
    }
    iclLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending rebind in the included layout also counts as pending for this binding.
    if (iclLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.SubscribeEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.SubscribeEditorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 is the model bit. It is part of mask 0x3, so the visibility is re-read, and it alone
        // triggers setLoadingview.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner gives the included binding the same lifecycle owner as this one.
    iclLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is observed. Any other slot returns false and causes no rebind.
        return onChangeViewModelContentVisible((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContentVisible(android.databinding.ObservableInt ViewModelContentVisible, int fieldId) {
    // ObservableInt.set reports BR._all, so only that id marks contentVisible dirty.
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableInt viewModelContentVisible = null;
    int viewModelContentVisibleGet = 0;
    com.normevio.viewmodel.SubscribeEditorViewModel viewModel = mViewModel;

    // 0x3 is contentVisible (0x1) plus the model (0x2). Both invalidateAll's 0x7 and
    // setViewModel's 0x2 reach this block.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.contentVisible
            viewModelContentVisible = viewModel.contentVisible;
        }
        // Re-registering moves slot 0 to the current model's field, or detaches it when the model
        // is null.
        updateRegistration(0, viewModelContentVisible);
        // With no model or field the value stays 0, which is View.VISIBLE, so the content shows.
        if (viewModelContentVisible != null) {
            // read viewModel.contentVisible.get()
            viewModelContentVisibleGet = viewModelContentVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      this.mboundView3.setVisibility(viewModelContentVisibleGet);
    }
    // Only invalidateAll sets 0x4, so the listener is attached on the first pass and on full
    // invalidations. It reads mViewModel when clicked, so a model change needs no re-attach.
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // Passes the whole model to the included layout's variable whenever the model changes or
    // everything is invalidated.
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.iclLoading.setLoadingview(viewModel);
    }
    // Runs the included binding's pending work in this same pass, after its variable has been set.
    executeBindingsOn(iclLoading);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // The model is read once into a local, so a concurrent setViewModel cannot swap it between the
    // null check and the call. A click with no model does nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            com.normevio.viewmodel.SubscribeEditorViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.contentVisible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
