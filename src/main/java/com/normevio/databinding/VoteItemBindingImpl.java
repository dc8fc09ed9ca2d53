/*
 * Keeps one vote row in step with its VoteItemViewModel: an image and three texts (title, time,
 * count), each taken from an ObservableField<String> on the view model. Setting the view model, a
 * change in a watched field, or invalidateAll sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits, re-reads only the fields whose masks match, re-registers
 * on them and pushes the values into the four child views. Bits 0–3 stand for the four fields, bit
 * 4 for the view model and bit 5 for a full refresh, so each mask (0x31, 0x32, 0x34, 0x38) covers
 * one field plus both wide bits.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.NormevioBindingUtil;
import com.normevio.viewmodel.VoteItemViewModel;

public class VoteItemBindingImpl extends VoteItemBinding  {

  /**
   * There are no included layouts and no views found by id, so mapBindings locates all five views
   * by their binding tags alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  public VoteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five is the count of bound views: the root LinearLayout at index 0 and the four children at
    // indexes 1 to 4, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VoteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields, ids 0–3. These are the same ids that
    // executeBindings passes to updateRegistration and that onFieldChange switches on.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[0]
        );
    this.llFindItem.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than ORing into them. 0x20 alone matches all four masks,
        // so the next pass refreshes every view, and it also overwrites the all-ones starting
        // value.
        mDirtyFlags = 0x20L;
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
    // Only the viewModel variable is known here; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((VoteItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VoteItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 4 makes the next pass re-read all four fields from the new model; with a null model,
        // each view is given null.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers are the ids handed to updateRegistration in executeBindings. For example, a
    // change to the field registered under 2 (time) lands in onChangeViewModelTime.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImage((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelTime((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelCount((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
    // ObservableField.set reports its change as BR._all. Any other field id is ignored and returns
    // false, so no rebind is scheduled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCount(ObservableField<String> ViewModelCount, int fieldId) {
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
        // The bits are taken and cleared under the lock. A change that arrives while the views are
        // being set therefore marks a fresh bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelImage = null;
    String viewModelImageGet = null;
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableField<String> viewModelTime = null;
    String viewModelTimeGet = null;
    ObservableField<String> viewModelCount = null;
    String viewModelCountGet = null;
    VoteItemViewModel viewModel = mViewModel;

    // Example: after setViewModel the flags are 0x10, and 0x10 & 0x31 = 0x10, so the image is
    // re-read. After only a title change (0x2), 0x2 & 0x31 = 0, so the image is skipped.
    if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
            // read viewModel.image
            viewModelImage = viewModel.image;
        }
        // This runs even when the view model is null. The listener under id 0 is moved from the
        // old field to the new one, or left with nothing when there is no field.
        updateRegistration(0, viewModelImage);
        if (viewModelImage != null) {
            // read viewModel.image.get()
            viewModelImageGet = viewModelImage.get();
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        updateRegistration(1, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
            // read viewModel.time
            viewModelTime = viewModel.time;
        }
        updateRegistration(2, viewModelTime);
        if (viewModelTime != null) {
            // read viewModel.time.get()
            viewModelTimeGet = viewModelTime.get();
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
            // read viewModel.count
            viewModelCount = viewModel.count;
        }
        updateRegistration(3, viewModelCount);
        if (viewModelCount != null) {
            // read viewModel.count.get()
            viewModelCountGet = viewModelCount.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView1, viewModelImageGet);
    }
    // The views are set in a second batch, after all the reads. Each is guarded by the same mask
    // as its read, so a view is touched only when its value was just refreshed.
    if ((dirtyFlags & 0x32L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelCountGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.image
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel.time
      flag 3 (0x8L): viewModel.count
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
