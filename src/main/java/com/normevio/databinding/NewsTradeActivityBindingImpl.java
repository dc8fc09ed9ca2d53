/*
 * Connects a NewsTradeViewModel to the news trade screen: the text color of one TextView, the
 * visibility of the RecyclerView, two click handlers and the included loading layout. A new model,
 * or a change in one of its two ObservableInt fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and reapplies only the
 * views whose bits are set. The included loading binding is invalidated, given the lifecycle owner
 * and executed together with this one, so it is refreshed along with the outer screen.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class NewsTradeActivityBindingImpl extends NewsTradeActivityBinding implements com.normevio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots are mapped. The view at index 3 holds the layout_view_loading include, whose
    // binding is stored at index 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(3,
        new String[] {"layout_view_loading"},
        new int[] {5},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    // vStatusBar has no expression in the layout, so it is found by its id and stored at index 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vStatusBar, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.RelativeLayout mboundView3;
  /**
   * Both listeners are created in the constructor with source ids 1 and 2, which are the cases
   * that _internalCallbackOnClick switches on.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public NewsTradeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NewsTradeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer slots 0 and 1, which executeBindings and
    // onFieldChange use for nextStepColor and contentVisible.
    super(bindingComponent, root, 2
        , (com.normevio.base.databinding.LayoutViewLoadingBinding) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.view.View) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that was used to locate this view during mapping. mboundView1 to mboundView3
    // and rvNewsTrade get the same treatment.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.rvNewsTrade.setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.iclLoading);
    setRootTag(root);
    // listeners
    mCallback1 = new com.normevio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.normevio.generated.callback.OnClickListener(this, 2);
    // Starts with every bit set, so the first executeBindings fills all views and attaches both
    // click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xf sets all four bits. The highest bit guards the click-listener block, so only a full
        // invalidation reattaches the listeners.
        mDirtyFlags = 0xfL;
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
    // Pending work in the included layout counts as well, even when this binding's own flags are
    // clear.
    if (iclLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is ignored and reported as not set by returning false.
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.NewsTradeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.NewsTradeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 makes executeBindings reread both observable fields from the new model and pass
        // the model to the included layout.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same lifecycle owner.
    iclLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids match the updateRegistration calls in executeBindings. An unknown slot reports
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNextStepColor((android.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelContentVisible((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNextStepColor(android.databinding.ObservableInt ViewModelNextStepColor, int fieldId) {
    // Only a notification that carries the _all id marks the color bit. Any other id returns false
    // and leaves the flags alone.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContentVisible(android.databinding.ObservableInt ViewModelContentVisible, int fieldId) {
    // Same rule as for the color, using bit 0x2.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are taken and zeroed inside the lock. A change that arrives during the rest of
        // this pass therefore sets fresh bits and is picked up by the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableInt viewModelNextStepColor = null;
    int viewModelNextStepColorGet = 0;
    android.databinding.ObservableInt viewModelContentVisible = null;
    int viewModelContentVisibleGet = 0;
    com.normevio.viewmodel.NewsTradeViewModel viewModel = mViewModel;

    // 0x5 is the nextStepColor bit plus the viewModel bit, so either a color change or a new model
    // rereads the color. With a null model the color stays 0, which setTextColor applies as fully
    // transparent.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
            // read viewModel.nextStepColor
            viewModelNextStepColor = viewModel.nextStepColor;
        }
        // Moves observer slot 0 onto the current field. Passing null drops the earlier
        // registration, so changes in a replaced model stop reaching this binding.
        updateRegistration(0, viewModelNextStepColor);
        if (viewModelNextStepColor != null) {
            // read viewModel.nextStepColor.get()
            viewModelNextStepColorGet = viewModelNextStepColor.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            // read viewModel.contentVisible
            viewModelContentVisible = viewModel.contentVisible;
        }
        // Slot 1 tracks contentVisible the same way.
        updateRegistration(1, viewModelContentVisible);
        if (viewModelContentVisible != null) {
            // read viewModel.contentVisible.get()
            viewModelContentVisibleGet = viewModelContentVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1
      this.mboundView2.setTextColor(viewModelNextStepColorGet);
    }
    // Example: with a null model the value stays 0, and because View.VISIBLE is 0 the list is
    // shown.
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      this.rvNewsTrade.setVisibility(viewModelContentVisibleGet);
    }
    // Runs only on a full invalidation (bit 0x8), so a new model does not reattach the listeners.
    // Each click reads mViewModel when it happens.
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
    // The included layout gets the model whenever bit 0x4 is set, including when the model is
    // null.
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.iclLoading.setLoadingview(viewModel);
    }
    // Runs the included binding's pending work right after this binding's own updates.
    executeBindingsOn(iclLoading);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 comes from mboundView1 and source 2 from mboundView2, as wired in executeBindings.
    // A click while no model is set does nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            com.normevio.viewmodel.NewsTradeViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            com.normevio.viewmodel.NewsTradeViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickNext();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.nextStepColor
      flag 1 (0x2L): viewModel.contentVisible
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
