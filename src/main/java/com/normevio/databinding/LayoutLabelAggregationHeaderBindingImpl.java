/*
 * Binds the label aggregation header to a LabelAggregationPageViewModel: tag name and description
 * texts, plus a subscribe area whose selected state follows subscribed and whose label follows
 * subscribeText. Four observable fields, the model itself and a full invalidation each own a bit
 * in mDirtyFlags. setViewModel, invalidateAll and observer callbacks set bits and request a
 * rebind, and executeBindings consumes them in one pass, reading only the affected values and
 * writing only the matching views. Taps on the subscribe area go to onClickSubscribe on the model
 * current at tap time.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.LabelAggregationPageViewModel;

/**
 * The OnClickListener built with id 1 routes taps through _internalCallbackOnClick, which switches
 * on that id.
 */
public class LayoutLabelAggregationHeaderBindingImpl extends LayoutLabelAggregationHeaderBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both null: no included binding layouts and no views for mapBindings to find by id alone.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final TextView mboundView4;
  /**
   * Built once and attached to mboundView3 only on a full rebind.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public LayoutLabelAggregationHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for five views: index 0 the root rlHeader, 1 to 4 the remaining bound
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutLabelAggregationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observable slots: 0 tagName, 1 description, 2 subscribed, 3 subscribeText.
    super(bindingComponent, root, 4
        , (RelativeLayout) bindings[0]
        );
    this.rlHeader.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Last step, once every view field is set, so the first pass writes all views and attaches the
    // listener.
    invalidateAll();
  }

  /**
   * Bit 5 (0x20) is in all five masks used by executeBindings, so the next pass also reattaches
   * the click listener.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
      setViewModel((LabelAggregationPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 4 (0x10), present in 0x31, 0x32, 0x34 and 0x38 but not 0x20: all four values are
   * re-read and observed on the new model while the listener is kept.
   */
  @Override
  public void setViewModel(@Nullable LabelAggregationPageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The unchecked cast is fixed by the slot number: executeBindings registers slot 0 only
        // with tagName.
        return onChangeViewModelTagName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelSubscribed((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelSubscribeText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only BR._all, the id ObservableField.set and ObservableBoolean.set notify with, marks bit 0;
   * returning true asks the base class to rebind.
   */
  private boolean onChangeViewModelTagName(ObservableField<String> ViewModelTagName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubscribed(ObservableBoolean ViewModelSubscribed, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSubscribeText(ObservableField<String> ViewModelSubscribeText, int fieldId) {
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
        // Snapshot and reset under the lock, so a bit set by a concurrent change survives for the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelTagName = null;
    String viewModelTagNameGet = null;
    ObservableField<String> viewModelDescription = null;
    String viewModelDescriptionGet = null;
    ObservableBoolean viewModelSubscribed = null;
    boolean viewModelSubscribedGet = false;
    ObservableField<String> viewModelSubscribeText = null;
    String viewModelSubscribeTextGet = null;
    LabelAggregationPageViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
            // read viewModel.tagName
            viewModelTagName = viewModel.tagName;
        }
        // Registering null releases any listener left on a previous model's tagName.
        updateRegistration(0, viewModelTagName);
        // With no model or field the text stays null.
        if (viewModelTagName != null) {
            // read viewModel.tagName.get()
            viewModelTagNameGet = viewModelTagName.get();
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
            // read viewModel.description
            viewModelDescription = viewModel.description;
        }
        updateRegistration(1, viewModelDescription);
        if (viewModelDescription != null) {
            // read viewModel.description.get()
            viewModelDescriptionGet = viewModelDescription.get();
        }
    }
    // Example: subscribed.set(true) sets 0x4; 0x4 & 0x31 and 0x4 & 0x38 are 0, so only this block
    // runs and the write below calls setSelected(true).
    if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
            // read viewModel.subscribed
            viewModelSubscribed = viewModel.subscribed;
        }
        updateRegistration(2, viewModelSubscribed);
        if (viewModelSubscribed != null) {
            // read viewModel.subscribed.get()
            viewModelSubscribedGet = viewModelSubscribed.get();
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
            // read viewModel.subscribeText
            viewModelSubscribeText = viewModel.subscribeText;
        }
        updateRegistration(3, viewModelSubscribeText);
        if (viewModelSubscribeText != null) {
            // read viewModel.subscribeText.get()
            viewModelSubscribeTextGet = viewModelSubscribeText.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, viewModelTagNameGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionGet);
    }
    // With no model subscribed defaults to false, so the area is shown unselected.
    if ((dirtyFlags & 0x34L) != 0) {
      // api target 1
      this.mboundView3.setSelected(viewModelSubscribedGet);
    }
    // Only bit 5 attaches the listener; model swaps and field changes never touch it.
    if ((dirtyFlags & 0x20L) != 0) {
      // api target 1
      this.mboundView3.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelSubscribeTextGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Switching on sourceId ties each listener id to one action; id 1 is the only one built here.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            LabelAggregationPageViewModel viewModel = mViewModel;
            // A tap while no model is set is ignored.
            if ((viewModel) != (null)) {
                viewModel.onClickSubscribe();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.tagName
      flag 1 (0x2L): viewModel.description
      flag 2 (0x4L): viewModel.subscribed
      flag 3 (0x8L): viewModel.subscribeText
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
