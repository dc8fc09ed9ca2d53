/*
 * Keeps four text views of a hot-article row in step with five observable fields of the view
 * model. Each field-change callback sets its own bit in mDirtyFlags, and the view-model setter
 * sets bit 5 (0x20). executeBindings takes and clears the bits under a lock and re-reads each
 * field whose bit or the view-model bit is set. It then moves its registration onto the current
 * observable and writes the text or color to its view.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class HotArticleItemBindingImpl extends HotArticleItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No view is found by id; all five slots are filled through their layout tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public HotArticleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of view slots, 0 to 4, that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HotArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable fields registered: rank, rankColor, title, time and pv, as
    // slots 0 to 4.
    super(bindingComponent, root, 5
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the tags used to locate each view, once every view is held in a field.
    this.rvrlItem.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // Stores this binding on the root view, and the constructor's invalidateAll then queues the
    // first full pass.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x7f sets bits 0 through 6, covering all five fields, the view model and the spare bit,
        // so everything is refreshed.
        mDirtyFlags = 0x7fL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work means at least one dirty bit is set; there are no included bindings to
        // check.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is rejected with false.
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.HotArticleItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.HotArticleItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 5 is part of every mask in executeBindings, so a new view model re-reads all five
        // fields and re-registers on its observables.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the ids passed to updateRegistration; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRank((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelRankColor((android.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelTime((android.databinding.ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelPv((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRank(android.databinding.ObservableField<String> ViewModelRank, int fieldId) {
    // Only BR._all, the id that ObservableField and ObservableInt send on a new value, marks rank
    // dirty.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRankColor(android.databinding.ObservableInt ViewModelRankColor, int fieldId) {
    // Same pattern, for rankColor on bit 0x2.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
    // Same pattern, for title on bit 0x4.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTime(android.databinding.ObservableField<String> ViewModelTime, int fieldId) {
    // Same pattern, for time on bit 0x8.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPv(android.databinding.ObservableField<String> ViewModelPv, int fieldId) {
    // Same pattern, for pv on bit 0x10.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the bits under the lock means a change that lands during this pass
    // queues another pass instead of being dropped.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelRank = null;
    String viewModelRankGet = null;
    android.databinding.ObservableInt viewModelRankColor = null;
    int viewModelRankColorGet = 0;
    android.databinding.ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    android.databinding.ObservableField<String> viewModelTime = null;
    String viewModelTimeGet = null;
    android.databinding.ObservableField<String> viewModelPv = null;
    String viewModelPvGet = null;
    // The view model is read once, so one pass never mixes fields from two different view models.
    com.normevio.viewmodel.HotArticleItemViewModel viewModel = mViewModel;

    // 0x21 is rank (0x1) plus the view model (0x20). If only pv changed, dirtyFlags is 0x10, and
    // only the 0x30 blocks run.
    if ((dirtyFlags & 0x21L) != 0) {
        if (viewModel != null) {
            // read viewModel.rank
            viewModelRank = viewModel.rank;
        }
        // Re-registers slot 0 on the current rank observable, or clears it when the view model is
        // null.
        updateRegistration(0, viewModelRank);
        if (viewModelRank != null) {
            // read viewModel.rank.get()
            viewModelRankGet = viewModelRank.get();
        }
    }
    // 0x22 is rankColor plus the view-model bit.
    if ((dirtyFlags & 0x22L) != 0) {
        if (viewModel != null) {
            // read viewModel.rankColor
            viewModelRankColor = viewModel.rankColor;
        }
        updateRegistration(1, viewModelRankColor);
        if (viewModelRankColor != null) {
            // read viewModel.rankColor.get()
            viewModelRankColorGet = viewModelRankColor.get();
        }
    }
    // 0x24 is title plus the view-model bit.
    if ((dirtyFlags & 0x24L) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        updateRegistration(2, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    // 0x28 is time plus the view-model bit.
    if ((dirtyFlags & 0x28L) != 0) {
        if (viewModel != null) {
            // read viewModel.time
            viewModelTime = viewModel.time;
        }
        updateRegistration(3, viewModelTime);
        if (viewModelTime != null) {
            // read viewModel.time.get()
            viewModelTimeGet = viewModelTime.get();
        }
    }
    // 0x30 is pv plus the view-model bit.
    if ((dirtyFlags & 0x30L) != 0) {
        if (viewModel != null) {
            // read viewModel.pv
            viewModelPv = viewModel.pv;
        }
        updateRegistration(4, viewModelPv);
        if (viewModelPv != null) {
            // read viewModel.pv.get()
            viewModelPvGet = viewModelPv.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x21L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRankGet);
    }
    // The first text view takes both the rank text and the rank color. A missing rankColor passes
    // 0, which is transparent.
    if ((dirtyFlags & 0x22L) != 0) {
      // api target 1
      this.mboundView1.setTextColor(viewModelRankColorGet);
    }
    // A missing view model or title sets null text.
    if ((dirtyFlags & 0x24L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
    }
    // The fourth text view shows pv; like the others, it gets null when pv cannot be read.
    if ((dirtyFlags & 0x30L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPvGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.rank
      flag 1 (0x2L): viewModel.rankColor
      flag 2 (0x4L): viewModel.title
      flag 3 (0x8L): viewModel.time
      flag 4 (0x10L): viewModel.pv
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
  flag mapping end*/
  //end
}
