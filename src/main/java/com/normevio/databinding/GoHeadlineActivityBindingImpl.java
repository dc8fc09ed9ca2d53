/*
 * Ties a GoHeadlineViewModel to activity_go_headline: it shows contentCount in a TextView, sets an
 * ImageView's visibility from addPictureVis, forwards etContent edits to afterContentChanged, and
 * routes three clicks to onClickBack, onClickAddPicture and onClickSubmit. Each click arrives
 * through a com.normevio.generated.callback.OnClickListener made with a source id from 1 to 3,
 * which _internalCallbackOnClick switches on. Data changes use the dirty-flag long: bit 0x1 is
 * contentCount, 0x2 addPictureVis, 0x4 the model and 0x8 the listener wiring. executeBindings
 * takes and clears these bits under the lock.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class GoHeadlineActivityBindingImpl extends GoHeadlineActivityBinding implements com.normevio.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids take slots 6 to 9; slots 0 to 5 are found by tag: 0 the root, 1 the image
    // that calls onClickBack, 2 etContent, 3 the count text, 4 the add-picture image and 5 the
    // submit text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etName, 6);
    sViewsWithIds.put(R.id.etPhone, 7);
    sViewsWithIds.put(R.id.etWechat, 8);
    sViewsWithIds.put(R.id.rvPicture, 9);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @Nullable
  private final View.OnClickListener mCallback1;
  // afterTextChanged of etContent -> viewModel.afterContentChanged
  private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mViewModelAfterContentChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged =
      new android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged() {
        // Reads mViewModel at each edit, so the watcher follows a swapped model without being
        // reinstalled; edits made while no model is set are dropped.
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
          com.normevio.viewmodel.GoHeadlineViewModel viewModel = mViewModel;
          if (viewModel != null) {
            viewModel.afterContentChanged(arg0);
          }
        }
      };
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  public GoHeadlineActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: six tagged views and four found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private GoHeadlineActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 watched fields: contentCount in slot 0 and addPictureVis in slot 1.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.support.v7.widget.RecyclerView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.etContent.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.normevio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.normevio.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.normevio.generated.callback.OnClickListener(this, 3);
    // Must run after the three callbacks exist, because the 0x8 pass it triggers installs them on
    // the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xf includes 0x8, so besides refreshing both fields the next pass installs the click
        // listeners and the text watcher.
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
    // Only the viewModel id is accepted; the cast throws if the object is another type.
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.GoHeadlineViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.GoHeadlineViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 lies in both 0x5 and 0x6, so both views refresh; it is outside 0x8 because the
        // listeners read mViewModel when they fire.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for contentCount and 1 for
    // addPictureVis.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContentCount((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelAddPictureVis((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContentCount(android.databinding.ObservableField<String> ViewModelContentCount, int fieldId) {
    // Only a whole-field change (BR._all) marks the count dirty; other ids return false.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAddPictureVis(android.databinding.ObservableInt ViewModelAddPictureVis, int fieldId) {
    // As with the count, only BR._all marks the visibility dirty.
    if (fieldId == com.normevio.BR._all) {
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
        // Cleared inside the lock so that bits set after this copy wait for the next pass.
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelContentCount = null;
    String viewModelContentCountGet = null;
    android.databinding.ObservableInt viewModelAddPictureVis = null;
    int viewModelAddPictureVisGet = 0;
    com.normevio.viewmodel.GoHeadlineViewModel viewModel = mViewModel;

    // Example: when only addPictureVis changes, the flags are 0x2; 0x2 & 0x5 is 0, so the count is
    // skipped, and 0x2 & 0x6 is 2, so the visibility is applied.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
            // read viewModel.contentCount
            viewModelContentCount = viewModel.contentCount;
        }
        // Points watch slot 0 at the current field, or at null without a model, so an old model's
        // field stops triggering rebinds.
        updateRegistration(0, viewModelContentCount);
        if (viewModelContentCount != null) {
            // read viewModel.contentCount.get()
            viewModelContentCountGet = viewModelContentCount.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            // read viewModel.addPictureVis
            viewModelAddPictureVis = viewModel.addPictureVis;
        }
        // Without a model the visibility value stays 0, which is View.VISIBLE, so the add-picture
        // image is shown.
        updateRegistration(1, viewModelAddPictureVis);
        if (viewModelAddPictureVis != null) {
            // read viewModel.addPictureVis.get()
            viewModelAddPictureVisGet = viewModelAddPictureVis.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContentCountGet);
    }
    // The visibility value is passed straight to setVisibility, so addPictureVis must hold one of
    // View's visibility constants.
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      this.mboundView4.setVisibility(viewModelAddPictureVisGet);
    }
    // 0x8 is set only by invalidateAll, so the listeners are installed on the first pass and after
    // a full invalidation, not on each model change.
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      // Only the after-text callback is given; the before and on-change callbacks and the
      // attribute-changed listener are null.
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, mViewModelAfterContentChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, null);
      this.mboundView4.setOnClickListener(mCallback2);
      this.mboundView5.setOnClickListener(mCallback3);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // sourceId is the number each OnClickListener got in the constructor; an id outside 1 to 3
    // does nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            com.normevio.viewmodel.GoHeadlineViewModel viewModel = mViewModel;
            // A click that arrives while no model is set is ignored.
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            com.normevio.viewmodel.GoHeadlineViewModel viewModel = mViewModel;
            // Reads the model afresh, so a click always reaches the model set most recently.
            if ((viewModel) != (null)) {
                viewModel.onClickAddPicture();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            com.normevio.viewmodel.GoHeadlineViewModel viewModel = mViewModel;
            // If no model is set, submit is silently ignored.
            if ((viewModel) != (null)) {
                viewModel.onClickSubmit();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.contentCount
      flag 1 (0x2L): viewModel.addPictureVis
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
