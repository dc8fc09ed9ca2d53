/*
 * Shows a RuleWebViewViewModel's title and URL on a screen with a back image, a title text, a
 * refresh text and a ProgressWebView. Title and URL observables, setViewModel and invalidateAll
 * each set bits in mDirtyFlags under the lock. executeBindings clears those bits and re-reads what
 * they cover. It then sets the title and loads a changed URL. On an invalidate pass it also
 * attaches two click listeners that route taps to the model's onClickBack and onClickRefresh.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.RuleWebViewViewModel;
import com.normevio.widget.ProgressWebView;

public class RuleWebViewBindingImpl extends RuleWebViewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The web view has no bound expression, so mapBindings finds it by id and stores it in slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public RuleWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RuleWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 title, 1 url.
    super(bindingComponent, root, 2
        , (ProgressWebView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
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
        // 0xf sets all four bits, which covers the title, URL and listener masks (0xd, 0xe, 0x8).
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
    // Only the viewModel id is applied. Any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((RuleWebViewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RuleWebViewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x4 is in masks 0xd and 0xe but not in 0x8. A new model re-reads title and URL but
        // does not reattach the listeners.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the title and slot 1 the URL. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelUrl((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // Only a BR._all notification marks a bit: 0x1 here, and 0x2 in the URL handler. Other field
    // ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUrl(ObservableField<String> ViewModelUrl, int fieldId) {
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
        // Copies and clears the flags atomically, so a change during the pass schedules another.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableField<String> viewModelUrl = null;
    String viewModelUrlGet = null;
    RuleWebViewViewModel viewModel = mViewModel;

    // Mask 0xd combines the title, model and invalidate bits. A URL-only change (0x2) skips this
    // block.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        updateRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.url
            viewModelUrl = viewModel.url;
        }
        // Moves slot 1's listener to the current URL observable, or drops it when none exists.
        updateRegistration(1, viewModelUrl);
        if (viewModelUrl != null) {
            // read viewModel.url.get()
            viewModelUrlGet = viewModelUrl.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      // The listeners are set only when bit 0x8 is present. They keep working after a model change
      // because they read mViewModel at click time.
      this.mboundView3.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
    }
    // Loads only a non-null URL that differs from the page already shown. If the model's URL
    // equals webView.getUrl(), no reload happens. A null URL leaves the current page as it is.
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1
      if (viewModelUrlGet != null && !viewModelUrlGet.equals(this.webView.getUrl())) {
        this.webView.loadUrl(viewModelUrlGet);
      }
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // mViewModel is read once into a local, so the null check and the call use the same object.
    // Source 1 calls onClickBack and source 2 calls onClickRefresh. Without a model, the tap does
    // nothing.
    switch(sourceId) {
        case 1: {
            RuleWebViewViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            RuleWebViewViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickRefresh();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.url
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
