/*
 * Fills a banner item from a SignCodeBannerTopItemViewModel: the name and code strings go to two
 * TextViews, and the image string goes through NormevioBindingUtil.loadImage into an ImageView.
 * Three observable slots track the fields, and a change marks bit 1 << slot in mDirtyFlags.
 * executeBindings refreshes each view whose field bit, view model bit 0x8 or initial bit 0x10 is
 * set.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.BR;
import com.normevio.viewmodel.NormevioBindingUtil;
import com.normevio.viewmodel.SignCodeBannerTopItemViewModel;

public class SignCodeBannerTopItemBindingImpl extends SignCodeBannerTopItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No view is found by id; all four views, the root included, are found by binding tags and
   * placed in slots 0 to 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView3;

  public SignCodeBannerTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SignCodeBannerTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[0]
        );
    // ctlContent is the root, already assigned from slot 0 by the superclass constructor.
    this.ctlContent.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1f sets all five bits, so the first bind touches every view.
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
    if (BR.viewModel == variableId) {
      setViewModel((SignCodeBannerTopItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SignCodeBannerTopItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // One rule covers all three slots: 0 name, 1 image, 2 code. For example, image.set() arrives
    // as slot 1 and ORs in 1L << 1 = 0x2. Slots outside 0 to 2, or any property id other than
    // BR._all, return false.
    if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
      synchronized(this) {
          mDirtyFlags |= 1L << localFieldId;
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
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelName = null;
    ObservableField<String> viewModelImage = null;
    ObservableField<String> viewModelCode = null;
    SignCodeBannerTopItemViewModel viewModel = mViewModel;

    // All three fields are read on every pass, but each one is registered and shown only when its
    // own mask matches.
    if (viewModel != null) {
        // read viewModel.name, viewModel.image, viewModel.code
        viewModelName = viewModel.name;
        viewModelImage = viewModel.image;
        viewModelCode = viewModel.code;
    }
    // 0x19 is name (0x1), view model (0x8) and initial (0x10); 0x1a and 0x1c swap in 0x2 and 0x4.
    // With no view model, every view receives null.
    if ((dirtyFlags & 0x19L) != 0) {
      updateRegistration(0, viewModelName);
      TextViewBindingAdapter.setText(this.mboundView1, viewModelName == null ? null : viewModelName.get());
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      updateRegistration(1, viewModelImage);
      NormevioBindingUtil.loadImage(this.mboundView2, viewModelImage == null ? null : viewModelImage.get());
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      updateRegistration(2, viewModelCode);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelCode == null ? null : viewModelCode.get());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.name
      flag 1 (0x2L): viewModel.image
      flag 2 (0x4L): viewModel.code
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
