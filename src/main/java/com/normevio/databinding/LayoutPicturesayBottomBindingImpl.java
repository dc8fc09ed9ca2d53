/*
 * Binds the picture bottom bar to a PictureViewModel1: a text shows praiseNum, and the praise
 * animation view calls onClickPraise when clicked. setViewModel and changes to praiseNum set dirty
 * bits and request a rebind. executeBindings clears the bits under the lock, updates the text, and
 * attaches the listener only on a full invalidate.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.normevio.BR;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.PictureViewModel1;

public class LayoutPicturesayBottomBindingImpl extends LayoutPicturesayBottomBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No view needs an id-only slot, so both lookup tables are null.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  /**
   * Built with source id 3. It is the only click callback in the class, so the click handler needs
   * no id check.
   */
  @Nullable
  private final View.OnClickListener mCallback3;

  public LayoutPicturesayBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 covers the root at 0, the animation view at 1 and the text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutPicturesayBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used for praiseNum.
    super(bindingComponent, root, 1
        , (LottieAnimationView) bindings[1]
        );
    this.ivFooterPraiseImg.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both masks (0x4 and 0x7), so both the text and the listener refresh.
        mDirtyFlags = 0x4L;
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
      setViewModel((PictureViewModel1) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PictureViewModel1 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 is inside the 0x7 mask, so praiseNum is re-read and re-registered from the new view
        // model.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPraiseNum((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all marks praiseNum dirty; any other property id returns false.
   */
  private boolean onChangeViewModelPraiseNum(ObservableField<String> ViewModelPraiseNum, int fieldId) {
    if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so a change raised during this pass schedules another
        // one.
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelPraiseNum = null;
    String viewModelPraiseNumGet = null;
    PictureViewModel1 viewModel = mViewModel;

    // 0x7 combines praiseNum 0x1, viewModel 0x2 and invalidate 0x4. For example, a praiseNum
    // change alone gives 0x1 and updates only the text.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.praiseNum
            viewModelPraiseNum = viewModel.praiseNum;
        }
        // Moves slot 0 to the current observable. With a null view model it unregisters the slot,
        // and the text is set to null.
        updateRegistration(0, viewModelPraiseNum);


        if (viewModelPraiseNum != null) {
            // read viewModel.praiseNum.get()
            viewModelPraiseNumGet = viewModelPraiseNum.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1

      this.ivFooterPraiseImg.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.mboundView2, viewModelPraiseNumGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    PictureViewModel1 viewModel = mViewModel;
    // Every click source lands here. A local copy of mViewModel keeps the null check and
    // onClickPraise on the same reference, and clicks without a view model are ignored.
    if ((viewModel) != (null)) {
        viewModel.onClickPraise();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.praiseNum
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
