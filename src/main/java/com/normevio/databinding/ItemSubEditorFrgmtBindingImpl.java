/*
 * Binds one view model to a RelativeLayout holding two TextViews. The first shows the model's
 * name; subTag shows its sub-text and, through its selected state, its subscribed flag. Changes
 * are tracked in a dirty-flag word guarded by synchronizing on the binding: setViewModel, the
 * three observable-change handlers and invalidateAll set bits, and executeBindings takes and
 * clears them and pushes only the values whose masks match. Each pass re-registers observers on
 * the three model fields, so their later changes return through onFieldChange.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class ItemSubEditorFrgmtBindingImpl extends ItemSubEditorFrgmtBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ItemSubEditorFrgmtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root RelativeLayout, 1 the name TextView and 2 subTag; all are found
    // by tag, since both tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSubEditorFrgmtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per watched observable: 0 name, 1 subText, 2 subscribed.
    super(bindingComponent, root, 3
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.rootView.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.subTag.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1f sets all five mapped flags, so every mask in executeBindings matches.
        mDirtyFlags = 0x1fL;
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
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.ItemSubEditorFrgmtViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.ItemSubEditorFrgmtViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 belongs to all three masks (0x9, 0xa, 0xc), so swapping the model refreshes
        // every bound value at once.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateRegistration; unknown indexes return false and
    // schedule no pass.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelSubText((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelSubscribed((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
    // Only a whole-object change marks the name dirty; returning true tells the base class to
    // request a rebind.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubText(android.databinding.ObservableField<String> ViewModelSubText, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubscribed(android.databinding.ObservableBoolean ViewModelSubscribed, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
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
        // Flags are snapshotted and cleared under the lock, so a change arriving mid-pass triggers
        // another pass instead of being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelName = null;
    String viewModelNameGet = null;
    android.databinding.ObservableField<String> viewModelSubText = null;
    String viewModelSubTextGet = null;
    android.databinding.ObservableBoolean viewModelSubscribed = null;
    boolean viewModelSubscribedGet = false;
    com.normevio.viewmodel.ItemSubEditorFrgmtViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x9L) != 0) {
        if (viewModel != null) {
            // read viewModel.name
            viewModelName = viewModel.name;
        }
        updateRegistration(0, viewModelName);
        if (viewModelName != null) {
            // read viewModel.name.get()
            viewModelNameGet = viewModelName.get();
        }
    }
    // Worked case: a sub-text change sets 0x2; 0x2 & 0xa is nonzero, but 0x2 & 0x9 and 0x2 & 0xc
    // are zero, so only subTag's text is rebound.
    if ((dirtyFlags & 0xaL) != 0) {
        if (viewModel != null) {
            // read viewModel.subText
            viewModelSubText = viewModel.subText;
        }
        // Re-points field 1 at the current model's subText; with a null model nothing is watched
        // and the text becomes null.
        updateRegistration(1, viewModelSubText);
        if (viewModelSubText != null) {
            // read viewModel.subText.get()
            viewModelSubTextGet = viewModelSubText.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
            // read viewModel.subscribed
            viewModelSubscribed = viewModel.subscribed;
        }
        // With a null model the subscribed value stays false, so subTag is shown unselected.
        updateRegistration(2, viewModelSubscribed);
        if (viewModelSubscribed != null) {
            // read viewModel.subscribed.get()
            viewModelSubscribedGet = viewModelSubscribed.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subTag, viewModelSubTextGet);
    }
    // subTag carries two bindings, text from subText and selected state from subscribed, and each
    // is refreshed on its own mask.
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      this.subTag.setSelected(viewModelSubscribedGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.name
      flag 1 (0x2L): viewModel.subText
      flag 2 (0x4L): viewModel.subscribed
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
