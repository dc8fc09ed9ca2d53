/*
 * Wires the image pager screen's four clickable views to an ImagePagerViewModel: back, comment,
 * share and save clicks each reach the model through a listener with its own source id. No
 * observable fields are read, so onFieldChange ignores every change and the dirty state has only
 * two bits, the view model (0x1) and full invalidation (0x2). executeBindings attaches the
 * listeners only on a full invalidation, and each click looks up the current model when it fires.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.common.view.photoview.PhotoView;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.ImagePagerViewModel;

public class ImagePagerActivityBindingImpl extends ImagePagerActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 11 slots in all: 0 to 4 are tagged views, 5 to 10 are found by id; llPagerBar in slot 10 is
    // located but kept in no field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewDummy, 5);
    sViewsWithIds.put(R.id.pagerView, 6);
    sViewsWithIds.put(R.id.pager, 7);
    sViewsWithIds.put(R.id.indicator, 8);
    sViewsWithIds.put(R.id.ivShared, 9);
    sViewsWithIds.put(R.id.llPagerBar, 10);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;

  public ImagePagerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ImagePagerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0
        , (TextView) bindings[8]
        , (PhotoView) bindings[9]
        , (ViewPager) bindings[7]
        , (RelativeLayout) bindings[6]
        , (View) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests, so this is what attaches the listeners.
        mDirtyFlags = 0x2L;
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
    if (BR.imagePagerViewModel == variableId) {
      setImagePagerViewModel((ImagePagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImagePagerViewModel(@Nullable ImagePagerViewModel ImagePagerViewModel) {
    this.mImagePagerViewModel = ImagePagerViewModel;
    synchronized(this) {
        // Bit 0x1 is tested nowhere in executeBindings, so a new model does not reattach
        // listeners; clicks read mImagePagerViewModel directly and reach the new model at once.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imagePagerViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ImagePagerViewModel viewModel = mImagePagerViewModel;

    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      // All four listeners are set together under the same 0x2 check.
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
      this.mboundView4.setOnClickListener(mCallback4);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case rereads mImagePagerViewModel at click time and ignores the click when it is null.
    switch(sourceId) {
        case 1: {
            ImagePagerViewModel viewModel = mImagePagerViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            ImagePagerViewModel viewModel = mImagePagerViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickComment();
            }
            break;
        }
        case 3: {
            ImagePagerViewModel viewModel = mImagePagerViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickShare();
            }
            break;
        }
        case 4: {
            ImagePagerViewModel viewModel = mImagePagerViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickSave();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
