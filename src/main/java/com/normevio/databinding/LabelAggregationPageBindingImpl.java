/*
 * Binds a LabelAggregationPageViewModel to a page. The title text shows the model's tag name, the
 * back image calls the model's onClickBack, and the same model is forwarded to two included
 * layouts. A dirty-flag word guarded by synchronizing on the binding records what changed:
 * setViewModel, invalidateAll and the field-change handlers set bits, and executeBindings consumes
 * them. Invalidation, pending-binding checks and lifecycle owners cascade to both nested bindings,
 * and each pass ends by running their bindings.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.base.databinding.LayoutViewLoadingBinding;
import com.normevio.databinding.LayoutLabelAggregationHeaderBinding;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.LabelAggregationPageViewModel;

/**
 * Implementing OnClickListener.Listener lets a callback object route clicks to
 * _internalCallbackOnClick by its id.
 */
public class LabelAggregationPageBindingImpl extends LabelAggregationPageBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root, entry 0, includes the loading layout, whose binding is stored in slot 4; entry 1,
    // the LinearLayout, includes the header layout in slot 5.
    sIncludes.setIncludes(0,
        new String[] {"layout_view_loading"},
        new int[] {4},
        new int[] {com.normevio.base.R.layout.layout_view_loading});
    sIncludes.setIncludes(1,
        new String[] {"layout_label_aggregation_header"},
        new int[] {5},
        new int[] {com.normevio.R.layout.layout_label_aggregation_header});
    // Views located by ID rather than by tag, each given its own slot from 6 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsvScrollView, 6);
    sViewsWithIds.put(R.id.rlTitle, 7);
    sViewsWithIds.put(R.id.rvList, 8);
    sViewsWithIds.put(R.id.vStatusBar, 9);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;

  public LabelAggregationPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LabelAggregationPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: 0 is the model's tagName, and 1 and 2 are the nested bindings, matching
    // onFieldChange.
    super(bindingComponent, root, 3
        , (ImageView) bindings[2]
        , (NestedScrollView) bindings[6]
        , (RelativeLayout) bindings[7]
        , (RecyclerView) bindings[8]
        , (View) bindings[9]
        , (LayoutViewLoadingBinding) bindings[4]
        , (LayoutLabelAggregationHeaderBinding) bindings[5]
        );
    this.ivImgBack.setTag(null);
    setContainedBinding(this.iclStatus);
    setContainedBinding(this.iclContentHeader);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // The back-image callback, id 1, is created before invalidateAll so the first pass can attach
    // it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the first-bind bit 0x10 is set, but it is part of every mask in executeBindings
        // (0x19, 0x18, 0x10), so the whole page is rebound.
        mDirtyFlags = 0x10L;
    }
    // Nested bindings are invalidated too, since their dirty flags are separate from this word.
    iclStatus.invalidateAll();
    iclContentHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The page counts as pending while either nested binding still has work.
    if (iclStatus.hasPendingBindings()) {
        return true;
    }
    if (iclContentHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((LabelAggregationPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LabelAggregationPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 matches masks 0x19 and 0x18, so a new model refreshes the title and is handed to
        // both included layouts.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner to both nested bindings so they observe with the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    iclStatus.setLifecycleOwner(lifecycleOwner);
    iclContentHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTagName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeIclStatus((LayoutViewLoadingBinding) object, fieldId);
      case 2 :
        return onChangeIclContentHeader((LayoutLabelAggregationHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTagName(ObservableField<String> ViewModelTagName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIclStatus(LayoutViewLoadingBinding IclStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIclContentHeader(LayoutLabelAggregationHeaderBinding IclContentHeader, int fieldId) {
    if (fieldId == BR._all) {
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
    ObservableField<String> viewModelTagName = null;
    String viewModelTagNameGet = null;
    LabelAggregationPageViewModel viewModel = mViewModel;

    // Worked case: a tag-name change sets 0x1, which matches 0x19 but not 0x18 or 0x10, so only
    // the title text changes.
    if ((dirtyFlags & 0x19L) != 0) {
        if (viewModel != null) {
            // read viewModel.tagName
            viewModelTagName = viewModel.tagName;
        }
        // Re-points field 0 at the current tagName; with a null model nothing is watched and the
        // title becomes null.
        updateRegistration(0, viewModelTagName);
        if (viewModelTagName != null) {
            // read viewModel.tagName.get()
            viewModelTagNameGet = viewModelTagName.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.ivImgBack.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelTagNameGet);
    }
    // The page model itself is passed to the loading layout as its loadingview variable and to the
    // header as its viewModel, null included.
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      this.iclStatus.setLoadingview(viewModel);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      this.iclContentHeader.setViewModel(viewModel);
    }
    // Nested passes run last, after their variables are set above, so they see the current model.
    executeBindingsOn(iclStatus);
    executeBindingsOn(iclContentHeader);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Only id 1, the back image, is handled; clicks are ignored while no model is set.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            LabelAggregationPageViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.tagName
      flag 1 (0x2L): iclStatus
      flag 2 (0x4L): iclContentHeader
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
