/*
 * Binds one SearchBusinessViewModel onto an item_search_business row. Two TextViews show its name
 * and description, and a click on llBusinessSearch calls its onClickCard. mDirtyFlags holds four
 * bits: one for each observable field, one for the model reference and one for a full refresh.
 * Setters and onFieldChange set these bits under the lock. executeBindings takes and clears them,
 * re-reads only the affected fields and writes them to the views.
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
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.SearchBusinessViewModel;

public class SearchActivityBusinessBindingImpl extends SearchActivityBusinessBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null: the layout has no includes and no id-only views, so mapBindings
    // collects only the three tagged views.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public SearchActivityBusinessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots are 0 for the root LinearLayout, and 1 and 2 for the two TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SearchActivityBusinessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 2 local observable ids: 0 for name and 1 for description.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[0]
        );
    this.llBusinessSearch.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // A full refresh on construction sets the click listener and both texts in the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone passes every mask tested in executeBindings (0x8, 0xd, 0xe), so it replaces
        // any pending bits.
        mDirtyFlags = 0x8L;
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
    if (BR.searchBusinessViewModel == variableId) {
      setSearchBusinessViewModel((SearchBusinessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchBusinessViewModel(@Nullable SearchBusinessViewModel SearchBusinessViewModel) {
    this.mSearchBusinessViewModel = SearchBusinessViewModel;
    synchronized(this) {
        // 0x4 appears in both 0xd and 0xe, so a new model refreshes name and description together.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.searchBusinessViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These ids match the updateRegistration slots in executeBindings; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchBusinessViewModelName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeSearchBusinessViewModelDescription((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchBusinessViewModelName(ObservableField<String> SearchBusinessViewModelName, int fieldId) {
    // Only a whole-object change counts. The description handler below does the same with bit 0x2.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchBusinessViewModelDescription(ObservableField<String> SearchBusinessViewModelDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the mask under the lock lets a change that arrives during binding
    // schedule another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> searchBusinessViewModelName = null;
    String searchBusinessViewModelNameGet = null;
    ObservableField<String> searchBusinessViewModelDescription = null;
    String searchBusinessViewModelDescriptionGet = null;
    SearchBusinessViewModel searchBusinessViewModel = mSearchBusinessViewModel;

    // 0xd = 0x8|0x4|0x1, meaning a full refresh, a new model or a name change. For example, a
    // description-only change leaves the mask at 0x2 and skips this block.
    if ((dirtyFlags & 0xdL) != 0) {
        if (searchBusinessViewModel != null) {
            // read searchBusinessViewModel.name
            searchBusinessViewModelName = searchBusinessViewModel.name;
        }
        // Re-registers slot 0 on the current name field, or clears it when the model or the field
        // is null.
        updateRegistration(0, searchBusinessViewModelName);
        if (searchBusinessViewModelName != null) {
            // read searchBusinessViewModel.name.get()
            searchBusinessViewModelNameGet = searchBusinessViewModelName.get();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        if (searchBusinessViewModel != null) {
            // read searchBusinessViewModel.description
            searchBusinessViewModelDescription = searchBusinessViewModel.description;
        }
        updateRegistration(1, searchBusinessViewModelDescription);
        if (searchBusinessViewModelDescription != null) {
            // read searchBusinessViewModel.description.get()
            searchBusinessViewModelDescriptionGet = searchBusinessViewModelDescription.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1
      this.llBusinessSearch.setOnClickListener(mCallback1);
    }
    // A missing model or name leaves the String null, and the TextView's text is set to null.
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, searchBusinessViewModelNameGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, searchBusinessViewModelDescriptionGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        // Only id 1 exists. The model is read at click time, and nothing happens when none is set.
        case 1: {
            // localize variables for thread safety
            SearchBusinessViewModel searchBusinessViewModel = mSearchBusinessViewModel;
            if ((searchBusinessViewModel) != (null)) {
                searchBusinessViewModel.onClickCard();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchBusinessViewModel.name
      flag 1 (0x2L): searchBusinessViewModel.description
      flag 2 (0x4L): searchBusinessViewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
