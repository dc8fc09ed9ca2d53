/*
 * Keeps an item view in step with a NormevioNumberItemViewModel: the title string goes to tvTitle,
 * and the image string goes to NormevioBindingUtil.loadImage for ivImage. There are no click
 * callbacks. A new model, or a change to either ObservableField, sets its bit in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears the flags under the lock and updates
 * only the views whose masks match. A new model therefore redraws both views, while a title change
 * touches only the title.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class NormevioNumberAdapterBindingImpl extends NormevioNumberAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // tgArticleTag has no expression, so it is found by its id and placed at index 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tgArticleTag, 3);
  }

  public NormevioNumberAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NormevioNumberAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observer slots: 0 for title and 1 for image.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (com.normevio.common.view.flowlayout.TagFlowLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that were used to locate the bound views.
    this.newItem.setTag(null);
    this.tvTitle.setTag(null);
    this.ivImage.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xf sets all four bits. Both masks include bit 0x8, so a full invalidation redraws the
        // title and the image.
        mDirtyFlags = 0xfL;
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
    if (com.normevio.BR.itemViewModel == variableId) {
      setItemViewModel((com.normevio.viewmodel.NormevioNumberItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable com.normevio.viewmodel.NormevioNumberItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
        // Bit 0x4 is part of both masks, so a new model rereads title and image and moves both
        // observers.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.normevio.BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids match the updateRegistration calls. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeItemViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelTitle(android.databinding.ObservableField<String> ItemViewModelTitle, int fieldId) {
    // Only the _all id marks the title bit. Any other id leaves the flags alone and returns false.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelImage(android.databinding.ObservableField<String> ItemViewModelImage, int fieldId) {
    // Same rule for the image, using bit 0x2.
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
        // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> itemViewModelTitle = null;
    String itemViewModelTitleGet = null;
    android.databinding.ObservableField<String> itemViewModelImage = null;
    String itemViewModelImageGet = null;
    com.normevio.viewmodel.NormevioNumberItemViewModel itemViewModel = mItemViewModel;

    // 0xd is title, model and full invalidation (0x1 + 0x4 + 0x8). Example: if only the title
    // changed, the flags are 0x1, so this block runs and the 0xe image block does not.
    if ((dirtyFlags & 0xdL) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.title
            itemViewModelTitle = itemViewModel.title;
        }
        // Slot 0 follows the current title field. Passing null drops the earlier registration, so
        // a replaced model no longer triggers rebinds.
        updateRegistration(0, itemViewModelTitle);
        if (itemViewModelTitle != null) {
            // read itemViewModel.title.get()
            itemViewModelTitleGet = itemViewModelTitle.get();
        }
    }
    // 0xe is image, model and full invalidation (0x2 + 0x4 + 0x8).
    if ((dirtyFlags & 0xeL) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.image
            itemViewModelImage = itemViewModel.image;
        }
        updateRegistration(1, itemViewModelImage);
        if (itemViewModelImage != null) {
            // read itemViewModel.image.get()
            itemViewModelImageGet = itemViewModelImage.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemViewModelTitleGet);
    }
    // With a null model or a null image field, loadImage receives null.
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.ivImage, itemViewModelImageGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel.title
      flag 1 (0x2L): itemViewModel.image
      flag 2 (0x4L): itemViewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
