/*
 * Shows the cacheText of one SearchCacheViewModel in the single TextView of item_search_grideview.
 * mDirtyFlags uses three bits: the cacheText observable, the model reference and a full refresh.
 * Any of them makes executeBindings re-read cacheText, re-register its listener and set the text.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.SearchCacheViewModel;

public class SearchGridViewAdapterBindingImpl extends SearchGridViewAdapterBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no includes and no id-only views, so mapBindings just collects the two tagged
    // views into slots 0 and 1.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public SearchGridViewAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchGridViewAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable id, 0, is used, for cacheText.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Keeps this binding on the root view, so a later bind on that view returns the same object.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the only mask used in executeBindings (0x7), so it triggers a full
        // rebind.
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
    if (BR.searchCacheViewModel == variableId) {
      setSearchCacheViewModel((SearchCacheViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchCacheViewModel(@Nullable SearchCacheViewModel SearchCacheViewModel) {
    this.mSearchCacheViewModel = SearchCacheViewModel;
    synchronized(this) {
        // Bit 0x2 also falls inside 0x7, so a new model rewrites the text; with a null model the
        // text becomes null.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.searchCacheViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchCacheViewModelCacheText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object notification (BR._all) sets bit 0x1; any other field id returns false.
   */
  private boolean onChangeSearchCacheViewModelCacheText(ObservableField<String> SearchCacheViewModelCacheText, int fieldId) {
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
    // The mask is copied and cleared under the lock, so changes made during binding set new bits
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> searchCacheViewModelCacheText = null;
    String searchCacheViewModelCacheTextGet = null;
    SearchCacheViewModel searchCacheViewModel = mSearchCacheViewModel;

    // 0x7 covers all three bits, so any dirty state re-reads cacheText. For example, after the
    // constructor the mask is 0x4, and 0x4 & 0x7 = 0x4.
    if ((dirtyFlags & 0x7L) != 0) {
        if (searchCacheViewModel != null) {
            // read searchCacheViewModel.cacheText
            searchCacheViewModelCacheText = searchCacheViewModel.cacheText;
        }
        // Points slot 0 at the cacheText observable of the model now set, or clears it when there
        // is none, so onFieldChange hears that field's changes.
        updateRegistration(0, searchCacheViewModelCacheText);
        if (searchCacheViewModelCacheText != null) {
            // read searchCacheViewModel.cacheText.get()
            searchCacheViewModelCacheTextGet = searchCacheViewModelCacheText.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, searchCacheViewModelCacheTextGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchCacheViewModel.cacheText
      flag 1 (0x2L): searchCacheViewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
