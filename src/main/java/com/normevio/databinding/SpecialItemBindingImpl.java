/*
 * Shows viewModel.title and viewModel.description, two ObservableField<String> values, in the two
 * TextViews of item_special. setViewModel and changes to either field set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes those bits, re-reads only the values whose masks
 * match, re-registers listener slots 0 and 1, and sets the text. A title change therefore leaves
 * the description view untouched.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class SpecialItemBindingImpl extends SpecialItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public SpecialItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 is the title TextView and 2 is the description
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SpecialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2: slot 0 watches title and slot 1 watches description.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[0]
        );
    this.llFindItem.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bits 0x1 through 0x8, so every mask in executeBindings matches on the first pass.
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
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.SpecialItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.SpecialItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is the viewModel bit and appears in both masks (0x5 and 0x6), so a new model
        // refreshes both texts.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId is the slot number given to updateRegistration. Slots 0 and 1 only ever
        // hold ObservableField<String> values, which is why these casts hold.
        return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelDescription((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
    // Marks the title bit 0x1 only for a whole-object change (BR._all); any other field id returns
    // false and marks nothing.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescription(android.databinding.ObservableField<String> ViewModelDescription, int fieldId) {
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
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    android.databinding.ObservableField<String> viewModelDescription = null;
    String viewModelDescriptionGet = null;
    com.normevio.viewmodel.SpecialItemViewModel viewModel = mViewModel;

    // 0x5 is the title bit 0x1 plus the viewModel bit 0x4. For example, a title change sets 0x1;
    // 0x1 & 0x5 = 0x1 runs this block, while 0x1 & 0x6 = 0 skips the description block.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        // Re-points slot 0 at the current title field, or clears it when there is none, so a
        // replaced model's field stops triggering rebinds.
        updateRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    // 0x6 is the description bit 0x2 plus the viewModel bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            // read viewModel.description
            viewModelDescription = viewModel.description;
        }
        updateRegistration(1, viewModelDescription);
        if (viewModelDescription != null) {
            // read viewModel.description.get()
            viewModelDescriptionGet = viewModelDescription.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
    }
    // When the model or its field is null, viewModelDescriptionGet stays null, and that null is
    // what setText receives.
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.description
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
