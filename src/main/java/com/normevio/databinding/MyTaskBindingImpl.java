/*
 * Keeps the activity_my_task views in step with a MyTaskViewModel. Five observable fields feed
 * four text views and the visibility of a frame, dayTasks and dayTaskBinder feed the recycler
 * view, and the first image view forwards clicks to onClickBack. All state is one bit set,
 * mDirtyFlags. setViewModel, invalidateAll and the field-change handlers set bits under the object
 * lock. executeBindings takes and clears those bits in one step, then refreshes only the views
 * whose bits were set, re-registering each observable it re-reads in its slot 0 to 4.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.bind.recyclerview.RecyclerViewBindings;
import com.normevio.common.view.MyLottieAnimationView;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.MyTaskViewModel;

public class MyTaskBindingImpl extends MyTaskBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 7);
    sViewsWithIds.put(R.id.newsTaskRecyclerView, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final FrameLayout mboundView6;
  /**
   * One listener made with source id 1, so its clicks arrive in _internalCallbackOnClick as case
   * 1.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public MyTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 10 slots, one more than the highest index used, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MyTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observables watched, the local field ids 0 to 4 that onFieldChange
    // switches on; slots 7 to 9 become the public view fields.
    super(bindingComponent, root, 5
        , (MyLottieAnimationView) bindings[7]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each mapped view has its tag cleared once it has been captured in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (FrameLayout) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root view so a later bind on that root can find it.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Replaces the all-ones start value of mDirtyFlags with 0x7f, so the first pass binds every
    // view and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x7f sets flags 0 to 6. Flag 6 (0x40) is set nowhere else, so the click listener is
        // attached only on a full invalidation.
        mDirtyFlags = 0x7fL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left set means executeBindings has not yet consumed a change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is handled; any other id changes nothing and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((MyTaskViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyTaskViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 lies inside every mask tested in executeBindings, so a new view model makes all
        // five observables re-read and resets the recycler view. For example, 0x20 & 0x24 is
        // nonzero, so the description text is refreshed.
        mDirtyFlags |= 0x20L;
    }
    // Tells listeners of this binding that viewModel changed, then schedules the rebind.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 points, 1 taskName, 2 taskDesc, 3
    // taskState, 4 loadingVisible. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPoints((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTaskName((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelTaskDesc((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelTaskState((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelLoadingVisible((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPoints(ObservableField<String> ViewModelPoints, int fieldId) {
    // Only a change reported as BR._all marks the bit; any other field id returns false and
    // nothing is redrawn. The four handlers below follow the same pattern with bits 0x2, 0x4, 0x8
    // and 0x10.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTaskName(ObservableField<String> ViewModelTaskName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTaskDesc(ObservableField<String> ViewModelTaskDesc, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTaskState(ObservableField<String> ViewModelTaskState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoadingVisible(ObservableInt ViewModelLoadingVisible, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags in one locked step. A change that arrives during this pass
        // sets a fresh bit for a later pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelPoints = null;
    String viewModelPointsGet = null;
    ObservableField<String> viewModelTaskName = null;
    String viewModelTaskNameGet = null;
    ObservableField<String> viewModelTaskDesc = null;
    String viewModelTaskDescGet = null;
    ObservableField<String> viewModelTaskState = null;
    String viewModelTaskStateGet = null;
    ObservableInt viewModelLoadingVisible = null;
    int viewModelLoadingVisibleGet = 0;
    MyTaskViewModel viewModel = mViewModel;

    // Runs when points changed (0x1) or the view model was replaced (0x20). With a null view model
    // the field stays null, so the text set below is null.
    if ((dirtyFlags & 0x21L) != 0) {
        if (viewModel != null) {
            // read viewModel.points
            viewModelPoints = viewModel.points;
        }
        // Re-registering moves the observer in slot 0 to the current view model's field. After a
        // replacement, changes to the old view model's field no longer mark this binding; passing
        // null drops the slot's registration.
        updateRegistration(0, viewModelPoints);
        if (viewModelPoints != null) {
            // read viewModel.points.get()
            viewModelPointsGet = viewModelPoints.get();
        }
    }
    if ((dirtyFlags & 0x22L) != 0) {
        if (viewModel != null) {
            // read viewModel.taskName
            viewModelTaskName = viewModel.taskName;
        }
        updateRegistration(1, viewModelTaskName);
        if (viewModelTaskName != null) {
            // read viewModel.taskName.get()
            viewModelTaskNameGet = viewModelTaskName.get();
        }
    }
    if ((dirtyFlags & 0x24L) != 0) {
        if (viewModel != null) {
            // read viewModel.taskDesc
            viewModelTaskDesc = viewModel.taskDesc;
        }
        updateRegistration(2, viewModelTaskDesc);
        if (viewModelTaskDesc != null) {
            // read viewModel.taskDesc.get()
            viewModelTaskDescGet = viewModelTaskDesc.get();
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {
        if (viewModel != null) {
            // read viewModel.taskState
            viewModelTaskState = viewModel.taskState;
        }
        updateRegistration(3, viewModelTaskState);
        if (viewModelTaskState != null) {
            // read viewModel.taskState.get()
            viewModelTaskStateGet = viewModelTaskState.get();
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
            // read viewModel.loadingVisible
            viewModelLoadingVisible = viewModel.loadingVisible;
        }
        updateRegistration(4, viewModelLoadingVisible);
        if (viewModelLoadingVisible != null) {
            // read viewModel.loadingVisible.get()
            viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
        }
    }
    // Items and item binder are pushed only for a non-null view model. Setting null leaves the
    // recycler view with its last items.
    if ((dirtyFlags & 0x20L) != 0) {
      if (viewModel != null) {
        // read viewModel.dayTasks, viewModel.dayTaskBinder
        RecyclerViewBindings.setItems(this.recyclerView, viewModel.dayTasks);
        RecyclerViewBindings.setItemViewBinder(this.recyclerView, viewModel.dayTaskBinder);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
    // Each text update uses the same mask as its read block, so a view is touched only when its
    // value was re-read. A change to taskName alone (0x2) passes only the 0x22 test and updates
    // just mboundView3.
    if ((dirtyFlags & 0x21L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelPointsGet);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelTaskNameGet);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelTaskDescGet);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, viewModelTaskStateGet);
    }
    // The int is passed straight to setVisibility. With no view model it stays 0, which equals
    // View.VISIBLE, so the frame is shown.
    if ((dirtyFlags & 0x30L) != 0) {
      // api target 1
      this.mboundView6.setVisibility(viewModelLoadingVisibleGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Reads mViewModel at click time, so whichever view model is current gets onClickBack without
    // a rebind; with none set, the click does nothing.
    switch(sourceId) {
        case 1: {
            MyTaskViewModel viewModel = mViewModel;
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
      flag 0 (0x1L): viewModel.points
      flag 1 (0x2L): viewModel.taskName
      flag 2 (0x4L): viewModel.taskDesc
      flag 3 (0x8L): viewModel.taskState
      flag 4 (0x10L): viewModel.loadingVisible
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
  flag mapping end*/
  //end
}
