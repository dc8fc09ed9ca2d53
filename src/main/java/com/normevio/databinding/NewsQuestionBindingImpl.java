/*
 * Keeps the question title text in step with the title field of a NewsInterlocutionItemViewModel.
 * setViewModel and changes to the observed title set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, re-reads the title, re-registers it in slot 0 and
 * sets the text.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class NewsQuestionBindingImpl extends NewsQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public NewsQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots, 0 for the root layout and 1 for the title view; sViewsWithIds is null, so no view
    // is looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private NewsQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single observable watched, the title in local field 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.llItemHeadlineQuestionRoot.setTag(null);
    this.tvQuestionTitle.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x7 sets all three bits, so the first pass reads the title and sets the text.
        mDirtyFlags = 0x7L;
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
      setViewModel((com.normevio.viewmodel.NewsInterlocutionItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.NewsInterlocutionItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 lies inside the 0x3 mask in executeBindings, so a new view model's title is re-read
        // and the registration moves to it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
    // Only a BR._all report marks the title dirty; other field ids return false and cause no
    // rebind.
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
        // Takes and clears the flags in one locked step, so a change made during this pass
        // triggers another pass instead of being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    com.normevio.viewmodel.NewsInterlocutionItemViewModel viewModel = mViewModel;

    // Runs when the title changed (0x1) or the view model was replaced (0x2). With no view model
    // the slot's registration is dropped and the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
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
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionTitle, viewModelTitleGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
