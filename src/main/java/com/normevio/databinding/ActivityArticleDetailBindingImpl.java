/*
 * Concrete binding for activity_article_detail: it sets the visibility of the article FrameLayout
 * and of the vertical pager from two ObservableInt fields of ArticleDetailViewModel, and passes
 * the same view model into the included header and status bindings. mDirtyFlags uses six bits (0x1
 * fragmentVisible, 0x2 viewPagerVisible, 0x4 iclHeader, 0x8 iclStatus, 0x10 viewModel, 0x20 full
 * refresh), and each view update checks only the bits it depends on. Invalidation, pending-binding
 * checks, the lifecycle owner and each executeBindings pass are forwarded to both included
 * bindings, so parent and children update together.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.ArticleDetailViewModel;
import com.normevio.widget.VerticalViewPager;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  static {
    // Sized for five slots; setIncludes(0, ...) declares that the two included layouts sit inside
    // the root (slot 0) and are stored in slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_article_detail_header", "layout_article_detail_status"},
        new int[] {3, 4},
        new int[] {R.layout.layout_article_detail_header, R.layout.layout_article_detail_status});
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root, article frame, pager, and the two included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local fields: the two ObservableInt visibilities (0 and 1) and the two included bindings
    // (2 and 3).
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[1]
        , (LayoutArticleDetailHeaderBinding) bindings[3]
        , (LayoutArticleDetailStatusBinding) bindings[4]
        , (VerticalViewPager) bindings[2]
        );
    this.flArticle.setTag(null);
    // Links each child binding to this one, so the child's rebind requests are routed through this
    // binding.
    setContainedBinding(this.iclHeader);
    setContainedBinding(this.iclStatus);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.vpVertical.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit; it is part of masks 0x31, 0x30 and 0x32, so every view
        // update runs on the first pass.
        mDirtyFlags = 0x20L;
    }
    // Children are invalidated too, so a full refresh also redraws header and status.
    iclHeader.invalidateAll();
    iclStatus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The layout counts as pending while either included binding still has updates, even when this
    // binding's own flags are 0.
    if (iclHeader.hasPendingBindings()) {
        return true;
    }
    if (iclStatus.hasPendingBindings()) {
        return true;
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
        // 0x10 is in masks 0x31, 0x32 and 0x30, so a new view model re-reads both visibilities and
        // is pushed into both included bindings.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same owner, so their own lifecycle-aware bindings follow this
    // screen's lifecycle.
    iclHeader.setLifecycleOwner(lifecycleOwner);
    iclStatus.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local ids 0 and 1 match the updateRegistration calls for fragmentVisible and
        // viewPagerVisible in executeBindings.
        return onChangeViewModelFragmentVisible((ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelViewPagerVisible((ObservableInt) object, fieldId);
      case 2 :
        return onChangeIclHeader((LayoutArticleDetailHeaderBinding) object, fieldId);
      case 3 :
        return onChangeIclStatus((LayoutArticleDetailStatusBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFragmentVisible(ObservableInt ViewModelFragmentVisible, int fieldId) {
    // ObservableInt.set reports BR._all, so each change of fragmentVisible sets 0x1; other field
    // ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelViewPagerVisible(ObservableInt ViewModelViewPagerVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Neither 0x4 nor 0x8 appears in any mask tested in executeBindings, so these bits only cause a
   * pass, which still calls executeBindingsOn for both children.
   */
  private boolean onChangeIclHeader(LayoutArticleDetailHeaderBinding IclHeader, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIclStatus(LayoutArticleDetailStatusBinding IclStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
        // Taking and zeroing the flags under the lock keeps bits set during the update for the
        // next pass.
        mDirtyFlags = 0;
    }
    ObservableInt viewModelFragmentVisible = null;
    int viewModelFragmentVisibleGet = 0;
    ObservableInt viewModelViewPagerVisible = null;
    int viewModelViewPagerVisibleGet = 0;
    ArticleDetailViewModel viewModel = mViewModel;

    // 0x33 gathers every bit that needs either ObservableInt read; a pure iclHeader change (0x4)
    // skips both reads.
    if ((dirtyFlags & 0x33L) != 0) {


      // Example: a fragmentVisible change gives flags 0x1; 0x1 & 0x31 is nonzero and 0x1 & 0x32 is
      // zero, so only the article frame's visibility is recomputed.
      if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
              // read viewModel.fragmentVisible
              viewModelFragmentVisible = viewModel.fragmentVisible;
          }
          // Re-registering slot 0 on each matching pass drops the listener on an old view model's
          // field when the view model changes or becomes null.
          updateRegistration(0, viewModelFragmentVisible);


          if (viewModelFragmentVisible != null) {
              // read viewModel.fragmentVisible.get()
              viewModelFragmentVisibleGet = viewModelFragmentVisible.get();
          }
      }
      if ((dirtyFlags & 0x32L) != 0) {

          if (viewModel != null) {
              // read viewModel.viewPagerVisible
              viewModelViewPagerVisible = viewModel.viewPagerVisible;
          }
          // Slot 1 is re-registered the same way for the pager's visibility field.
          updateRegistration(1, viewModelViewPagerVisible);


          if (viewModelViewPagerVisible != null) {
              // read viewModel.viewPagerVisible.get()
              viewModelViewPagerVisibleGet = viewModelViewPagerVisible.get();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
      // api target 1

      this.flArticle.setVisibility(viewModelFragmentVisibleGet);
    }
    // 0x30 excludes the field bits, so only a new view model or a full refresh pushes it into the
    // included bindings.
    if ((dirtyFlags & 0x30L) != 0) {
      // api target 1

      this.iclHeader.setViewModel(viewModel);
      this.iclStatus.setViewModel(viewModel);
    }
    // With a null view model the value stays 0, which is View.VISIBLE, so both views are shown
    // until a view model supplies other values.
    if ((dirtyFlags & 0x32L) != 0) {
      // api target 1

      this.vpVertical.setVisibility(viewModelViewPagerVisibleGet);
    }
    // Runs on every pass after the view model has been forwarded above, so the children bind
    // against the current view model.
    executeBindingsOn(iclHeader);
    executeBindingsOn(iclStatus);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.fragmentVisible
      flag 1 (0x2L): viewModel.viewPagerVisible
      flag 2 (0x4L): iclHeader
      flag 3 (0x8L): iclStatus
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
