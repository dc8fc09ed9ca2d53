/*
 * Keeps the live event header in step with an EventOrConferenceLiveHeaderViewModel by recording in
 * a bitmask which of its five observables, or the model itself, changed. setViewModel and the
 * observable callbacks set bits under a lock and request a rebind. executeBindings takes and
 * clears the mask, re-reads only flagged values and re-registers listeners on them. It then writes
 * the image, the title, the introduction, and both the text and visibility of tvFold.
 */
package com.normevio.databinding;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.EventOrConferenceLiveHeaderViewModel;
import com.normevio.viewmodel.NormevioBindingUtil;

public class EventOrConferenceLiveHeaderBindingImpl extends EventOrConferenceLiveHeaderBinding  {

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

  public EventOrConferenceLiveHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views, indexes 0 to 4, all found through their binding tags since there is no id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EventOrConferenceLiveHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observable slots, local field ids 0 to 4; bindings[4] is tvFold and bindings[3] is
    // tvIntroduction, so the order here does not follow the index order.
    super(bindingComponent, root, 5
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.llHeaderRoot.setTag(null);
    this.tvFold.setTag(null);
    this.tvIntroduction.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 belongs to no field but is in every mask tested in executeBindings, so assigning it
        // forces all five values to be re-read and rewritten.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones start value, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; other ids change nothing and return false.
    if (BR.viewModel == variableId) {
      setViewModel((EventOrConferenceLiveHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EventOrConferenceLiveHeaderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 is in all five field masks, so a new model refreshes every view from it.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 image, 1 title, 2 introduction, 3
    // foldName, 4 foldVis; any other slot is not handled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImage((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelIntroduction((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelFoldName((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelFoldVis((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
    // Only a whole-value change (BR._all) sets bit 0x1 and returns true so a rebind follows; the
    // other handlers use bits 0x2 to 0x10 the same way.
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
  private boolean onChangeViewModelIntroduction(ObservableField<String> ViewModelIntroduction, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFoldName(ObservableField<String> ViewModelFoldName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFoldVis(ObservableInt ViewModelFoldVis, int fieldId) {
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
        // Copying and zeroing the mask in one locked step keeps a change that arrives mid-pass for
        // a later pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelImage = null;
    String viewModelImageGet = null;
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableField<String> viewModelIntroduction = null;
    String viewModelIntroductionGet = null;
    ObservableField<String> viewModelFoldName = null;
    String viewModelFoldNameGet = null;
    ObservableInt viewModelFoldVis = null;
    // Defaults to 0, which is View.VISIBLE, so with no model or no foldVis the fold text stays
    // visible.
    int viewModelFoldVisGet = 0;
    // Read once into a local so every block in this pass uses the same model.
    EventOrConferenceLiveHeaderViewModel viewModel = mViewModel;

    // 0x61 is the image bit 0x1 plus model 0x20 and refresh 0x40; e.g. a foldVis change alone
    // leaves 0x10, so only the 0x70 block runs and only tvFold's visibility is reset.
    if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
            // read viewModel.image
            viewModelImage = viewModel.image;
        }
        // Moves the slot 0 listener to the current image observable and drops it from a previous
        // model's; with no model the slot is cleared and loadImage receives null.
        updateRegistration(0, viewModelImage);
        if (viewModelImage != null) {
            // read viewModel.image.get()
            viewModelImageGet = viewModelImage.get();
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {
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
    if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
            // read viewModel.introduction
            viewModelIntroduction = viewModel.introduction;
        }
        updateRegistration(2, viewModelIntroduction);
        if (viewModelIntroduction != null) {
            // read viewModel.introduction.get()
            viewModelIntroductionGet = viewModelIntroduction.get();
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
            // read viewModel.foldName
            viewModelFoldName = viewModel.foldName;
        }
        updateRegistration(3, viewModelFoldName);
        if (viewModelFoldName != null) {
            // read viewModel.foldName.get()
            viewModelFoldNameGet = viewModelFoldName.get();
        }
    }
    if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
            // read viewModel.foldVis
            viewModelFoldVis = viewModel.foldVis;
        }
        updateRegistration(4, viewModelFoldVis);
        if (viewModelFoldVis != null) {
            // read viewModel.foldVis.get()
            viewModelFoldVisGet = viewModelFoldVis.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x61L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView1, viewModelImageGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.tvIntroduction, viewModelIntroductionGet);
    }
    // tvFold's text and visibility sit under separate bits, so a foldName change (0x8) leaves its
    // visibility as it was, and the reverse.
    if ((dirtyFlags & 0x68L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.tvFold, viewModelFoldNameGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // api target 1
      this.tvFold.setVisibility(viewModelFoldVisGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.image
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel.introduction
      flag 3 (0x8L): viewModel.foldName
      flag 4 (0x10L): viewModel.foldVis
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
  flag mapping end*/
  //end
}
