/*
 * Shows a title and a value from a ConferenceEnrollItemViewModel in two text views of an enroll
 * list item. Setting the view model, or a change in either of its two observable strings, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits and rereads only
 * the affected observables. It re-registers listeners on them under local ids 0 and 1 and writes
 * the strings into the text views.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.ConferenceEnrollItemViewModel;

public class ConferenceEnrollItemBindingImpl extends ConferenceEnrollItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public ConferenceEnrollItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ConferenceEnrollItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable fields can be listened to: title as local id 0 and value as local id 1.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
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
        // 0xf sets all four flags, so the next pass rebinds both text views.
        mDirtyFlags = 0xfL;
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
    // Any other variable id is left unset and reported with false.
    if (BR.viewModel == variableId) {
      setViewModel((ConferenceEnrollItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ConferenceEnrollItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 2 (0x4) is in both masks 0x5 and 0x6, so a new view model refreshes title and value
        // together and moves the listeners to its observables.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelValue((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // Only BR._all, which ObservableField sends on set, marks the title dirty; other property ids
    // are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelValue(ObservableField<String> ViewModelValue, int fieldId) {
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
        // Flags are read and cleared in one locked step, so a change arriving during binding
        // schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableField<String> viewModelValue = null;
    String viewModelValueGet = null;
    ConferenceEnrollItemViewModel viewModel = mViewModel;

    // Example: after only the value changes, dirty is 0x2. 0x2 & 0x5 = 0 skips the title, and 0x2
    // & 0x6 = 0x2 rebinds the value.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        // A null observable unregisters whatever was watched under id 0 before, so a replaced
        // model stops triggering rebinds.
        updateRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            // read viewModel.value
            viewModelValue = viewModel.value;
        }
        updateRegistration(1, viewModelValue);
        if (viewModelValue != null) {
            // read viewModel.value.get()
            viewModelValueGet = viewModelValue.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1
    }
    // When the view model or its title is null, the text view is set with null.
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelValueGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.value
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
