/*
 * Keeps one tab list row in step with its CorpDetailTabItemViewModel: the title text and the title
 * colour. Setting the model, or a change in its title or titleColor observable, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears the bits under the lock and
 * updates only what the masks select. Bit 0x1 is title, 0x2 titleColor, 0x4 the model and 0x8 a
 * full refresh.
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
import android.widget.TextView;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.RippleViewRelativeLayout;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.viewmodel.CorpDetailTabItemViewModel;

public class CorpDetailTabItemBindingImpl extends CorpDetailTabItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the tag flow is found by id, at position 2. The root at 0 and the title at 1 carry
    // expressions and are found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tgArticleTag, 2);
  }

  public CorpDetailTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CorpDetailTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 2 observable slots, 0 for title and 1 for titleColor, matching updateRegistration and
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (RippleViewRelativeLayout) bindings[0]
        , (TagFlowLayout) bindings[2]
        , (TextView) bindings[1]
        );
    this.rvrlItem.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in every mask tested later (0xd and 0xe), so the next pass refreshes both the
        // text and the colour.
        mDirtyFlags = 0x8L;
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
    // Any other variable id returns false and changes nothing.
    if (BR.headLineListItemViewModel == variableId) {
      setHeadLineListItemViewModel((CorpDetailTabItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeadLineListItemViewModel(@Nullable CorpDetailTabItemViewModel HeadLineListItemViewModel) {
    this.mHeadLineListItemViewModel = HeadLineListItemViewModel;
    synchronized(this) {
        // Bit 0x4 is in both 0xd and 0xe, so a new or null model refreshes the title and the
        // colour together.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.headLineListItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeadLineListItemViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeHeadLineListItemViewModelTitleColor((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeadLineListItemViewModelTitle(ObservableField<String> HeadLineListItemViewModelTitle, int fieldId) {
    // Only a whole-value change (BR._all) marks the title; other property ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemViewModelTitleColor(ObservableInt HeadLineListItemViewModelTitleColor, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are copied and cleared under the lock, so changes made during the pass set bits
        // for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> headLineListItemViewModelTitle = null;
    String headLineListItemViewModelTitleGet = null;
    ObservableInt headLineListItemViewModelTitleColor = null;
    int headLineListItemViewModelTitleColorGet = 0;
    CorpDetailTabItemViewModel headLineListItemViewModel = mHeadLineListItemViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

          if (headLineListItemViewModel != null) {
              // read headLineListItemViewModel.title
              headLineListItemViewModelTitle = headLineListItemViewModel.title;
          }
          // Follows whatever title observable the current model has; when the model is null,
          // nothing is left watched in slot 0.
          updateRegistration(0, headLineListItemViewModelTitle);


          if (headLineListItemViewModelTitle != null) {
              // read headLineListItemViewModel.title.get()
              headLineListItemViewModelTitleGet = headLineListItemViewModelTitle.get();
          }
      }
      // Example: only titleColor changed, so dirtyFlags is 0x2. 0x2 & 0xd is zero, so the text is
      // left alone; 0x2 & 0xe is nonzero, so the colour is re-read.
      if ((dirtyFlags & 0xeL) != 0) {

          if (headLineListItemViewModel != null) {
              // read headLineListItemViewModel.titleColor
              headLineListItemViewModelTitleColor = headLineListItemViewModel.titleColor;
          }
          updateRegistration(1, headLineListItemViewModelTitleColor);


          // With no model or field the colour stays 0, which setTextColor treats as fully
          // transparent; the text read above stays null in the same case.
          if (headLineListItemViewModelTitleColor != null) {
              // read headLineListItemViewModel.titleColor.get()
              headLineListItemViewModelTitleColorGet = headLineListItemViewModelTitleColor.get();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.tvTitle, headLineListItemViewModelTitleGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1

      this.tvTitle.setTextColor(headLineListItemViewModelTitleColorGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headLineListItemViewModel.title
      flag 1 (0x2L): headLineListItemViewModel.titleColor
      flag 2 (0x4L): headLineListItemViewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
