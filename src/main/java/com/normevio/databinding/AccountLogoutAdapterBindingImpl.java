/*
 * Concrete binding for the account logout list row: its only update is showing viewModel.content
 * in tvContent. mDirtyFlags bits (0x1 content field, 0x2 view model, 0x4 full refresh) are set by
 * setViewModel, by onFieldChange when the registered content field changes, and by invalidateAll.
 * executeBindings takes and clears them, re-registers the content field and sets the text whenever
 * any of the three is set.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class AccountLogoutAdapterBindingImpl extends AccountLogoutAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public AccountLogoutAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: clItem at index 0 and tvContent at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AccountLogoutAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observable local field, the content ObservableField registered at index 0.
    super(bindingComponent, root, 1
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.clItem.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; it matches the 0x7 mask, so the text is set on the first
        // pass.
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
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.AccountLogoutItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.AccountLogoutItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 forces the next pass to re-read content from the new view model, including when
        // a recycled row gets a different one.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent, int fieldId) {
    // ObservableField.set reports BR._all, so any content change sets 0x1; other field ids are
    // ignored.
    if (fieldId == com.normevio.BR._all) {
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
        // Taking and zeroing the flags under the lock keeps bits set during the update for the
        // following pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelContent = null;
    String viewModelContentGet = null;
    com.normevio.viewmodel.AccountLogoutItemViewModel viewModel = mViewModel;

    // Any of the three bits matches 0x7; e.g. a content change leaves flags at 0x1, 0x1 & 0x7 is
    // nonzero, so the value is read and shown.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.content
            viewModelContent = viewModel.content;
        }
        // Re-registers slot 0 on every pass so that switching to another view model, or to null,
        // stops listening to the old content field.
        updateRegistration(0, viewModelContent);
        if (viewModelContent != null) {
            // read viewModel.content.get()
            viewModelContentGet = viewModelContent.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.content
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
