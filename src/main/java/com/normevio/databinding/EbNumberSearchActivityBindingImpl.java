/*
 * Implements the search screen binding. Two ObservableInt values from the view model drive the
 * visibility of mboundView1 and mboundView4, three views get click listeners that call the view
 * model, and the view model is passed to the included loading binding. Views with only an id reach
 * the public fields through sViewsWithIds. Changes set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings snapshots and clears the bits and
 * writes only the views whose masks match.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.SearchEbNumberViewModel;

public class EbNumberSearchActivityBindingImpl extends EbNumberSearchActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for 11 slots. llSearch, in slot 3, includes layout_view_loading, whose binding lands
    // in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(3,
        new String[] {"layout_view_loading"},
        new int[] {6},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    // Maps views that have an id but no expression to slots 7 to 10, which become etSearch,
    // rvCacheSearch, rvSearch and vStatusBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etSearch, 7);
    sViewsWithIds.put(R.id.rvCacheSearch, 8);
    sViewsWithIds.put(R.id.rvSearch, 9);
    sViewsWithIds.put(R.id.vStatusBar, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView4;
  @NonNull
  private final ImageView mboundView5;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  public EbNumberSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 11 slots: 0 to 5 are tagged views (3 is llSearch), 6 is the included
    // binding, and 7 to 10 are the id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EbNumberSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: 0 is ivDeleteSearchVisible, 1 is llCacheSearchVisible and 2 is the
    // included binding, matching onFieldChange.
    super(bindingComponent, root, 3
        , (EditText) bindings[7]
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[8]
        , (LoadRecyclerView) bindings[9]
        , (View) bindings[10]
        , (LayoutViewLoadingBinding) bindings[6]
        );
    // llSearch carries a binding tag because it holds the include, so its tag is cleared like
    // those of the private views.
    this.llSearch.setTag(null);
    // Makes the included binding a child of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.viewLoading);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Source ids 1 to 3 are the cases of _internalCallbackOnClick.
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 4 (0x10) alone. Every mask in executeBindings contains 0x10, and the three
        // listeners are attached only under it, so they are set once per full invalidation.
        mDirtyFlags = 0x10L;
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
    // Pending work in the included binding also counts, because executeBindings runs it.
    if (viewLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.searchViewModel == variableId) {
      setSearchViewModel((SearchEbNumberViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchViewModel(@Nullable SearchEbNumberViewModel SearchViewModel) {
    this.mSearchViewModel = SearchViewModel;
    synchronized(this) {
        // Bit 3 (0x8) is in masks 0x19, 0x1a and 0x18. A new view model therefore re-reads both
        // visibility fields and reaches the loading binding, while the listeners stay attached;
        // the callbacks read mSearchViewModel when clicked.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.searchViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchViewModelIvDeleteSearchVisible((ObservableInt) object, fieldId);
      case 1 :
        return onChangeSearchViewModelLlCacheSearchVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewLoading((LayoutViewLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchViewModelIvDeleteSearchVisible(ObservableInt SearchViewModelIvDeleteSearchVisible, int fieldId) {
    // For example, setting ivDeleteSearchVisible sets 0x1. In the next pass 0x1 & 0x19 is nonzero
    // but 0x1 & 0x1a is 0, so only mboundView1's visibility is rewritten.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchViewModelLlCacheSearchVisible(ObservableInt SearchViewModelLlCacheSearchVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewLoading(LayoutViewLoadingBinding ViewLoading, int fieldId) {
    // Bit 2 (0x4) gates no write in executeBindings, but it still schedules a pass that reaches
    // the included binding through executeBindingsOn.
    if (fieldId == BR._all) {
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
    // Snapshot and clear under the lock, so changes made while views are written are kept for the
    // next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableInt searchViewModelIvDeleteSearchVisible = null;
    int searchViewModelIvDeleteSearchVisibleGet = 0;
    ObservableInt searchViewModelLlCacheSearchVisible = null;
    int searchViewModelLlCacheSearchVisibleGet = 0;
    SearchEbNumberViewModel searchViewModel = mSearchViewModel;

    if ((dirtyFlags & 0x19L) != 0) {
        if (searchViewModel != null) {
            // read searchViewModel.ivDeleteSearchVisible
            searchViewModelIvDeleteSearchVisible = searchViewModel.ivDeleteSearchVisible;
        }
        // Moves listener slot 0 onto the current observable, or clears it when there is no view
        // model.
        updateRegistration(0, searchViewModelIvDeleteSearchVisible);
        // Without the observable the value stays 0, which is View.VISIBLE, so the view is shown.
        if (searchViewModelIvDeleteSearchVisible != null) {
            // read searchViewModel.ivDeleteSearchVisible.get()
            searchViewModelIvDeleteSearchVisibleGet = searchViewModelIvDeleteSearchVisible.get();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        if (searchViewModel != null) {
            // read searchViewModel.llCacheSearchVisible
            searchViewModelLlCacheSearchVisible = searchViewModel.llCacheSearchVisible;
        }
        updateRegistration(1, searchViewModelLlCacheSearchVisible);
        if (searchViewModelLlCacheSearchVisible != null) {
            // read searchViewModel.llCacheSearchVisible.get()
            searchViewModelLlCacheSearchVisibleGet = searchViewModelLlCacheSearchVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1
      this.mboundView1.setVisibility(searchViewModelIvDeleteSearchVisibleGet);
    }
    // mboundView1 gets both a visibility binding and the onClickDelete listener.
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView2.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1
      this.mboundView4.setVisibility(searchViewModelLlCacheSearchVisibleGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView5.setOnClickListener(mCallback3);
    }
    // 0x18 matches only for a new view model or a full invalidation, so the loading binding
    // receives the current object, or null.
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      this.viewLoading.setLoadingview(searchViewModel);
    }
    // Runs the included binding's pending work in this same pass.
    executeBindingsOn(viewLoading);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 comes from mboundView1 and calls onClickDelete, source 2 from mboundView2 calls
    // onClickCancle, and source 3 from mboundView5 calls onClickClearCache. Each does nothing
    // while no view model is set.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            SearchEbNumberViewModel searchViewModel = mSearchViewModel;
            if ((searchViewModel) != (null)) {
                searchViewModel.onClickDelete();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            SearchEbNumberViewModel searchViewModel = mSearchViewModel;
            if ((searchViewModel) != (null)) {
                searchViewModel.onClickCancle();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            SearchEbNumberViewModel searchViewModel = mSearchViewModel;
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
      flag 1 (0x2L): searchViewModel.llCacheSearchVisible
      flag 2 (0x4L): viewLoading
      flag 3 (0x8L): searchViewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
