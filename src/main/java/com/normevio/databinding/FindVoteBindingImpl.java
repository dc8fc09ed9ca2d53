/*
 * Binds a FindVoteItemViewModel to a row made of a LinearLayout root, an ImageView and a TextView.
 * The model's image string goes through NormevioBindingUtil.loadImage and its title string goes
 * into the TextView. Every change travels through the long mDirtyFlags: setViewModel,
 * invalidateAll and the two observable-field callbacks set bits under the object's lock, and
 * executeBindings takes and clears them, then refreshes only the views whose bits are set. Bit 0x1
 * means image, 0x2 title, 0x4 the model itself and 0x8 a full pass, so mask 0xd covers image and
 * 0xe covers title.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class FindVoteBindingImpl extends FindVoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FindVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 3 tagged views into the array that the private constructor indexes:
    // slot 0 is the root LinearLayout, 1 the ImageView and 2 the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FindVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable fields this binding can watch, matching localFieldId 0 and
    // 1 in onFieldChange and the slots given to updateRegistration.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // The binding tags are cleared once the views are held in fields, since they were only needed
    // for the lookup in mapBindings.
    this.llItemRoot.setTag(null);
    this.ivImage.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xf sets all four bits, so the next executeBindings rereads and reapplies both image and
        // title.
        mDirtyFlags = 0xfL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true while any bit is still waiting for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false so the caller can tell the
    // variable was not taken.
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.FindVoteItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.FindVoteItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is part of both 0xd and 0xe, so a new model, or null, refreshes the image and the
        // title together.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used in updateRegistration: 0 is the image field and 1 the title
    // field.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImage(android.databinding.ObservableField<String> ViewModelImage, int fieldId) {
    // Only a whole-field change (BR._all) marks the image dirty; any other id returns false and
    // schedules nothing.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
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
        dirtyFlags = mDirtyFlags;
        // The flags are cleared inside the lock, so a change flagged after this copy survives for
        // the next pass instead of being lost.
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelImage = null;
    String viewModelImageGet = null;
    android.databinding.ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    com.normevio.viewmodel.FindVoteItemViewModel viewModel = mViewModel;

    // Example: if only the title field changed, the flags are 0x2; 0x2 & 0xd is 0, so the image is
    // skipped, and 0x2 & 0xe is 2, so the title is applied.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.image
            viewModelImage = viewModel.image;
        }
        // Points watch slot 0 at the current image field, which is null when there is no model, so
        // a replaced model's old field is no longer watched.
        updateRegistration(0, viewModelImage);
        if (viewModelImage != null) {
            // read viewModel.image.get()
            viewModelImageGet = viewModelImage.get();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        updateRegistration(1, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.ivImage, viewModelImageGet);
    }
    // With no model the title stays null and setText receives null.
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.image
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
