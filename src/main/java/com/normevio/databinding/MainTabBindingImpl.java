/*
 * Drives a tab built on a Lottie view: the TabInfo's bitmap, name and text color fill the image
 * and label, and clicks on the tab root are passed to the TabInfo. A six-bit dirty mask covers the
 * three observed TabInfo fields, the TabInfo, the main view model and a one-time listener pass.
 * Setters and observer callbacks only set bits and request a rebind. executeBindings then reads
 * and clears the mask and updates only the views whose bits are set.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class MainTabBindingImpl extends MainTabBinding implements com.normevio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.TextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;

  public MainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three binding slots: 0 is the root, 1 the Lottie view and 2 the label. Every view
    // carries a binding tag, so no id table is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] is the image and bindings[0] the root, matching the superclass parameter order
    // (tabImg, then tabRoot); swapping them would fail the casts.
    super(bindingComponent, root, 3
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.tabRoot.setTag(null);
    this.tabImg.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.normevio.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x3f sets all six bits, so the first pass reads every field and installs the click
        // listener.
        mDirtyFlags = 0x3fL;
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
    if (com.normevio.BR.tabInfo == variableId) {
      setTabInfo((com.normevio.viewmodel.MainViewModel.TabInfo) variable);
    }
    else if (com.normevio.BR.mainViewModel == variableId) {
      setMainViewModel((com.normevio.viewmodel.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTabInfo(@Nullable com.normevio.viewmodel.MainViewModel.TabInfo TabInfo) {
    this.mTabInfo = TabInfo;
    synchronized(this) {
        // Bit 3 is part of the 0x9, 0xa and 0xc masks, so a new TabInfo re-reads and re-registers
        // all three fields.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.normevio.BR.tabInfo);
    super.requestRebind();
  }

  @Override
  public void setMainViewModel(@Nullable com.normevio.viewmodel.MainViewModel MainViewModel) {
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
        // 0x10 matches none of the masks tested in executeBindings, so this bit alone leads to a
        // pass that writes to no view.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.normevio.BR.mainViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 2 are the ids given to updateRegistration for the icon, name and color.
    switch (localFieldId) {
      case 0 :
        return onChangeTabInfoTabIcon((android.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
      case 1 :
        return onChangeTabInfoName((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeTabInfoTabTextColor((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTabInfoTabIcon(android.databinding.ObservableField<android.graphics.Bitmap> TabInfoTabIcon, int fieldId) {
    // Only BR._all notifications mark the bit; any other field id returns false and no rebind
    // follows.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTabInfoName(android.databinding.ObservableField<String> TabInfoName, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTabInfoTabTextColor(android.databinding.ObservableInt TabInfoTabTextColor, int fieldId) {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<android.graphics.Bitmap> tabInfoTabIcon = null;
    android.graphics.Bitmap tabInfoTabIconGet = null;
    android.databinding.ObservableField<String> tabInfoName = null;
    String tabInfoNameGet = null;
    android.databinding.ObservableInt tabInfoTabTextColor = null;
    int tabInfoTabTextColorGet = 0;
    com.normevio.viewmodel.MainViewModel.TabInfo tabInfo = mTabInfo;
    com.normevio.viewmodel.MainViewModel mainViewModel = mMainViewModel;

    // Example: after setTabInfo the mask is 0x8, and 0x8 & 0x9 is 0x8, so the icon field is read.
    // After only a name change the mask is 0x2, and 0x2 & 0x9 is 0, so this block is skipped.
    if ((dirtyFlags & 0x9L) != 0) {
        if (tabInfo != null) {
            // read tabInfo.tabIcon
            tabInfoTabIcon = tabInfo.tabIcon;
        }
        // Passing null when the TabInfo or its field is missing removes the observer left on the
        // old field. A null bitmap later skips setImageBitmap, so the previous image stays shown.
        updateRegistration(0, tabInfoTabIcon);
        if (tabInfoTabIcon != null) {
            // read tabInfo.tabIcon.get()
            tabInfoTabIconGet = tabInfoTabIcon.get();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        if (tabInfo != null) {
            // read tabInfo.name
            tabInfoName = tabInfo.name;
        }
        updateRegistration(1, tabInfoName);
        if (tabInfoName != null) {
            // read tabInfo.name.get()
            tabInfoNameGet = tabInfoName.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (tabInfo != null) {
            // read tabInfo.tabTextColor
            tabInfoTabTextColor = tabInfo.tabTextColor;
        }
        updateRegistration(2, tabInfoTabTextColor);
        if (tabInfoTabTextColor != null) {
            // read tabInfo.tabTextColor.get()
            tabInfoTabTextColorGet = tabInfoTabTextColor.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      if (tabInfoTabIconGet != null) this.tabImg.setImageBitmap(tabInfoTabIconGet);
    }
    // The label is set even when the name is null, so clearing the TabInfo empties it.
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tabInfoNameGet);
    }
    // Without a TabInfo the color stays 0, which is fully transparent as an ARGB value.
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      this.mboundView2.setTextColor(tabInfoTabTextColorGet);
    }
    // Bit 5 is set only by invalidateAll, so the listener is attached on full passes and not on
    // partial rebinds.
    if ((dirtyFlags & 0x20L) != 0) {
      // api target 1
      this.tabRoot.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // mTabInfo is read at click time, so the click reaches the current TabInfo and is dropped
    // while none is set.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            com.normevio.viewmodel.MainViewModel.TabInfo tabInfo = mTabInfo;
            if ((tabInfo) != (null)) {
                tabInfo.onClick();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tabInfo.tabIcon
      flag 1 (0x2L): tabInfo.name
      flag 2 (0x4L): tabInfo.tabTextColor
      flag 3 (0x8L): tabInfo
      flag 4 (0x10L): mainViewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
