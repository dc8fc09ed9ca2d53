/*
 * Copies a FindRenMaiItemViewModel's image, name, description and count into the item_find_ren_mai
 * views and redraws them when those observable fields change. One dirty mask guarded by this holds
 * a bit per source: 0x1 image, 0x2 name, 0x4 description, 0x8 count, 0x10 the view model and 0x20
 * a full pass. setViewModel and the field listeners OR in bits and ask for a rebind.
 * executeBindings swaps the mask for zero, then re-reads, re-registers and writes only the parts
 * whose bits are set. A new view model refreshes all four views, while one field change refreshes
 * only its own view.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class FindRenMaiBindingImpl extends FindRenMaiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FindRenMaiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5-slot array holds llItemRoot at 0, ivImage at 1, tvName at 2, tvDescription at 3 and
    // tvCount at 4, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FindRenMaiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are four watched fields, with ids 0 to 3 for image, name, description and count in
    // both updateRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.llItemRoot.setTag(null);
    this.ivImage.setTag(null);
    this.tvName.setTag(null);
    this.tvDescription.setTag(null);
    this.tvCount.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x3f sets all six bits, so the first pass reads and writes every view.
        mDirtyFlags = 0x3fL;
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
      setViewModel((com.normevio.viewmodel.FindRenMaiItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.FindRenMaiItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x10 is part of every test mask (0x11, 0x12, 0x14 and 0x18), so a new view model reaches
        // all four views.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; an unknown slot falls through and
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelDescription((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelCount((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImage(android.databinding.ObservableField<String> ViewModelImage, int fieldId) {
    // Only a whole-value notification (BR._all) sets the image bit; other field ids are ignored.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescription(android.databinding.ObservableField<String> ViewModelDescription, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCount(android.databinding.ObservableField<String> ViewModelCount, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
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
        dirtyFlags = mDirtyFlags;
        // Clearing the mask inside the lock means a field change during this pass sets a fresh bit
        // for the next pass instead of being lost.
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelImage = null;
    String viewModelImageGet = null;
    android.databinding.ObservableField<String> viewModelName = null;
    String viewModelNameGet = null;
    android.databinding.ObservableField<String> viewModelDescription = null;
    String viewModelDescriptionGet = null;
    android.databinding.ObservableField<String> viewModelCount = null;
    String viewModelCountGet = null;
    com.normevio.viewmodel.FindRenMaiItemViewModel viewModel = mViewModel;

    // 0x11 matches the image bit or the view-model bit. For example, a count-only change leaves
    // the mask at 0x8, so this test fails and the image is not reloaded.
    if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
            // read viewModel.image
            viewModelImage = viewModel.image;
        }
        // Points slot 0 at the current image field, or clears it when there is none, so the fields
        // of a replaced view model no longer dirty this binding.
        updateRegistration(0, viewModelImage);
        if (viewModelImage != null) {
            // read viewModel.image.get()
            viewModelImageGet = viewModelImage.get();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
        if (viewModel != null) {
            // read viewModel.name
            viewModelName = viewModel.name;
        }
        updateRegistration(1, viewModelName);
        if (viewModelName != null) {
            // read viewModel.name.get()
            viewModelNameGet = viewModelName.get();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        if (viewModel != null) {
            // read viewModel.description
            viewModelDescription = viewModel.description;
        }
        updateRegistration(2, viewModelDescription);
        if (viewModelDescription != null) {
            // read viewModel.description.get()
            viewModelDescriptionGet = viewModelDescription.get();
        }
    }
    // 0x18 is the count bit or the view-model bit; a name-only change (0x2) skips this block.
    if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
            // read viewModel.count
            viewModelCount = viewModel.count;
        }
        updateRegistration(3, viewModelCount);
        // With no view model or no count field, the count text becomes null.
        if (viewModelCount != null) {
            // read viewModel.count.get()
            viewModelCountGet = viewModelCount.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.ivImage, viewModelImageGet);
    }
    // Each write uses the same mask as its read, so a view is set only when its value was just
    // recomputed.
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelCountGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.image
      flag 1 (0x2L): viewModel.name
      flag 2 (0x4L): viewModel.description
      flag 3 (0x8L): viewModel.count
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
