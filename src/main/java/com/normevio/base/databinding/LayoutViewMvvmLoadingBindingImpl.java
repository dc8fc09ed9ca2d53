/*
 * Keeps the loading, no-data and no-network parts of this layout in step with a
 * BaseLoadingViewModel. Setting the model, or a change in any of its five observable fields, sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock. It re-reads only the fields whose bit group is set, re-registers their
 * observables in slots 0, 1, 3, 4 and 5, and pushes the values to the views. Bit 0x40, set by
 * invalidateAll, makes every group run, and only that pass attaches the click listener that ends
 * in the model's onNoNetClick.
 */
package com.normevio.base.databinding;

import android.databinding.DataBindingComponent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.normevio.base.BR;
import com.normevio.base.mvvm.base.BaseLoadingViewModel;
import com.normevio.base.R;
import com.normevio.base.generated.callback.OnClickListener;
import com.normevio.common.view.MyLottieAnimationView;

/**
 * Binding of layout_view_mvvm_loading to the AAC view model (variable viewModel), as the data
 * binding compiler writes it; the same views as LayoutViewLoadingBindingImpl. Clicks on the bound
 * text view come back through _internalCallbackOnClick with source id 1.
 */
public class LayoutViewMvvmLoadingBindingImpl extends LayoutViewMvvmLoadingBinding implements OnClickListener.Listener {

  /**
   * No included layouts, so mapBindings gets null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvNoNetName has only an id and no expression; it is mapped to slot 8, which the constructor
    // hands to the base as its third view.
    sViewsWithIds.put(R.id.tvNoNetName, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView1;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final ConstraintLayout mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final LinearLayout mboundView6;
  @NonNull
  private final RelativeLayout rootLayout;
  @Nullable
  private final View.OnClickListener mCallback1;

  public LayoutViewMvvmLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the nine views, slots 0 to 8, that the private constructor reads from
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LayoutViewMvvmLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of observable slots, 0 to 5, that onFieldChange handles; slots 2, 7 and 8
    // become the base's ivNoData, progress and tvNoNetName.
    super(bindingComponent, root, 6
        , (ImageView) bindings[2]
        , (MyLottieAnimationView) bindings[7]
        , (TextView) bindings[8]
        );
    // Clears the tags that mapBindings used to find each bound view.
    this.ivNoData.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.progress.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Source id 1 is the value that comes back as sourceId in _internalCallbackOnClick.
    mCallback1 = new OnClickListener(this, 1);
    // Done last, after every view field is set, so the first executeBindings can fill all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Every group mask in executeBindings (0x45, 0x46, 0x44, 0x4c,
        // 0x54, 0x64) includes 0x40, so this single bit reruns them all.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left over from a change or a new model means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((BaseLoadingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseLoadingViewModel ViewModel) {
    // The AAC view model is not observable, so slot 2 stays unregistered; a new model marks bit
    // 0x4.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Like 0x40, bit 0x4 is in every group mask, so a new model refreshes every view from its
      // fields.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls in executeBindings; slot 2 is never
    // registered there, so case 2 does not arise from those calls.
    switch (localFieldId) {
      case 0 :
        return onNoDataDrawableChanged((ObservableField<Drawable>) object, fieldId);
      case 1 :
        return onNoDataVisibleChanged((ObservableInt) object, fieldId);
      case 2 :
        return onViewModelChanged((BaseLoadingViewModel) object, fieldId);
      case 3 :
        return onNotNetVisibleChanged((ObservableInt) object, fieldId);
      case 4 :
        return onLoadingVisibleChanged((ObservableInt) object, fieldId);
      case 5 :
        return onNoDataDrawableVisChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onNoDataDrawableChanged(ObservableField<Drawable> ViewModel, int fieldId) {
    // Only a BR._all notification marks the bit; any other field id returns false and causes no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onNoDataVisibleChanged(ObservableInt ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(BaseLoadingViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onNotNetVisibleChanged(ObservableInt ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingVisibleChanged(ObservableInt ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onNoDataDrawableVisChanged(ObservableInt ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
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
      // The bits are copied and cleared under the lock, so a change made while binding runs sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelNoDataVisibleGet = 0;
    Drawable viewModelNoDataDrawableGet = null;
    String viewModelNoDataText = null;
    int viewModelNoDataDrawableVisGet = 0;
    int viewModelNotNetVisibleGet = 0;
    int viewModelLoadingVisibleGet = 0;
    ObservableField<Drawable> viewModelNoDataDrawable = null;
    ObservableInt viewModelNoDataVisible = null;
    BaseLoadingViewModel viewModel = mViewModel;
    ObservableInt viewModelNotNetVisible = null;
    ObservableInt viewModelLoadingVisible = null;
    ObservableInt viewModelNoDataDrawableVis = null;

    // 0x7f covers all seven bits, so with none set no field is read.
    if ((dirtyFlags & 0x7fL) != 0) {


      if ((dirtyFlags & 0x45L) != 0) {

          if (viewModel != null) {
              // read viewModel.noDataDrawable
              viewModelNoDataDrawable = viewModel.noDataDrawable;
          }
          // Points slot 0 at the model's current field, or at nothing when the model is null, so a
          // replaced model stops driving this view.
          updateRegistration(0, viewModelNoDataDrawable);


          // Always true here, since the outer test is the same.
          if ((dirtyFlags & 0x45L) != 0) {
              if (viewModelNoDataDrawable != null) {
                  // read viewModel.noDataDrawable.get()
                  viewModelNoDataDrawableGet = viewModelNoDataDrawable.get();
              }
          }
      }
      // Example: noDataVisible.set(value) reaches slot 1 and sets 0x2. Only 0x46 shares that bit
      // (0x2 & 0x45, 0x44, 0x4c, 0x54 and 0x64 are all 0), so only mboundView1's visibility is set
      // again.
      if ((dirtyFlags & 0x46L) != 0) {

          if (viewModel != null) {
              // read viewModel.noDataVisible
              viewModelNoDataVisible = viewModel.noDataVisible;
          }
          updateRegistration(1, viewModelNoDataVisible);


          if ((dirtyFlags & 0x46L) != 0) {
              if (viewModelNoDataVisible != null) {
                  // read viewModel.noDataVisible.get()
                  viewModelNoDataVisibleGet = viewModelNoDataVisible.get();
              }
          }
      }
      // mNoDataText is a plain field with no slot, so only a new model or invalidateAll (bits
      // 0x44) refreshes the text.
      if ((dirtyFlags & 0x44L) != 0) {

          if (viewModel != null) {
              // read viewModel.mNoDataText
              viewModelNoDataText = viewModel.mNoDataText;
          }
      }
      if ((dirtyFlags & 0x4cL) != 0) {

          if (viewModel != null) {
              // read viewModel.notNetVisible
              viewModelNotNetVisible = viewModel.notNetVisible;
          }
          updateRegistration(3, viewModelNotNetVisible);


          if ((dirtyFlags & 0x4cL) != 0) {
              if (viewModelNotNetVisible != null) {
                  // read viewModel.notNetVisible.get()
                  viewModelNotNetVisibleGet = viewModelNotNetVisible.get();
              }
          }
      }
      if ((dirtyFlags & 0x54L) != 0) {

          if (viewModel != null) {
              // read viewModel.loadingVisible
              viewModelLoadingVisible = viewModel.loadingVisible;
          }
          updateRegistration(4, viewModelLoadingVisible);


          if ((dirtyFlags & 0x54L) != 0) {
              if (viewModelLoadingVisible != null) {
                  // read viewModel.loadingVisible.get()
                  viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
              }
          }
      }
      if ((dirtyFlags & 0x64L) != 0) {

          if (viewModel != null) {
              // read viewModel.noDataDrawableVis
              viewModelNoDataDrawableVis = viewModel.noDataDrawableVis;
          }
          updateRegistration(5, viewModelNoDataDrawableVis);


          if ((dirtyFlags & 0x64L) != 0) {
              if (viewModelNoDataDrawableVis != null) {
                  // read viewModel.noDataDrawableVis.get()
                  viewModelNoDataDrawableVisGet = viewModelNoDataDrawableVis.get();
              }
          }
      }
    }
    // With a null model or field the defaults stay: a null drawable, and visibility 0, which is
    // View.VISIBLE.
    if ((dirtyFlags & 0x45L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.ivNoData, viewModelNoDataDrawableGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      this.ivNoData.setVisibility(viewModelNoDataDrawableVisGet);
    }
    if ((dirtyFlags & 0x46L) != 0) {

      this.mboundView1.setVisibility(viewModelNoDataVisibleGet);
    }
    if ((dirtyFlags & 0x44L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView3, viewModelNoDataText);
    }
    if ((dirtyFlags & 0x4cL) != 0) {

      this.mboundView4.setVisibility(viewModelNotNetVisibleGet);
    }
    // Set only on a full rebind, so the listener is attached once and not again for field changes.
    if ((dirtyFlags & 0x40L) != 0) {

      this.mboundView5.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x54L) != 0) {

      // A single loadingVisible value drives both the container and the progress animation.
      this.mboundView6.setVisibility(viewModelLoadingVisibleGet);
      this.progress.setVisibility(viewModelLoadingVisibleGet);
    }
  }
  // callback impl
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    BaseLoadingViewModel viewModel = mViewModel;



    // Reads mViewModel at click time, and a null model makes the click do nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // The model is read at click time, not when the listener was attached, so the current model
    // receives the click.
    if (viewModelJavaLangObjectNull) {





        viewModel.onNoNetClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.noDataDrawable
      flag 1 (0x2L): viewModel.noDataVisible
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): viewModel.notNetVisible
      flag 4 (0x10L): viewModel.loadingVisible
      flag 5 (0x20L): viewModel.noDataDrawableVis
      flag 6 (0x40L): null
    flag mapping end*/
}
