/*
 * Shows a SearchItemTagViewModel in the item_search_init_tag row: tagName goes into the first
 * TextView and articleTitle into the second. Each dirty bit in mDirtyFlags stands for one source
 * of change: tagName fired (0x1), articleTitle fired (0x2), model replaced (0x4) or full
 * invalidate (0x8). Setters and field callbacks only set bits and request a rebind.
 * executeBindings consumes the bits and rewrites the affected views. Listener slot 0 watches
 * tagName and slot 1 watches articleTitle.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.viewmodel.SearchItemTagViewModel;

public class SearchItemTagBindingImpl extends SearchItemTagBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public SearchItemTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views come back from mapBindings, indexed by binding tag: the root and the two text
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SearchItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots, matching the two ObservableFields re-registered on each rebind.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[0]
        );
    // Clears the tag that mapBindings relied on to locate the root.
    this.viewRoot.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Keeps this binding on the root view, so binding the same view again reuses this instance.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone refreshes both views, because it is part of both 0xd and 0xe.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending until executeBindings zeroes the flags; a new instance starts pending because
        // its constructor calls invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable exists in this layout, so any other id is reported as not set.
    if (BR.viewModel == variableId) {
      setViewModel((SearchItemTagViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SearchItemTagViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 falls in both masks, so a new model rewrites the tag name and the article title.
        mDirtyFlags |= 0x4L;
    }
    // Notifies listeners on the binding object; the view refresh is requested separately on the
    // next line.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds viewModel.tagName and slot 1 holds viewModel.articleTitle, matching the
        // updateRegistration calls in executeBindings.
        return onChangeViewModelTagName((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelArticleTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTagName(ObservableField<String> ViewModelTagName, int fieldId) {
    // Only BR._all, which ObservableField.set sends, marks the tag name dirty; a true result makes
    // the base class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelArticleTitle(ObservableField<String> ViewModelArticleTitle, int fieldId) {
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
        // Snapshot and reset under the lock: a change that lands during the view writes sets new
        // bits, and those bits start another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelTagName = null;
    String viewModelTagNameGet = null;
    ObservableField<String> viewModelArticleTitle = null;
    String viewModelArticleTitleGet = null;
    SearchItemTagViewModel viewModel = mViewModel;

    // 0xd is 0x1 | 0x4 | 0x8. For example, an articleTitle change alone gives flags 0x2, and 0x2 &
    // 0xd is 0, so the tag name view is left alone.
    if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
            // read viewModel.tagName
            viewModelTagName = viewModel.tagName;
        }
        // Registering a null field removes the listener left on the old model's field.
        updateRegistration(0, viewModelTagName);
        if (viewModelTagName != null) {
            // read viewModel.tagName.get()
            viewModelTagNameGet = viewModelTagName.get();
        }
    }
    // 0xe is 0x2 | 0x4 | 0x8, so the article title refreshes on its own change, a new model or a
    // full invalidate.
    if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
            // read viewModel.articleTitle
            viewModelArticleTitle = viewModel.articleTitle;
        }
        updateRegistration(1, viewModelArticleTitle);
        // With a null model or field, the text stays null, and the view is cleared.
        if (viewModelArticleTitle != null) {
            // read viewModel.articleTitle.get()
            viewModelArticleTitleGet = viewModelArticleTitle.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, viewModelTagNameGet);
    }
    // setText leaves the view untouched when the text is equal to what it already shows.
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelArticleTitleGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.tagName
      flag 1 (0x2L): viewModel.articleTitle
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
