/*
 * Implements the item_not_sub binding, which shows the NotSubViewModel's labelName in tvLabelName.
 * setNotSubViewModel and changes to the observed labelName field set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings snapshots and clears the bits, re-reads
 * labelName, moves its observer to the current field, and sets the text. The LabelLayout is only
 * captured by id and is not bound here.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class NotSubBindingImpl extends NotSubBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only labelList is found by view id; slots 0 and 1 are the tagged root and TextView.
    sViewsWithIds.put(R.id.labelList, 2);
  }

  public NotSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 root, 1 label-name TextView, 2 labelList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private NotSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base fields are filled straight from the slots, so tags are cleared on those fields
    // below.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (com.normevio.common.view.label.LabelLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clearing tags removes the markers mapBindings used to locate these views.
    this.itemRoot.setTag(null);
    this.tvLabelName.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x7 sets all flags, so the next pass re-reads labelName and rewrites the text.
        mDirtyFlags = 0x7L;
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
    if (com.normevio.BR.notSubViewModel == variableId) {
      setNotSubViewModel((com.normevio.viewmodel.NotSubViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotSubViewModel(@Nullable com.normevio.viewmodel.NotSubViewModel NotSubViewModel) {
    this.mNotSubViewModel = NotSubViewModel;
    synchronized(this) {
        // Flag 1 (0x2) falls inside the 0x3 mask, so the next pass reads labelName from the new
        // model, or clears the text if the model is null.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.normevio.BR.notSubViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the labelName field registered in executeBindings; any other slot returns
        // false.
        return onChangeNotSubViewModelLabelName((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNotSubViewModelLabelName(android.databinding.ObservableField<String> NotSubViewModelLabelName, int fieldId) {
    // Only BR._all marks labelName dirty, which ObservableField reports when its value is set.
    if (fieldId == com.normevio.BR._all) {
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
        dirtyFlags = mDirtyFlags;
        // Clearing under the same lock as the setters means a change arriving mid-pass sets a
        // fresh bit for the next pass.
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> notSubViewModelLabelName = null;
    String notSubViewModelLabelNameGet = null;
    com.normevio.viewmodel.NotSubViewModel notSubViewModel = mNotSubViewModel;

    // Mask 0x3 covers a labelName change (0x1) and a new model (0x2); after invalidateAll, 0x7 &
    // 0x3 = 0x3, so it also runs.
    if ((dirtyFlags & 0x3L) != 0) {
        if (notSubViewModel != null) {
            // read notSubViewModel.labelName
            notSubViewModelLabelName = notSubViewModel.labelName;
        }
        // Re-points observation of slot 0 to the current labelName field, or drops it when null,
        // so an old model's field no longer triggers rebinds.
        updateRegistration(0, notSubViewModelLabelName);
        if (notSubViewModelLabelName != null) {
            // read notSubViewModel.labelName.get()
            notSubViewModelLabelNameGet = notSubViewModelLabelName.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelName, notSubViewModelLabelNameGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notSubViewModel.labelName
      flag 1 (0x2L): notSubViewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
