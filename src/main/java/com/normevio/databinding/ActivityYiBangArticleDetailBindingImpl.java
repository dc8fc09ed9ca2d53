/*
 * Keeps the article detail activity's views in step with its view model: four observable integers
 * on the model set the visibility of a frame and three text views, and the included header binding
 * is refreshed alongside them. A change sets a bit in mDirtyFlags, whether it comes from
 * setViewModel, from an observable firing through onFieldChange, or from invalidateAll, and
 * requestRebind then schedules executeBindings. executeBindings takes and clears the flags under
 * the object's lock and re-reads only the dirty observables. It re-registers listeners on them,
 * applies the values and finally runs the header's pending bindings.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.YiBangArticleDetailViewModel;

public class ActivityYiBangArticleDetailBindingImpl extends ActivityYiBangArticleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven binding slots: the root at slot 0 includes the header layout, whose binding is placed
    // in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"layout_article_detail_header"},
        new int[] {5},
        new int[] {R.layout.layout_article_detail_header});
    sViewsWithIds = new SparseIntArray();
    // Views that have an id but no binding expression are mapped by id; this one goes to slot 6.
    sViewsWithIds.put(R.id.flYbArticle, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  public ActivityYiBangArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 7-entry array from the include and id tables
    // above; the private constructor then reads the entries by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityYiBangArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, one per observable integer on the view model, matching ids 0 to 3 in
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (LayoutArticleDetailHeaderBinding) bindings[5]
        );
    // Links the header binding to this one as its container, so rebind requests raised by the
    // header go through this binding.
    setContainedBinding(this.iclHeader);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tag that let mapBindings find this view is no longer needed once the reference is held,
    // so it is cleared; the same is done for each bound view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root view so that a later lookup on that view can find it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x3f sets bits 0 to 5, all six flags, so the next executeBindings recomputes and writes
        // every view.
        mDirtyFlags = 0x3fL;
    }
    // The header keeps its own dirty flags, so it is invalidated separately.
    iclHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the header also counts, because executeBindings flushes the header too.
    if (iclHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the header so its observables follow the same lifecycle.
    iclHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id leaves the state unchanged and returns
    // false. A value that is not a YiBangArticleDetailViewModel throws ClassCastException at the
    // cast.
    if (BR.viewModel == variableId) {
      setViewModel((YiBangArticleDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable YiBangArticleDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 4 (0x10) is part of every section mask in executeBindings, so a new view model
        // refreshes all four visibilities.
        mDirtyFlags |= 0x10L;
    }
    // Listeners of this binding are told that the viewModel property changed; requestRebind then
    // schedules the view update.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings gave to updateRegistration: 0 to 3 are
    // fragmentVisible, noDataVisible, notNetVisible and loadingVisible. Any other slot returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFragmentVisible((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelNoDataVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelNotNetVisible((ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelLoadingVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFragmentVisible(ObservableInt ViewModelFragmentVisible, int fieldId) {
    // ObservableInt reports a set with BR._all, so only that id marks the flag; any other id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoDataVisible(ObservableInt ViewModelNoDataVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNotNetVisible(ObservableInt ViewModelNotNetVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingVisible(ObservableInt ViewModelLoadingVisible, int fieldId) {
    if (fieldId == BR._all) {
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
        // The flags are copied and zeroed inside the lock, so a change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableInt viewModelFragmentVisible = null;
    // These ints stay 0 when the view model or an observable is null. 0 equals View.VISIBLE, so
    // with no data the view is shown.
    int viewModelFragmentVisibleGet = 0;
    ObservableInt viewModelNoDataVisible = null;
    int viewModelNoDataVisibleGet = 0;
    ObservableInt viewModelNotNetVisible = null;
    int viewModelNotNetVisibleGet = 0;
    ObservableInt viewModelLoadingVisible = null;
    int viewModelLoadingVisibleGet = 0;
    // The field is read once, so the whole pass works on one model.
    YiBangArticleDetailViewModel viewModel = mViewModel;

    // 0x11 is the fragment flag (0x1) or the view model flag (0x10). Example: after setViewModel,
    // dirtyFlags is 0x10, and 0x10 & 0x11 is nonzero, so this block runs; after only noDataVisible
    // fires, dirtyFlags is 0x2, and 0x2 & 0x11 is 0, so it is skipped.
    if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
            // read viewModel.fragmentVisible
            viewModelFragmentVisible = viewModel.fragmentVisible;
        }
        // Moves the slot 0 listener to the current observable and drops it from any earlier one; a
        // null clears the slot.
        updateRegistration(0, viewModelFragmentVisible);
        if (viewModelFragmentVisible != null) {
            // read viewModel.fragmentVisible.get()
            viewModelFragmentVisibleGet = viewModelFragmentVisible.get();
        }
    }
    // 0x12 pairs the no-data flag with the view model flag; the next two sections use 0x14 and
    // 0x18 in the same way.
    if ((dirtyFlags & 0x12L) != 0) {
        if (viewModel != null) {
            // read viewModel.noDataVisible
            viewModelNoDataVisible = viewModel.noDataVisible;
        }
        updateRegistration(1, viewModelNoDataVisible);
        if (viewModelNoDataVisible != null) {
            // read viewModel.noDataVisible.get()
            viewModelNoDataVisibleGet = viewModelNoDataVisible.get();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        if (viewModel != null) {
            // read viewModel.notNetVisible
            viewModelNotNetVisible = viewModel.notNetVisible;
        }
        updateRegistration(2, viewModelNotNetVisible);
        if (viewModelNotNetVisible != null) {
            // read viewModel.notNetVisible.get()
            viewModelNotNetVisibleGet = viewModelNotNetVisible.get();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
            // read viewModel.loadingVisible
            viewModelLoadingVisible = viewModel.loadingVisible;
        }
        updateRegistration(3, viewModelLoadingVisible);
        if (viewModelLoadingVisible != null) {
            // read viewModel.loadingVisible.get()
            viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
      // api target 1
    }
    // The same masks gate the writes, so a view is touched only when its value was recomputed
    // above; the int goes straight to setVisibility.
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      this.mboundView1.setVisibility(viewModelFragmentVisibleGet);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      this.mboundView2.setVisibility(viewModelNoDataVisibleGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      this.mboundView3.setVisibility(viewModelNotNetVisibleGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      this.mboundView4.setVisibility(viewModelLoadingVisibleGet);
    }
    // The header's bindings run last, after this layout's own views.
    executeBindingsOn(iclHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.fragmentVisible
      flag 1 (0x2L): viewModel.noDataVisible
      flag 2 (0x4L): viewModel.notNetVisible
      flag 3 (0x8L): viewModel.loadingVisible
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
