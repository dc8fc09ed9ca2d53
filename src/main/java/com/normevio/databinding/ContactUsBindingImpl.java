/*
 * Binds the contact-us screen, where the back image calls the view model's onClickBack. The web
 * view is found by id and handed to the base class, while the root and back image come from
 * binding tags.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.ContactUsViewModel;
import com.tencent.smtt.sdk.WebView;

public class ContactUsBindingImpl extends ContactUsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The web view takes slot 2, after the tagged root in slot 0 and the back image in slot 1.
    sViewsWithIds.put(R.id.wvContent, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @Nullable
  private final View.OnClickListener mCallback1;

  public ContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, so onFieldChange has nothing to handle and always returns
    // false.
    super(bindingComponent, root, 0
        , (WebView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) is the only bit that executeBindings acts on, and it attaches the click
        // listener.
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
    if (BR.viewModel == variableId) {
      setViewModel((ContactUsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContactUsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 0 (0x1) is not tested in executeBindings, so setting the view model only requests a
        // rebind that changes no view. Taps still reach the new model because the callback reads
        // mViewModel when it runs.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Flags are read and cleared under the lock; with only flag 0 set, the pass leaves every
        // view as it is.
        mDirtyFlags = 0;
    }
    ContactUsViewModel viewModel = mViewModel;

    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // The local copy keeps the null check and onClickBack on the same object; with no view
            // model a tap is ignored.
            ContactUsViewModel viewModel = mViewModel;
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
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
