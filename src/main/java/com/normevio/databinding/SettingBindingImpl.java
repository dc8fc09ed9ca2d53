/*
 * Binds the settings screen to a SettingViewModel. The cacheSize and versionName observable
 * strings fill two TextViews, and clicks on the back image and on a RelativeLayout row go to
 * onClickBack and onClickClearCache. Changes set bits in mDirtyFlags under a lock and request a
 * rebind; executeBindings takes and clears the bits and refreshes only the views they cover.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.SettingViewModel;

public class SettingBindingImpl extends SettingBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the status bar carries an id here; the other bound views are found by their binding
    // tags in slots 0 to 4.
    sViewsWithIds.put(R.id.vStatusBar, 5);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final RelativeLayout mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots, 0 for cacheSize and 1 for versionName; slot 5 of the array is the
    // status bar view.
    super(bindingComponent, root, 2
        , (View) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Id 2 routes clicks on mboundView2 to onClickClearCache; id 1 routes the back image to
    // onClickBack.
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This sets only bit 0x8, but the masks 0xd and 0xe both contain 0x8, so a full
        // invalidation still re-reads both fields and re-attaches both listeners.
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
    if (BR.viewModel == variableId) {
      setViewModel((SettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x4 is in both field masks (0xd = 0x1|0x4|0x8 and 0xe = 0x2|0x4|0x8), so a new view model
   * re-reads both cacheSize and versionName.
   */
  @Override
  public void setViewModel(@Nullable SettingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCacheSize((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelVersionName((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCacheSize(ObservableField<String> ViewModelCacheSize, int fieldId) {
    // Only whole-object notifications mark bit 0x1; any other property id is ignored and returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVersionName(ObservableField<String> ViewModelVersionName, int fieldId) {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelCacheSize = null;
    String viewModelCacheSizeGet = null;
    ObservableField<String> viewModelVersionName = null;
    String viewModelVersionNameGet = null;
    SettingViewModel viewModel = mViewModel;

    // 0xf is the union of every bit, so it only guards the two reads below, each of which checks
    // its own mask.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

          if (viewModel != null) {
              // read viewModel.cacheSize
              viewModelCacheSize = viewModel.cacheSize;
          }
          // Passing null when the view model or its field is missing drops any earlier observation
          // in slot 0.
          updateRegistration(0, viewModelCacheSize);


          if (viewModelCacheSize != null) {
              // read viewModel.cacheSize.get()
              viewModelCacheSizeGet = viewModelCacheSize.get();
          }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          if (viewModel != null) {
              // read viewModel.versionName
              viewModelVersionName = viewModel.versionName;
          }
          updateRegistration(1, viewModelVersionName);


          if (viewModelVersionName != null) {
              // read viewModel.versionName.get()
              viewModelVersionNameGet = viewModelVersionName.get();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1

      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
    // For example, cacheSize.set() marks 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, so
    // only the cache size text is updated.
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.mboundView3, viewModelCacheSizeGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.mboundView4, viewModelVersionNameGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId 1 comes from mCallback1 and 2 from mCallback2; with no view model, a click does
    // nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            SettingViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            SettingViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickClearCache();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.cacheSize
      flag 1 (0x2L): viewModel.versionName
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
