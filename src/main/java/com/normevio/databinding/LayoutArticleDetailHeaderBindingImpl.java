/*
 * Binds an ArticleDetailViewModel to a header with a back image, a title text and a collect image.
 * The back image's drawable follows the model's isBackBlue flag. The title takes its text from
 * headerNormevioName and its visibility from headerNormevioVis, and the collect image's drawable
 * follows isCollect. Clicks on the two images call onClickBack and onClickCollect. A dirty-flag
 * word guarded by synchronizing on the binding records changes from setViewModel, invalidateAll
 * and four observable-change handlers; executeBindings consumes it and rebinds only the views
 * whose masks match.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.ArticleDetailViewModel;

public class LayoutArticleDetailHeaderBindingImpl extends LayoutArticleDetailHeaderBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // tvHeader is located by ID into slot 4; slots 0 to 3 are the tagged root, back image, title
    // text and collect image.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvHeader, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;
  /**
   * Callback ids 1 and 2 belong to the back and collect images, and _internalCallbackOnClick tells
   * them apart by these ids.
   */
  @Nullable
  private final View.OnClickListener mCallback2;

  public LayoutArticleDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutArticleDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, one per watched observable: 0 isBackBlue, 1 headerNormevioVis, 2
    // headerNormevioName, 3 isCollect.
    super(bindingComponent, root, 4
        , (ImageView) bindings[1]
        , (View) bindings[4]
        );
    this.ivBack.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Called after both callbacks exist, so the first pass can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set, but every mask in executeBindings includes it, so the whole header is
        // rebound.
        mDirtyFlags = 0x10L;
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
      setViewModel((ArticleDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ArticleDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 belongs to every value mask (0x19, 0x1a, 0x1c, 0x38), so a new model refreshes all
        // four values. The click listeners are not re-attached; they read mViewModel at click
        // time.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the index used in updateRegistration; unknown indexes return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsBackBlue((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelHeaderNormevioVis((ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelHeaderNormevioName((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelIsCollect((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsBackBlue(ObservableBoolean ViewModelIsBackBlue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHeaderNormevioVis(ObservableInt ViewModelHeaderNormevioVis, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHeaderNormevioName(ObservableField<String> ViewModelHeaderNormevioName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsCollect(ObservableBoolean ViewModelIsCollect, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // isCollect marks bit 0x20, since 0x8 is the model's own bit; mask 0x38 covers it
          // together with the model and first-bind bits.
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so a change during this pass sets new bits and
        // triggers another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableBoolean viewModelIsBackBlue = null;
    boolean viewModelIsBackBlueGet = false;
    Drawable viewModelIsBackBlueIvBackAndroidDrawableNavIconBackBlueIvBackAndroidDrawableNavIconBackDefault = null;
    ObservableInt viewModelHeaderNormevioVis = null;
    int viewModelHeaderNormevioVisGet = 0;
    ObservableField<String> viewModelHeaderNormevioName = null;
    String viewModelHeaderNormevioNameGet = null;
    ObservableBoolean viewModelIsCollect = null;
    Drawable viewModelIsCollectDrawable = null;
    ArticleDetailViewModel viewModel = mViewModel;

    // 0x3f covers all six flags; when none is set, no value is read and no registration changes.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Worked case: toggling isBackBlue sets 0x1, which among the value masks only 0x19 matches,
      // so only the back image drawable is recomputed.
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
              // read viewModel.isBackBlue
              viewModelIsBackBlue = viewModel.isBackBlue;
          }
          updateRegistration(0, viewModelIsBackBlue);


          // A null model or field leaves the flag false, which picks nav_icon_back_default; true
          // picks nav_icon_back_blue.
          if (viewModelIsBackBlue != null) {
              // read viewModel.isBackBlue.get()
              viewModelIsBackBlueGet = viewModelIsBackBlue.get();
          }
          // read viewModel.isBackBlue.get() ? @drawable/nav_icon_back_blue : @drawable/nav_icon_back_default
          viewModelIsBackBlueIvBackAndroidDrawableNavIconBackBlueIvBackAndroidDrawableNavIconBackDefault = ((viewModelIsBackBlueGet) ? (getDrawableFromResource(ivBack, R.drawable.nav_icon_back_blue)) : (getDrawableFromResource(ivBack, R.drawable.nav_icon_back_default)));
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
              // read viewModel.headerNormevioVis
              viewModelHeaderNormevioVis = viewModel.headerNormevioVis;
          }
          // Re-points field 1 at the current visibility field, so its later changes reach
          // onChangeViewModelHeaderNormevioVis.
          updateRegistration(1, viewModelHeaderNormevioVis);


          if (viewModelHeaderNormevioVis != null) {
              // read viewModel.headerNormevioVis.get()
              viewModelHeaderNormevioVisGet = viewModelHeaderNormevioVis.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (viewModel != null) {
              // read viewModel.headerNormevioName
              viewModelHeaderNormevioName = viewModel.headerNormevioName;
          }
          updateRegistration(2, viewModelHeaderNormevioName);


          if (viewModelHeaderNormevioName != null) {
              // read viewModel.headerNormevioName.get()
              viewModelHeaderNormevioNameGet = viewModelHeaderNormevioName.get();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if (viewModel != null) {
              // read viewModel.isCollect
              viewModelIsCollect = viewModel.isCollect;
          }
          // Re-points field 3; a null field counts as not collected and shows article_collect,
          // while true shows article_collected.
          updateRegistration(3, viewModelIsCollect);
          // read viewModel.isCollect.get() ? @drawable/article_collected : @drawable/article_collect
          viewModelIsCollectDrawable = ((viewModelIsCollect != null && viewModelIsCollect.get()) ? (getDrawableFromResource(mboundView3, R.drawable.article_collected)) : (getDrawableFromResource(mboundView3, R.drawable.article_collect)));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1

      ImageViewBindingAdapter.setImageDrawable(this.ivBack, viewModelIsBackBlueIvBackAndroidDrawableNavIconBackBlueIvBackAndroidDrawableNavIconBackDefault);
    }
    // Listeners are attached only when 0x10 is set, by the constructor or a later invalidateAll;
    // the callbacks read mViewModel when clicked, so a model swap needs no re-attach.
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1

      this.ivBack.setOnClickListener(mCallback1);
      this.mboundView3.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // api target 1

      ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIsCollectDrawable);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.mboundView2, viewModelHeaderNormevioNameGet);
    }
    // The int is passed to setVisibility unchanged; with a null model or field it stays 0, which
    // is View.VISIBLE.
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1

      this.mboundView2.setVisibility(viewModelHeaderNormevioVisGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    ArticleDetailViewModel viewModel = mViewModel;
    // Id 1 calls onClickBack and any other id calls onClickCollect; with no model the click does
    // nothing.
    if ((viewModel) != (null) && sourceId == 1) {
        viewModel.onClickBack();
    } else if ((viewModel) != (null)) {
        viewModel.onClickCollect();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isBackBlue
      flag 1 (0x2L): viewModel.headerNormevioVis
      flag 2 (0x4L): viewModel.headerNormevioName
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.isCollect
  flag mapping end*/
  //end
}
