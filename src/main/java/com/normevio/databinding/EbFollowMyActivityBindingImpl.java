/*
 * Binds the "my follow" screen. The view model's title goes into a text view, its contentVisible
 * value becomes the refresh layout's visibility, the model is passed to an included loading
 * layout, and the back image calls onClickBack. Changes are tracked as bits in mDirtyFlags, set by
 * setFollowViewModel and by listeners on the observables. executeBindings consumes the bits,
 * re-registers listeners and touches only affected views. The included binding follows this one
 * through invalidation, pending checks, lifecycle owner changes and execution.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.common.view.recycleview.LoadRecyclerView;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.EbFollowMyViewModel;

public class EbFollowMyActivityBindingImpl extends EbFollowMyActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six binding slots. The root (slot 0) includes layout_view_loading, and that binding occupies
    // slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"layout_view_loading"},
        new int[] {4},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    sViewsWithIds = new SparseIntArray();
    // lrcvView is found by id into slot 5, so its tag is not cleared in the constructor.
    sViewsWithIds.put(R.id.lrcvView, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public EbFollowMyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: 0 root RelativeLayout, 1 back ImageView, 2 title TextView, 3 refresh layout, 4
    // loading binding, 5 recycler view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EbFollowMyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (NestedRefreshLayout) bindings[3]
        , (LoadRecyclerView) bindings[5]
        , (LayoutViewLoadingBinding) bindings[4]
        );
    this.nrlRefresh.setTag(null);
    // Makes this binding the container of the included one, so the child's rebind requests are
    // routed through this binding.
    setContainedBinding(this.iclEbfollowLoading);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x10 still drives every block in executeBindings, because 0x10 is part of
        // each mask there (0x19, 0x1a, 0x10 and 0x18).
        mDirtyFlags = 0x10L;
    }
    // The child is fully invalidated too, so it rebinds in full on the next pass.
    iclEbfollowLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout is reported as pending for this binding.
    if (iclEbfollowLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.followViewModel == variableId) {
      setFollowViewModel((EbFollowMyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFollowViewModel(@Nullable EbFollowMyViewModel FollowViewModel) {
    this.mFollowViewModel = FollowViewModel;
    synchronized(this) {
        // Example: with only 0x8 set, the 0x19, 0x1a and 0x18 masks match, so the title,
        // visibility and loading layout refresh. The listener block (0x10) is skipped.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.followViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included layout observing with the same lifecycle owner as this one.
    iclEbfollowLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is titleTv and 1 is contentVisible, as registered in executeBindings. Slot 2
    // refers to the included loading binding.
    switch (localFieldId) {
      case 0 :
        return onChangeFollowViewModelTitleTv((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeFollowViewModelContentVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeIclEbfollowLoading((LayoutViewLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFollowViewModelTitleTv(ObservableField<String> FollowViewModelTitleTv, int fieldId) {
    // Only BR._all changes mark the title dirty. Returning true makes the base class schedule a
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFollowViewModelContentVisible(ObservableInt FollowViewModelContentVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIclEbfollowLoading(LayoutViewLoadingBinding IclEbfollowLoading, int fieldId) {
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
    synchronized(this) {
        // Flags are taken and cleared atomically under the lock, so changes made while this pass
        // runs set bits for a later pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> followViewModelTitleTv = null;
    String followViewModelTitleTvGet = null;
    ObservableInt followViewModelContentVisible = null;
    int followViewModelContentVisibleGet = 0;
    EbFollowMyViewModel followViewModel = mFollowViewModel;

    if ((dirtyFlags & 0x19L) != 0) {
        if (followViewModel != null) {
            // read followViewModel.titleTv
            followViewModelTitleTv = followViewModel.titleTv;
        }
        // Re-points slot 0's listener at the current title field, or unregisters it when the model
        // or field is null, leaving the title null.
        updateRegistration(0, followViewModelTitleTv);
        if (followViewModelTitleTv != null) {
            // read followViewModel.titleTv.get()
            followViewModelTitleTvGet = followViewModelTitleTv.get();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        if (followViewModel != null) {
            // read followViewModel.contentVisible
            followViewModelContentVisible = followViewModel.contentVisible;
        }
        // When the model or field is null the listener is dropped and visibility falls back to 0.
        updateRegistration(1, followViewModelContentVisible);
        if (followViewModelContentVisible != null) {
            // read followViewModel.contentVisible.get()
            followViewModelContentVisibleGet = followViewModelContentVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, followViewModelTitleTvGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1
      this.nrlRefresh.setVisibility(followViewModelContentVisibleGet);
    }
    // Fires on a model change or on invalidateAll, handing the included layout the current model,
    // possibly null.
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      this.iclEbfollowLoading.setLoadingview(followViewModel);
    }
    // Executes the child's bindings after its variable was set above, so both layouts reflect the
    // same model in one pass.
    executeBindingsOn(iclEbfollowLoading);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            EbFollowMyViewModel followViewModel = mFollowViewModel;
            // Taps while no model is set do nothing.
            if ((followViewModel) != (null)) {
                followViewModel.onClickBack();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): followViewModel.titleTv
      flag 1 (0x2L): followViewModel.contentVisible
      flag 2 (0x4L): iclEbfollowLoading
      flag 3 (0x8L): followViewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
