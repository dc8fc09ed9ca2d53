/*
 * Binds a channel list item: one text view shows the view model's name, selected state and text
 * colour, and a tap on it calls the model's onClick. Five bits in mDirtyFlags record what changed.
 * The setter and the observable listeners set bits and request a rebind. executeBindings then
 * takes the bits, reads only the affected observables, moves its listeners onto them and pushes
 * the values to the view. Every read and write of the flags holds the instance lock.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class CustomChannelsAdapterBindingImpl extends CustomChannelsAdapterBinding implements com.normevio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;

  public CustomChannelsAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the layout into a two-slot array: slot 0 is the root FrameLayout and slot 1 is the text
    // view, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CustomChannelsAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one for each observable slot that onFieldChange handles (name, selected,
    // textColor).
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tags are only needed to find the views during mapping, so they are reset to null
    // afterwards.
    this.mboundView0.setTag(null);
    this.tvChannelsName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.normevio.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty so the first pass binds all values and the click listener. This
    // replaces the all-ones initial value of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1f sets all five bits. The full set is needed because the masks for name (0x9),
        // selected (0xa) and colour (0xc) leave out 0x10, so that bit alone would only re-attach
        // the listener.
        mDirtyFlags = 0x1fL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any bit is still set, that is, between a change and the next
        // executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.normevio.BR.customChannelsItemViewModel == variableId) {
      setCustomChannelsItemViewModel((com.normevio.viewmodel.CustomChannelsItemViewModel) variable);
    }
    else {
      // Any other id is rejected, so the caller learns this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustomChannelsItemViewModel(@Nullable com.normevio.viewmodel.CustomChannelsItemViewModel CustomChannelsItemViewModel) {
    this.mCustomChannelsItemViewModel = CustomChannelsItemViewModel;
    synchronized(this) {
        // Bit 0x8 falls inside the 0x9, 0xa and 0xc masks. A new model therefore refreshes the
        // text, selection and colour, but not the listener, which needs 0x10.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.normevio.BR.customChannelsItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number passed to updateRegistration in executeBindings: 0 for name,
    // 1 for selected, 2 for textColor.
    switch (localFieldId) {
      case 0 :
        return onChangeCustomChannelsItemViewModelName((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeCustomChannelsItemViewModelSelected((android.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeCustomChannelsItemViewModelTextColor((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCustomChannelsItemViewModelName(android.databinding.ObservableField<String> CustomChannelsItemViewModelName, int fieldId) {
    // Only a whole-value change (BR._all) marks the name dirty. Returning true asks the base class
    // to rebind, and false ignores the event.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCustomChannelsItemViewModelSelected(android.databinding.ObservableBoolean CustomChannelsItemViewModelSelected, int fieldId) {
    // Same rule as for the name, setting bit 0x2 for selected.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCustomChannelsItemViewModelTextColor(android.databinding.ObservableInt CustomChannelsItemViewModelTextColor, int fieldId) {
    // Same rule, setting bit 0x4 for textColor.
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
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> customChannelsItemViewModelName = null;
    String customChannelsItemViewModelNameGet = null;
    android.databinding.ObservableBoolean customChannelsItemViewModelSelected = null;
    boolean customChannelsItemViewModelSelectedGet = false;
    android.databinding.ObservableInt customChannelsItemViewModelTextColor = null;
    int customChannelsItemViewModelTextColorGet = 0;
    com.normevio.viewmodel.CustomChannelsItemViewModel customChannelsItemViewModel = mCustomChannelsItemViewModel;

    // Example: after the name observable fires, the flags are 0x1. 0x1 & 0x9 is nonzero, but 0x1 &
    // 0xa and 0x1 & 0xc are zero, so only this block and its setText run.
    if ((dirtyFlags & 0x9L) != 0) {
        if (customChannelsItemViewModel != null) {
            // read customChannelsItemViewModel.name
            customChannelsItemViewModelName = customChannelsItemViewModel.name;
        }
        // Moves slot 0's listener onto the current name observable, or drops it when the model or
        // its field is null. Changes to a replaced model then stop reaching this binding.
        updateRegistration(0, customChannelsItemViewModelName);
        if (customChannelsItemViewModelName != null) {
            // read customChannelsItemViewModel.name.get()
            customChannelsItemViewModelNameGet = customChannelsItemViewModelName.get();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        if (customChannelsItemViewModel != null) {
            // read customChannelsItemViewModel.selected
            customChannelsItemViewModelSelected = customChannelsItemViewModel.selected;
        }
        // With a null model the listener is dropped and the view is later set unselected (false).
        updateRegistration(1, customChannelsItemViewModelSelected);
        if (customChannelsItemViewModelSelected != null) {
            // read customChannelsItemViewModel.selected.get()
            customChannelsItemViewModelSelectedGet = customChannelsItemViewModelSelected.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (customChannelsItemViewModel != null) {
            // read customChannelsItemViewModel.textColor
            customChannelsItemViewModelTextColor = customChannelsItemViewModel.textColor;
        }
        // With a null model the colour passed below stays at its default of 0.
        updateRegistration(2, customChannelsItemViewModelTextColor);
        if (customChannelsItemViewModelTextColor != null) {
            // read customChannelsItemViewModel.textColor.get()
            customChannelsItemViewModelTextColorGet = customChannelsItemViewModelTextColor.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelsName, customChannelsItemViewModelNameGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      this.tvChannelsName.setSelected(customChannelsItemViewModelSelectedGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      this.tvChannelsName.setTextColor(customChannelsItemViewModelTextColorGet);
    }
    // Only bit 0x10 re-attaches the listener. The listener reads the current model when tapped, so
    // it need not be replaced when the model changes.
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.tvChannelsName.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            com.normevio.viewmodel.CustomChannelsItemViewModel customChannelsItemViewModel = mCustomChannelsItemViewModel;
            // A tap while no model is set does nothing.
            if ((customChannelsItemViewModel) != (null)) {
                customChannelsItemViewModel.onClick();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): customChannelsItemViewModel.name
      flag 1 (0x2L): customChannelsItemViewModel.selected
      flag 2 (0x4L): customChannelsItemViewModel.textColor
      flag 3 (0x8L): customChannelsItemViewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
