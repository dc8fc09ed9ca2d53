/*
 * Keeps the corp detail screen in step with its CorpDetailViewModel: the company name text, the
 * visibility of the turn-over icon and two click handlers. Setting the model, or a change in one
 * of its observables, only sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose masks match.
 * Bit 0x1 is corpName, 0x2 showTurnOver, 0x4 the model itself and 0x8 a full refresh.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.normevio.base.view.scrollviewpager.HeaderViewPager;
import com.normevio.common.view.flowlayout.TagFlowLayout;
import com.normevio.common.view.tablayout.SlidingTabLayout;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.CorpDetailViewModel;

public class CorpDetailActivityBindingImpl extends CorpDetailActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives a position in the bindings array to views that have an id but no expression; positions
    // 0 to 4 are views with expressions, which are found by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vStatusBar, 5);
    sViewsWithIds.put(R.id.scrollableLayout, 6);
    sViewsWithIds.put(R.id.tvInfo, 7);
    sViewsWithIds.put(R.id.flowlayoutArticle, 8);
    sViewsWithIds.put(R.id.tabLayout, 9);
    sViewsWithIds.put(R.id.viewpager, 10);
    sViewsWithIds.put(R.id.toolbar, 11);
  }
  /**
   * Views with expressions but no id, reachable only through these fields: the root, the icons
   * whose clicks go to onClickBack (1) and onClickShare (3), and the name text (2).
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public CorpDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array, one entry for each position from 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CorpDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots are passed: slot 0 for corpName and slot 1 for showTurnOver, matching
    // updateRegistration and the cases in onFieldChange. Position 4 is ivTurnOver, found by its
    // tag.
    super(bindingComponent, root, 2
        , (TagFlowLayout) bindings[8]
        , (ImageView) bindings[4]
        , (HeaderViewPager) bindings[6]
        , (SlidingTabLayout) bindings[9]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[7]
        , (View) bindings[5]
        , (ViewPager) bindings[10]
        );
    this.ivTurnOver.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x8 is inside every mask executeBindings tests (0xd, 0xe and
        // 0x8), so this one bit forces every update and replaces the all-ones starting value.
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
    // For any variable id other than viewModel, this returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((CorpDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CorpDetailViewModel ViewModel) {
    // Bit 0x4 falls in both 0xd and 0xe, so a new or null model refreshes both the name and the
    // icon visibility. Click listeners are left alone because they read the model at click time.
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
        return onChangeViewModelCorpName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelShowTurnOver((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCorpName(ObservableField<String> ViewModelCorpName, int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0x1; any other property id returns false and
    // schedules nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowTurnOver(ObservableBoolean ViewModelShowTurnOver, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelCorpName = null;
    String viewModelCorpNameGet = null;
    ObservableBoolean viewModelShowTurnOver = null;
    boolean viewModelShowTurnOverGet = false;
    int viewModelShowTurnOverViewVISIBLEViewGONE = 0;
    CorpDetailViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


      // Example: only corpName changed, so dirtyFlags is 0x1. 0x1 & 0xd is nonzero and the name is
      // re-read; 0x1 & 0xe is zero, so the visibility block is skipped.
      if ((dirtyFlags & 0xdL) != 0) {

          if (viewModel != null) {
              // read viewModel.corpName
              viewModelCorpName = viewModel.corpName;
          }
          // Runs even when the model is null, so slot 0 follows the corpName of whichever model is
          // set now; with null, nothing stays watched and the text becomes null.
          updateRegistration(0, viewModelCorpName);


          if (viewModelCorpName != null) {
              // read viewModel.corpName.get()
              viewModelCorpNameGet = viewModelCorpName.get();
          }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          if (viewModel != null) {
              // read viewModel.showTurnOver
              viewModelShowTurnOver = viewModel.showTurnOver;
          }
          updateRegistration(1, viewModelShowTurnOver);


          // A missing model or field counts as false, so the icon gets GONE and gives up its
          // layout space.
          if (viewModelShowTurnOver != null) {
              // read viewModel.showTurnOver.get()
              viewModelShowTurnOverGet = viewModelShowTurnOver.get();
          }
          // read viewModel.showTurnOver.get() ? View.VISIBLE : View.GONE
          viewModelShowTurnOverViewVISIBLEViewGONE = ((viewModelShowTurnOverGet) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1

      this.ivTurnOver.setVisibility(viewModelShowTurnOverViewVISIBLEViewGONE);
    }
    // Only bit 0x8 reattaches the listeners, which happens on the first pass and after
    // invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1

      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView3.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.mboundView2, viewModelCorpNameGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Each case reads mViewModel once into a local and skips the call when no model is set. Id 1
    // passes the clicked view to onClickBack; id 2 calls onClickShare with no argument.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            CorpDetailViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack(callbackArg_0);
            }
            break;
        }
        case 2: {
            CorpDetailViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickShare();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.corpName
      flag 1 (0x2L): viewModel.showTurnOver
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
