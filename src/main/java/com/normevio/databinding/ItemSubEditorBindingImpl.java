/*
 * Binds one view model to a FrameLayout whose TextView shows the model's name as text and its
 * selected flag as selected state. A 64-bit dirty-flag word, guarded by synchronizing on the
 * binding, records what changed. setViewModel, the two observable-change handlers and
 * invalidateAll set bits; executeBindings takes and clears them, then pushes only the values whose
 * masks match. Each pass re-registers observers on the model's name and selected fields, so their
 * later changes come back through onFieldChange.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class ItemSubEditorBindingImpl extends ItemSubEditorBinding {

  /**
   * Both tables are null: the layout has no included layouts and no views located by ID, so
   * mapBindings finds every bound view through its tag.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemSubEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemSubEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one per watched observable: field 0 is the name and field 1 the selected
    // flag, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[0]
        );
    this.rootView.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xf sets all four mapped flags, so both masks in executeBindings (0x5 and 0x6) match on
        // the next pass.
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
      setViewModel((com.normevio.viewmodel.ItemSubEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.ItemSubEditorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 is in both masks, 0x5 and 0x6, so a new model, or null, refreshes the text and
        // the selected state together.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelSelected((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
    // Only a whole-object change, the kind an ObservableField raises on set, marks the name dirty;
    // any other property id returns false and schedules nothing.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelected(android.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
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
        // Taking and clearing the flags in one locked step means a change that lands during this
        // pass sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelName = null;
    String viewModelNameGet = null;
    android.databinding.ObservableBoolean viewModelSelected = null;
    boolean viewModelSelectedGet = false;
    com.normevio.viewmodel.ItemSubEditorViewModel viewModel = mViewModel;

    // Worked case: a name change sets 0x1, and 0x1 & 0x5 is nonzero while 0x1 & 0x6 is zero, so
    // only the text is rebound.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
            // read viewModel.name
            viewModelName = viewModel.name;
        }
        // Points local field 0 at the current model's name field, so onChangeViewModelName hears
        // its later changes; with a null model nothing is watched and the text becomes null.
        updateRegistration(0, viewModelName);
        if (viewModelName != null) {
            // read viewModel.name.get()
            viewModelNameGet = viewModelName.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            // read viewModel.selected
            viewModelSelected = viewModel.selected;
        }
        updateRegistration(1, viewModelSelected);
        if (viewModelSelected != null) {
            // read viewModel.selected.get()
            viewModelSelectedGet = viewModelSelected.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      this.mboundView1.setSelected(viewModelSelectedGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.name
      flag 1 (0x2L): viewModel.selected
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
