/*
 * Keeps the three views of an item_canhuiren row in step with a CanHuiRenItemViewModel, using one
 * bit mask to track which parts changed. setViewModel and the observable listeners only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears the mask, re-reads
 * only the model fields whose bits are set and pushes those values into the views. Each observable
 * is registered under a slot number that onFieldChange maps back to its bit, so slot numbers, bits
 * and the masks in executeBindings must stay matched. Reads and writes of mDirtyFlags are wrapped
 * in synchronized(this).
 */
package com.normevio.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.base.BR;
import com.normevio.base.DataBindingUtil;
import com.normevio.base.viewmodel.CanHuiRenItemViewModel;

public class CanHuiRenItemBindingImpl extends CanHuiRenItemBinding {

  /**
   * There are no included layouts and no views found by id, so all three views are located by
   * their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public CanHuiRenItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the root into an array of three views: index 0 is the RelativeLayout root, 1 the name
    // text and 2 the value text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CanHuiRenItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six observable slots are reserved, matching cases 0 to 5 in onFieldChange.
    super(bindingComponent, root, 6
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Clears the tags the views were found by before any binding runs.
    this.llRoom.setTag(null);
    this.tvName.setTag(null);
    this.tvValue.setTag(null);
    setRootTag(root);
    // Sets only bit 0x40, which is part of every write mask in executeBindings, so the first pass
    // sets padding, both texts and the text size.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than ORing into it; bit 0x40 alone is enough because every
        // update test includes it.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one raised by a change that arrived after
        // executeBindings cleared the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false and leaves the binding untouched.
    if (BR.viewModel == variableId) {
      setViewModel((CanHuiRenItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CanHuiRenItemViewModel ViewModel) {
    // Listens to the new model in slot 5 so a whole-object change on it reaches
    // onViewModelChanged; the previous model's registration in that slot is replaced.
    updateRegistration(5, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in all four masks, so setting a new model, or null, refreshes padding, both
      // texts and the text size.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number is the one given to updateRegistration. A true result means a bit was set
    // and tells the base class to schedule a rebind; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onBottomSizeChanged((ObservableInt) object, fieldId);
      case 1 :
        return onTitleObsChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onTxtSizeChanged((ObservableFloat) object, fieldId);
      case 3 :
        return onValueObsChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onTopSizeChanged((ObservableInt) object, fieldId);
      case 5 :
        return onViewModelChanged((CanHuiRenItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onBottomSizeChanged(ObservableInt ViewModelBottomSize, int fieldId) {
    // Only a BR._all notice marks the field dirty and any other property id returns false; the
    // five handlers below follow the same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleObsChanged(ObservableField<String> ViewModelTitleObs, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onTxtSizeChanged(ObservableFloat ViewModelTxtSize, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onValueObsChanged(ObservableField<String> ViewModelValueObs, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onTopSizeChanged(ObservableInt ViewModelTopSize, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(CanHuiRenItemViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the mask under the lock, so a change arriving while the views are
      // being set raises a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the model or an observable is null: 0 for the sizes, 0f for the
    // text size and null for both texts.
    int viewModelTopSizeGet = 0;
    float viewModelTxtSizeGet = 0f;
    String viewModelTitleObsGet = null;
    CanHuiRenItemViewModel viewModel = mViewModel;
    String viewModelValueObsGet = null;
    int viewModelBottomSizeGet = 0;
    ObservableInt viewModelBottomSize = null;
    ObservableInt viewModelTopSize = null;
    ObservableField<String> viewModelTitleObs = null;
    ObservableFloat viewModelTxtSize = null;
    ObservableField<String> viewModelValueObs = null;

    // 0x7f covers every bit, so model reads are skipped only when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {


      // 0x71 is bottomSize (0x1), topSize (0x10), the model (0x20) and full invalidation (0x40);
      // both sizes are read together because one call uses both. Example: topSize fires, bit 0x10
      // is set, this block runs and the text blocks are skipped.
      if ((dirtyFlags & 0x71L) != 0) {

          if (viewModel != null) {
              // read viewModel.bottomSize
              viewModelBottomSize = viewModel.bottomSize;
              // read viewModel.topSize
              viewModelTopSize = viewModel.topSize;
          }
          // Re-registers slots 0 and 4 on each pass so the listeners follow the current
          // observables; with a null model both slots are registered with null.
          updateRegistration(0, viewModelBottomSize);
          updateRegistration(4, viewModelTopSize);


          if ((dirtyFlags & 0x71L) != 0) {
              if (viewModelBottomSize != null) {
                  // read viewModel.bottomSize.get()
                  viewModelBottomSizeGet = viewModelBottomSize.get();
              }
          }
          if ((dirtyFlags & 0x71L) != 0) {
              if (viewModelTopSize != null) {
                  // read viewModel.topSize.get()
                  viewModelTopSizeGet = viewModelTopSize.get();
              }
          }
      }
      // 0x62 is titleObs (0x2) plus the model and full-invalidation bits.
      if ((dirtyFlags & 0x62L) != 0) {
            if (viewModel != null) {
                // read viewModel.titleObs
                viewModelTitleObs = viewModel.titleObs;
            }
            updateRegistration(1, viewModelTitleObs);


            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModelTitleObs != null) {
                    // read viewModel.titleObs.get()
                    viewModelTitleObsGet = viewModelTitleObs.get();
                }
            }
      }
      // 0x64 is txtSize (0x4) plus the model and full-invalidation bits.
      if ((dirtyFlags & 0x64L) != 0) {
            if (viewModel != null) {
                // read viewModel.txtSize
                viewModelTxtSize = viewModel.txtSize;
            }
            updateRegistration(2, viewModelTxtSize);


            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModelTxtSize != null) {
                    // read viewModel.txtSize.get()
                    viewModelTxtSizeGet = viewModelTxtSize.get();
                }
            }
      }
      // 0x68 is valueObs (0x8) plus the model and full-invalidation bits.
      if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                // read viewModel.valueObs
                viewModelValueObs = viewModel.valueObs;
            }
            updateRegistration(3, viewModelValueObs);


            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModelValueObs != null) {
                    // read viewModel.valueObs.get()
                    viewModelValueObsGet = viewModelValueObs.get();
                }
            }
      }
    }
    // Passes the top size first and the bottom size second to the project's DataBindingUtil
    // helper.
    if ((dirtyFlags & 0x71L) != 0) {

      DataBindingUtil.setPaddingTop(this.llRoom, viewModelTopSizeGet, viewModelBottomSizeGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      TextViewBindingAdapter.setText(this.tvName, viewModelTitleObsGet);
    }
    // One text size drives both text views, so a txtSize change rewrites both.
    if ((dirtyFlags & 0x64L) != 0) {

      DataBindingUtil.setTextSize(this.tvName, viewModelTxtSizeGet);
      DataBindingUtil.setTextSize(this.tvValue, viewModelTxtSizeGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      TextViewBindingAdapter.setText(this.tvValue, viewModelValueObsGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.bottomSize
      flag 1 (0x2L): viewModel.titleObs
      flag 2 (0x4L): viewModel.txtSize
      flag 3 (0x8L): viewModel.valueObs
      flag 4 (0x10L): viewModel.topSize
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
