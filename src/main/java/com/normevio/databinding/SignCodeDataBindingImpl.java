/*
 * Binds the sign-code screen to a SignCodeViewModel and drives an included loading layout as a
 * child binding. The view model's contentVisible ObservableInt sets the banner's visibility, the
 * view model itself goes to the child through setLoadingview, and the image in slot 1 calls
 * onClickBack. Invalidation, pending checks, the lifecycle owner and execution all pass on to the
 * child, so parent and child refresh together.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.common.banner.BGABanner;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.SignCodeViewModel;

public class SignCodeDataBindingImpl extends SignCodeDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots. The RelativeLayout in slot 2 holds the include of layout_view_loading,
    // and the included binding is stored in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(2,
        new String[] {"layout_view_loading"},
        new int[] {4},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvBtnSave, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final RelativeLayout mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public SignCodeDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SignCodeDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, 0, for contentVisible; slots 4, 5 and 3 become iclEbfollow, tvBtnSave
    // and xBanner.
    super(bindingComponent, root, 1
        , (LayoutViewLoadingBinding) bindings[4]
        , (TextView) bindings[5]
        , (BGABanner) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.xBanner.setTag(null);
    // Makes this binding the container of the included one, so a rebind the child requests is
    // scheduled through this binding.
    setContainedBinding(this.iclEbfollow);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x7L;
    }
    // The child is invalidated too, so a full refresh also redraws the loading layout.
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
    // Work still pending in the child counts as pending for the whole screen.
    if (iclEbfollow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SignCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SignCodeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so both bindings observe under one lifecycle.
    iclEbfollow.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContentVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContentVisible(ObservableInt ViewModelContentVisible, int fieldId) {
    if (fieldId == BR._all) {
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
    ObservableInt viewModelContentVisible = null;
    int viewModelContentVisibleGet = 0;
    SignCodeViewModel viewModel = mViewModel;

    // 0x3 is contentVisible (0x1) or view model (0x2). With no view model or no field, the value
    // stays 0, which is View.VISIBLE, so the banner shows.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.contentVisible
            viewModelContentVisible = viewModel.contentVisible;
        }
        updateRegistration(0, viewModelContentVisible);
        if (viewModelContentVisible != null) {
            // read viewModel.contentVisible.get()
            viewModelContentVisibleGet = viewModelContentVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      this.xBanner.setVisibility(viewModelContentVisibleGet);
    }
    // Only invalidateAll sets bit 0x4 (as part of 0x7), so the back listener is attached on the
    // first bind or after a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // The view model goes to the loading layout only when bit 0x2 is set, by setViewModel or
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.iclEbfollow.setLoadingview(viewModel);
    }
    // Runs the child's pending bindings after the parent's, so the view model passed above takes
    // effect in this same pass.
    executeBindingsOn(iclEbfollow);
  }
  /**
   * sourceId is ignored because mCallback1 is the only click listener here; with no view model, a
   * click does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    SignCodeViewModel viewModel = mViewModel;
    if ((viewModel) != (null)) {
        viewModel.onClickBack();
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
