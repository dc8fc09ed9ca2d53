/*
 * Connects a view_find_renmai view tree to a FindHomeRenMaiItemViewModel. Building the binding
 * maps three views, clears the tags of those it keeps and creates one click listener. The first
 * executeBindings pass sets that listener on tvFindMore. Clicks then go through
 * _internalCallbackOnClick to the view model's onClickMore, and mDirtyFlags, guarded by the
 * instance lock, records what still needs binding.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;

public class FindHomeRenMaiItemBindingImpl extends FindHomeRenMaiItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // rvFindVote is found by id at index 2. The root is index 0 and tvFindMore index 1.
    sViewsWithIds.put(R.id.rvFindVote, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final View.OnClickListener mCallback1;

  public FindHomeRenMaiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One walk of the tree fills the three slots that the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FindHomeRenMaiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both views held in fields have their lookup tags cleared.
    this.tvFindMore.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the full-rebind bit, the one bit executeBindings acts on to attach the click
        // listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // Returns true as long as any bit is still set, meaning a pass has not yet consumed
            // it.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id, so a caller setting a variable this layout lacks can detect
    // it.
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.FindHomeRenMaiItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.FindHomeRenMaiItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x1 records the view-model change, but executeBindings never tests it. The click handler
        // fetches mViewModel itself when tapped.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots exist, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The snapshot and the reset happen together under the lock, so bits set afterwards wait
        // for the next pass.
        mDirtyFlags = 0;
    }
    com.normevio.viewmodel.FindHomeRenMaiItemViewModel viewModel = mViewModel;
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
      // api target 1
      this.tvFindMore.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // The view model is fetched on each click, so swapping it needs no rebind. A null view
            // model turns the click into a no-op.
            com.normevio.viewmodel.FindHomeRenMaiItemViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickMore();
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
