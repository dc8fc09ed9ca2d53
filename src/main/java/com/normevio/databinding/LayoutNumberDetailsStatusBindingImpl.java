/*
 * Drives the loading, no-data and no-network states of the number-details page from a
 * NormevioNumberDetailsViewModel. Three observables sit in slots 0 to 2: loadingVisible sets the
 * progress view's visibility, noDataVis shows or hides one text, and noNetVis shows or hides
 * another text, which also calls onClickRetry when clicked. setViewModel and the observable
 * callbacks only set bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock and updates only the views whose masks match.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.NormevioNumberDetailsViewModel;

public class LayoutNumberDetailsStatusBindingImpl extends LayoutNumberDetailsStatusBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // flBackground has an id but no bound value, so it takes index 4, after the root at 0 and the
    // tagged views 1 to 3.
    sViewsWithIds.put(R.id.flBackground, 4);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * mboundView2 is the no-data text, and mboundView3 is the no-network text that also carries the
   * retry listener.
   */
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;

  public LayoutNumberDetailsStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 covers the indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutNumberDetailsStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observable slots, one for each onFieldChange case.
    super(bindingComponent, root, 3
        , (FrameLayout) bindings[4]
        , (MyLottieAnimationView) bindings[1]
        );
    this.progress.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 appears in every mask in executeBindings (0x19, 0x1a, 0x1c and 0x10), so all three
        // states refresh and the retry listener is attached.
        mDirtyFlags = 0x10L;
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
      setViewModel((NormevioNumberDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NormevioNumberDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 is in all three state masks, so each observable is re-read and re-registered from
        // the new view model.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 is loadingVisible, 1 is noDataVis and 2
    // is noNetVis. Only BR._all counts as a change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingVisible((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelNoDataVis((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelNoNetVis((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadingVisible(ObservableInt ViewModelLoadingVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoDataVis(ObservableBoolean ViewModelNoDataVis, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoNetVis(ObservableBoolean ViewModelNoNetVis, int fieldId) {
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
        dirtyFlags = mDirtyFlags;
        // Clearing inside the lock means a change raised during this pass sets new bits and
        // triggers another pass.
        mDirtyFlags = 0;
    }
    ObservableInt viewModelLoadingVisible = null;
    int viewModelLoadingVisibleGet = 0;
    ObservableBoolean viewModelNoDataVis = null;
    boolean viewModelNoDataVisGet = false;
    ObservableBoolean viewModelNoNetVis = null;
    boolean viewModelNoNetVisGet = false;
    NormevioNumberDetailsViewModel viewModel = mViewModel;

    // 0x19 combines loadingVisible 0x1, viewModel 0x8 and invalidate 0x10. For example, after
    // setViewModel dirtyFlags is 0x8, and 0x8 & 0x19 = 0x8, so the loading state is refreshed.
    if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
            // read viewModel.loadingVisible
            viewModelLoadingVisible = viewModel.loadingVisible;
        }
        // The int value goes straight to setVisibility and must be a View visibility constant.
        // With a null view model it stays 0, which equals View.VISIBLE, so the progress view
        // shows.
        updateRegistration(0, viewModelLoadingVisible);
        if (viewModelLoadingVisible != null) {
            // read viewModel.loadingVisible.get()
            viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
        }
    }
    // 0x1a adds noDataVis 0x2 to the same two bits; with no view model the flag stays false.
    if ((dirtyFlags & 0x1aL) != 0) {
        if (viewModel != null) {
            // read viewModel.noDataVis
            viewModelNoDataVis = viewModel.noDataVis;
        }
        updateRegistration(1, viewModelNoDataVis);
        if (viewModelNoDataVis != null) {
            // read viewModel.noDataVis.get()
            viewModelNoDataVisGet = viewModelNoDataVis.get();
        }
    }
    // 0x1c adds noNetVis 0x4 to the same two bits.
    if ((dirtyFlags & 0x1cL) != 0) {
        if (viewModel != null) {
            // read viewModel.noNetVis
            viewModelNoNetVis = viewModel.noNetVis;
        }
        updateRegistration(2, viewModelNoNetVis);
        if (viewModelNoNetVis != null) {
            // read viewModel.noNetVis.get()
            viewModelNoNetVisGet = viewModelNoNetVis.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1
      this.progress.setVisibility(viewModelLoadingVisibleGet);
    }
    // A true flag maps to VISIBLE and a false flag maps to GONE, so a missing view model hides the
    // no-data text.
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1
      this.mboundView2.setVisibility(viewModelNoDataVisGet ? View.VISIBLE : View.GONE);
    }
    // The no-network text follows the same rule, so it is hidden when there is no view model.
    if ((dirtyFlags & 0x1cL) != 0) {
      // api target 1
      this.mboundView3.setVisibility(viewModelNoNetVisGet ? View.VISIBLE : View.GONE);
    }
    // The retry listener never changes, so it is set only on a full invalidate.
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView3.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            NormevioNumberDetailsViewModel viewModel = mViewModel;
            // Source 1 is mCallback1 on the no-network text. The local copy keeps the null check
            // and onClickRetry on one reference, and a click with no view model is ignored.
            if ((viewModel) != (null)) {
                viewModel.onClickRetry();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.loadingVisible
      flag 1 (0x2L): viewModel.noDataVis
      flag 2 (0x4L): viewModel.noNetVis
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
