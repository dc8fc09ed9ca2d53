/*
 * Pushes a FindHotItemViewModel's rank, title and image into the item_find_hot views and repaints
 * them when those observable fields change. Each source has a bit in one dirty mask guarded by
 * this: 0x1 rank, 0x2 title, 0x4 image, 0x8 the view model itself and 0x10 a full pass. Field
 * listeners and setViewModel OR in bits and ask for a rebind. executeBindings then takes the mask,
 * re-reads and re-registers only the fields whose bits are set, and writes the matching views.
 * Replacing the view model touches all three fields, while a single field change redraws one view.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class FindHotItemBindingImpl extends FindHotItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FindHotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4-slot array holds viewRoot at 0, tvRank at 1, tvTitle at 2 and ivImage at 3, the order
    // the constructor casts them in.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FindHotItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are three watched fields; ids 0, 1 and 2 are rank, title and image in both
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.viewRoot.setTag(null);
    this.tvRank.setTag(null);
    this.tvTitle.setTag(null);
    this.ivImage.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1f sets all five bits, so every branch of executeBindings runs on the first pass.
        mDirtyFlags = 0x1fL;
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
      setViewModel((com.normevio.viewmodel.FindHotItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.FindHotItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 overlaps every test mask (0x9, 0xa and 0xc), so a new view model refreshes all three
        // views.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when a registered field changes; returning true marks the binding as needing a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRank((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRank(android.databinding.ObservableField<String> ViewModelRank, int fieldId) {
    // Only a whole-value change (BR._all) counts; any other field id is ignored and returns false.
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
  private boolean onChangeViewModelImage(android.databinding.ObservableField<String> ViewModelImage, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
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
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelRank = null;
    String viewModelRankGet = null;
    android.databinding.ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    android.databinding.ObservableField<String> viewModelImage = null;
    String viewModelImageGet = null;
    com.normevio.viewmodel.FindHotItemViewModel viewModel = mViewModel;

    // 0x9 is the rank bit or the view-model bit. For example, a title-only change leaves the mask
    // at 0x2, which fails this test, so rank is skipped.
    if ((dirtyFlags & 0x9L) != 0) {
        if (viewModel != null) {
            // read viewModel.rank
            viewModelRank = viewModel.rank;
        }
        // Moves the observation for slot 0 to the current rank field, or drops it when that field
        // is null, so a replaced view model's field stops dirtying this binding.
        updateRegistration(0, viewModelRank);
        // With no view model or no rank field, the text is set to null.
        if (viewModelRank != null) {
            // read viewModel.rank.get()
            viewModelRankGet = viewModelRank.get();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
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
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
            // read viewModel.image
            viewModelImage = viewModel.image;
        }
        updateRegistration(2, viewModelImage);
        if (viewModelImage != null) {
            // read viewModel.image.get()
            viewModelImageGet = viewModelImage.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRank, viewModelRankGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
    }
    // loadImage receives null when the view model or its image field is missing.
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.ivImage, viewModelImageGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.rank
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel.image
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
