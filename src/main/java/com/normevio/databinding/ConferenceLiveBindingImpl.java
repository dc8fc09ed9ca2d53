/*
 * Binds the conference live screen: the back image calls the view model's onClickBack, and the
 * progress animation's visibility follows the view model's observable loadingVisible. The eight
 * views referenced only by id are located through sViewsWithIds and handed to the base class. The
 * root, back image and progress view come from binding tags. Changes set bits in mDirtyFlags and
 * request a rebind, and executeBindings applies only the flagged updates.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.common.view.ceil.ui.RcvStickyLayout;
import com.normevio.common.view.refresh.NestedRefreshLayout;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.ConferenceLiveViewModel;

public class ConferenceLiveBindingImpl extends ConferenceLiveBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 10 receive the id-located views; slots 0 to 2 are filled from binding tags,
    // giving 11 slots in all.
    sViewsWithIds.put(R.id.nrlLayout, 3);
    sViewsWithIds.put(R.id.rcvDetail, 4);
    sViewsWithIds.put(R.id.rsklLayout, 5);
    sViewsWithIds.put(R.id.svShareRoot, 6);
    sViewsWithIds.put(R.id.tvName, 7);
    sViewsWithIds.put(R.id.tvShareContent, 8);
    sViewsWithIds.put(R.id.tvTime, 9);
    sViewsWithIds.put(R.id.vStatusBar, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @Nullable
  private final View.OnClickListener mCallback1;

  public ConferenceLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ConferenceLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field, loadingVisible, is tracked as local id 0; progress is taken from
    // tagged slot 2 because its visibility is bound.
    super(bindingComponent, root, 1
        , (NestedRefreshLayout) bindings[3]
        , (MyLottieAnimationView) bindings[2]
        , (RecyclerView) bindings[4]
        , (RcvStickyLayout) bindings[5]
        , (ScrollView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (View) bindings[10]
        );
    this.progress.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 2 (0x4) alone reaches both branches: it attaches the click listener and, being
        // inside mask 0x7, refreshes the progress visibility.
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
    if (BR.viewModel == variableId) {
      setViewModel((ConferenceLiveViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ConferenceLiveViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Example: dirty 0x2 gives 0x2 & 0x7 = 0x2, so loadingVisible is reread and re-registered.
        // 0x2 & 0x4 = 0, so the click listener is not reattached; it needs no reattaching because
        // it reads mViewModel at click time.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingVisible(ObservableInt ViewModelLoadingVisible, int fieldId) {
    // Only BR._all, which ObservableInt sends on set, marks the visibility dirty.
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags inside the lock lets a change made during binding queue
        // another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableInt viewModelLoadingVisible = null;
    int viewModelLoadingVisibleGet = 0;
    ConferenceLiveViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.loadingVisible
            viewModelLoadingVisible = viewModel.loadingVisible;
        }
        // With no view model this unregisters the previous loadingVisible, and the visibility
        // applied below stays 0, which View treats as VISIBLE.
        updateRegistration(0, viewModelLoadingVisible);
        if (viewModelLoadingVisible != null) {
            // read viewModel.loadingVisible.get()
            viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1
      this.progress.setVisibility(viewModelLoadingVisibleGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            ConferenceLiveViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingVisible
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
