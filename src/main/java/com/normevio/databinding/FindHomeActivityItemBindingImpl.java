/*
 * Binds the view_find_huodong layout to a FindHomeActivityItemViewModel: its image, title and time
 * ObservableFields fill an ImageView and two TextViews, and clicks on the activity row and the
 * more link go to the view model. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and the field handlers set a bit when their field changes. executeBindings
 * then takes the bits and updates only the matching views. Observable slots 0, 1 and 2 hold image,
 * time and title, the same numbers onFieldChange switches on.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;

public class FindHomeActivityItemBindingImpl extends FindHomeActivityItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id-only views: every view the constructor reads is found through its binding tag, six slots
   * in all counting the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public FindHomeActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FindHomeActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class gets slot 2 as llFindActivity and slot 1 as tvFindMore; slots 0, 3, 4 and 5
    // stay private here. Three local fields are reserved for the three observed strings.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.llFindActivity.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvFindMore.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // All five bits: the three fields, the view model and 0x10, the only path that attaches
        // the two click listeners.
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
      setViewModel((com.normevio.viewmodel.FindHomeActivityItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.FindHomeActivityItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Since 0x8 is inside each field mask (0x9, 0xa, 0xc), a new view model rereads all three
        // fields but leaves the listeners alone.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTime((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelImage(android.databinding.ObservableField<String> ViewModelImage, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTime(android.databinding.ObservableField<String> ViewModelTime, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
    // As with image and time, only BR._all counts as a change; returning true lets the base class
    // request the rebind.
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
        // Read and reset under the lock, so a change made while views update sets new bits and
        // gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelImage = null;
    String viewModelImageGet = null;
    android.databinding.ObservableField<String> viewModelTime = null;
    String viewModelTimeGet = null;
    android.databinding.ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    com.normevio.viewmodel.FindHomeActivityItemViewModel viewModel = mViewModel;

    // Example: time.set marks 0x2; 0x2 & 0xa is nonzero but 0x2 & 0x9 and 0x2 & 0xc are zero, so
    // only the time text is reread and set.
    if ((dirtyFlags & 0x9L) != 0) {
        if (viewModel != null) {
            // read viewModel.image
            viewModelImage = viewModel.image;
        }
        // Moves slot 0's listener to the current image field and off the old one; a null view
        // model or field only clears it, leaving the string argument null.
        updateRegistration(0, viewModelImage);
        if (viewModelImage != null) {
            // read viewModel.image.get()
            viewModelImageGet = viewModelImage.get();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        if (viewModel != null) {
            // read viewModel.time
            viewModelTime = viewModel.time;
        }
        updateRegistration(1, viewModelTime);
        if (viewModelTime != null) {
            // read viewModel.time.get()
            viewModelTimeGet = viewModelTime.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        updateRegistration(2, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.llFindActivity.setOnClickListener(mCallback2);
      // Callback 1 goes on tvFindMore and callback 2 on llFindActivity; the ids decide which view
      // model method _internalCallbackOnClick calls.
      this.tvFindMore.setOnClickListener(mCallback1);
    }
    // Hands the image string to NormevioBindingUtil.loadImage, including null when no view model
    // or image field is set.
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.mboundView3, viewModelImageGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTimeGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // 1 comes from tvFindMore and calls onClickMore, 2 comes from llFindActivity and calls
    // onActivityClick; the view model is read at click time, so with none set the click is
    // dropped.
    switch(sourceId) {
        case 1: {
            com.normevio.viewmodel.FindHomeActivityItemViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickMore();
            }
            break;
        }
        case 2: {
            com.normevio.viewmodel.FindHomeActivityItemViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onActivityClick();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.image
      flag 1 (0x2L): viewModel.time
      flag 2 (0x4L): viewModel.title
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
