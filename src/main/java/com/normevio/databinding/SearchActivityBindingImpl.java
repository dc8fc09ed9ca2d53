/*
 * Copies state from a SearchViewModel onto the activity_search views and sends three clicks back
 * to that model. A long bit mask, mDirtyFlags, records which values need rebinding. Its bits cover
 * the model's four observables, the included loading binding, the model reference itself and a
 * full refresh. Setters and onFieldChange set bits under the object lock and request a rebind.
 * executeBindings later takes and clears the mask, re-reads only the affected values, re-registers
 * the observables it read and pushes the values to the views. The included loading binding is
 * invalidated, bound and given the lifecycle owner together with this one.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.SearchViewModel;

public class SearchActivityBindingImpl extends SearchActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The 17 slots cover every view the layout tags. Slot 4 (the FrameLayout llSearch) holds an
    // include of layout_view_loading, and that include's binding lands in slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(4,
        new String[] {"layout_view_loading"},
        new int[] {9},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    // Views that have only ids and no expressions go to slots 10–16, so the base class can expose
    // them as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvCacheSearch, 10);
    sViewsWithIds.put(R.id.rvEbNumber, 11);
    sViewsWithIds.put(R.id.rvSearch, 12);
    sViewsWithIds.put(R.id.rvTag, 13);
    sViewsWithIds.put(R.id.rvZiXun, 14);
    sViewsWithIds.put(R.id.tgSearchTag, 15);
    sViewsWithIds.put(R.id.vStatusBar, 16);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final NestedScrollView mboundView5;
  @NonNull
  private final LinearLayout mboundView6;
  @NonNull
  private final ImageView mboundView7;
  /**
   * These click listeners are created once in the constructor with ids 1, 2 and 3. Each id selects
   * one case in _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  public SearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the 17-slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of local observable ids, 0–4, that onFieldChange dispatches on.
    super(bindingComponent, root, 5
        , (EditText) bindings[8]
        , (FrameLayout) bindings[4]
        , (RecyclerView) bindings[10]
        , (RecyclerView) bindings[11]
        , (LoadRecyclerView) bindings[12]
        , (RecyclerView) bindings[13]
        , (RecyclerView) bindings[14]
        , (TagFlowLayout) bindings[15]
        , (View) bindings[16]
        , (LayoutViewLoadingBinding) bindings[9]
        );
    // The binding markers on these views are cleared now that each view has been resolved to a
    // field.
    this.etSearch.setTag(null);
    this.llSearch.setTag(null);
    // Registers the included loading binding as a child of this one.
    setContainedBinding(this.viewLoading);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (NestedScrollView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on the
    // same view finds it.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    // Marks everything dirty so the first pass binds every view, including the click listeners,
    // which only bit 0x40 attaches.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is replaced rather than ORed. 0x40 alone satisfies every mask tested in
        // executeBindings (0x40, 0x60, 0x61, 0x62, 0x64, 0x68), so any partial bits already
        // pending add nothing.
        mDirtyFlags = 0x40L;
    }
    viewLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included loading binding can have work pending even when this mask is zero, so it is
    // checked as well.
    if (viewLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // searchViewModel is the only variable here. Any other id returns false, so the caller knows
    // the value was not applied.
    if (BR.searchViewModel == variableId) {
      setSearchViewModel((SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
    this.mSearchViewModel = SearchViewModel;
    synchronized(this) {
        // Bit 0x20 is in every model-dependent mask (0x60 to 0x68). Swapping the model therefore
        // re-reads all four observables and hands the new model to the loading view.
        mDirtyFlags |= 0x20L;
    }
    // Observers of this binding's bindable searchViewModel property are told before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.searchViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same owner, so it observes under the same lifecycle as this
    // binding.
    viewLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // For ids 0–3, localFieldId is the slot passed to updateRegistration in executeBindings, one
    // for each model observable; id 4 is the included loading binding.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchViewModelIvDeleteSearchVisible((ObservableInt) object, fieldId);
      case 1 :
        return onChangeSearchViewModelSearchInitVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeSearchViewModelLlCacheSearchVisible((ObservableInt) object, fieldId);
      case 3 :
        return onChangeSearchViewModelSearchDefault((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewLoading((LayoutViewLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchViewModelIvDeleteSearchVisible(ObservableInt SearchViewModelIvDeleteSearchVisible, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false and sets
    // nothing. The handlers below follow the same pattern, each with its own bit.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchViewModelSearchInitVisible(ObservableInt SearchViewModelSearchInitVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchViewModelLlCacheSearchVisible(ObservableInt SearchViewModelLlCacheSearchVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchViewModelSearchDefault(ObservableField<String> SearchViewModelSearchDefault, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewLoading(LayoutViewLoadingBinding ViewLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed under the lock. A change that arrives while views are being
    // updated then sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These defaults apply when the model or an observable is null: visibility 0, which equals
    // View.VISIBLE, and a null hint.
    ObservableInt searchViewModelIvDeleteSearchVisible = null;
    int searchViewModelIvDeleteSearchVisibleGet = 0;
    ObservableInt searchViewModelSearchInitVisible = null;
    int searchViewModelSearchInitVisibleGet = 0;
    ObservableInt searchViewModelLlCacheSearchVisible = null;
    int searchViewModelLlCacheSearchVisibleGet = 0;
    ObservableField<String> searchViewModelSearchDefault = null;
    String searchViewModelSearchDefaultGet = null;
    SearchViewModel searchViewModel = mSearchViewModel;

    // 0x61 means a full refresh, a new model, or a change to ivDeleteSearchVisible. For example,
    // after setSearchViewModel the mask holds 0x20; 0x20 & 0x61 is non-zero, so this block runs.
    if ((dirtyFlags & 0x61L) != 0) {
        if (searchViewModel != null) {
            // read searchViewModel.ivDeleteSearchVisible
            searchViewModelIvDeleteSearchVisible = searchViewModel.ivDeleteSearchVisible;
        }
        // Registration runs even when the value is null. Slot 0 is pointed at whichever
        // ObservableInt the current model holds, or cleared when there is none.
        updateRegistration(0, searchViewModelIvDeleteSearchVisible);
        if (searchViewModelIvDeleteSearchVisible != null) {
            // read searchViewModel.ivDeleteSearchVisible.get()
            searchViewModelIvDeleteSearchVisibleGet = searchViewModelIvDeleteSearchVisible.get();
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {
        if (searchViewModel != null) {
            // read searchViewModel.searchInitVisible
            searchViewModelSearchInitVisible = searchViewModel.searchInitVisible;
        }
        updateRegistration(1, searchViewModelSearchInitVisible);
        if (searchViewModelSearchInitVisible != null) {
            // read searchViewModel.searchInitVisible.get()
            searchViewModelSearchInitVisibleGet = searchViewModelSearchInitVisible.get();
        }
    }
    if ((dirtyFlags & 0x64L) != 0) {
        if (searchViewModel != null) {
            // read searchViewModel.llCacheSearchVisible
            searchViewModelLlCacheSearchVisible = searchViewModel.llCacheSearchVisible;
        }
        updateRegistration(2, searchViewModelLlCacheSearchVisible);
        if (searchViewModelLlCacheSearchVisible != null) {
            // read searchViewModel.llCacheSearchVisible.get()
            searchViewModelLlCacheSearchVisibleGet = searchViewModelLlCacheSearchVisible.get();
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        if (searchViewModel != null) {
            // read searchViewModel.searchDefault
            searchViewModelSearchDefault = searchViewModel.searchDefault;
        }
        updateRegistration(3, searchViewModelSearchDefault);
        if (searchViewModelSearchDefault != null) {
            // read searchViewModel.searchDefault.get()
            searchViewModelSearchDefaultGet = searchViewModelSearchDefault.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x60L) != 0) {
      // api target 1
      this.mboundView1.setVisibility(searchViewModel != null ? View.VISIBLE : View.GONE);
    }
    // The ObservableInt value goes straight to setVisibility, so the model must hold one of the
    // View visibility constants.
    if ((dirtyFlags & 0x61L) != 0) {
      // api target 1
      this.mboundView2.setVisibility(searchViewModelIvDeleteSearchVisibleGet);
    }
    // Listeners are attached only on a full refresh (0x40). They never need rebinding, because
    // each one looks up the current model when the click happens.
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.mboundView2.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.mboundView3.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // api target 1
      this.mboundView5.setVisibility(searchViewModelSearchInitVisibleGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // api target 1
      this.mboundView6.setVisibility(searchViewModelLlCacheSearchVisibleGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.mboundView7.setOnClickListener(mCallback3);
    }
    // With no model or no searchDefault value, the hint is set to null, which clears it.
    if ((dirtyFlags & 0x68L) != 0) {
      // api target 1
      this.etSearch.setHint(searchViewModelSearchDefaultGet);
    }
    // The loading layout is handed the same model, null included, on a full refresh or a model
    // swap.
    if ((dirtyFlags & 0x60L) != 0) {
      // api target 1
      this.viewLoading.setLoadingview(searchViewModel);
    }
    // Runs the included layout's pending bindings in this same pass, after setLoadingview has
    // given it the model.
    executeBindingsOn(viewLoading);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is the id given to each OnClickListener in the constructor: 1 for mboundView2, 2
    // for mboundView3, 3 for mboundView7.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            SearchViewModel searchViewModel = mSearchViewModel;
            // A click while no model is set is ignored.
            if ((searchViewModel) != (null)) {
                searchViewModel.onClickDelete();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            SearchViewModel searchViewModel = mSearchViewModel;
            if ((searchViewModel) != (null)) {
                searchViewModel.onClickCancle();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            SearchViewModel searchViewModel = mSearchViewModel;
            if ((searchViewModel) != (null)) {
                searchViewModel.onClickClearCache();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchViewModel.ivDeleteSearchVisible
      flag 1 (0x2L): searchViewModel.searchInitVisible
      flag 2 (0x4L): searchViewModel.llCacheSearchVisible
      flag 3 (0x8L): searchViewModel.searchDefault
      flag 4 (0x10L): viewLoading
      flag 5 (0x20L): searchViewModel
      flag 6 (0x40L): null
  flag mapping end*/
  //end
}
