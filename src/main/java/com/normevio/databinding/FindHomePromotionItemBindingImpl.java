/*
 * Binds the root ImageView of view_find_promotion to a FindHomePromotionItemViewModel.
 * executeBindings loads the view model's image string into the ImageView and attaches one click
 * listener that forwards to onPromotionClick. The view model's image ObservableField is watched
 * through local slot 0. A later set on that field marks bit 0x1 and schedules a new image load
 * without a new view model. Three bits in mDirtyFlags (image, view model, full rebind) decide what
 * each pass redoes, and every update and read of them happens under the instance lock.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;

public class FindHomePromotionItemBindingImpl extends FindHomePromotionItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.ImageView mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;

  public FindHomePromotionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 1 sizes the bindings array for just the root ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FindHomePromotionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 passed up is the number of observable slots, matching slot 0 used for viewModel.image.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.ImageView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, but the image test in executeBindings masks with 0x7. So this one bit
        // triggers both the listener assignment and the image load.
        mDirtyFlags = 0x4L;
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
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.FindHomePromotionItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.FindHomePromotionItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 passes the 0x7 test but not the 0x4 test. For example, 0x2 & 0x7 = 0x2 reloads
        // the image, while 0x2 & 0x4 = 0 skips reattaching the listener.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the view model's image field, is the only registered observable. Any other slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImage(android.databinding.ObservableField<String> ViewModelImage, int fieldId) {
    // Only a whole-object change notification sets bit 0x1 and returns true, which tells the
    // library to schedule a rebind. Other field ids are ignored.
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
    android.databinding.ObservableField<String> viewModelImage = null;
    String viewModelImageGet = null;
    com.normevio.viewmodel.FindHomePromotionItemViewModel viewModel = mViewModel;

    // Any of the three bits means the image may differ, so the field is read again and registered
    // again.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.image
            viewModelImage = viewModel.image;
        }
        // Registering slot 0 with the current field, or with null, moves the listener off any
        // field of an earlier view model. Changes on the old field then stop marking this binding
        // dirty.
        updateRegistration(0, viewModelImage);
        if (viewModelImage != null) {
            // read viewModel.image.get()
            viewModelImageGet = viewModelImage.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView0.setOnClickListener(mCallback1);
    }
    // loadImage receives viewModelImageGet even when it is null, which happens when either the
    // view model or its image field is null.
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.mboundView0, viewModelImageGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // The view model is read at click time, so the latest one gets the click. A null view
            // model means the click is ignored.
            com.normevio.viewmodel.FindHomePromotionItemViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onPromotionClick();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.image
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
