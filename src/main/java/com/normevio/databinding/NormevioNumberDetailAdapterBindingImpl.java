/*
 * Keeps a detail list item in step with a NormevioNumberDetailItemViewModel. It binds the image,
 * title, time and comment count strings, shows a read flag as the title's selected state, and
 * routes a click on the root to onClickItem. Each of the five observable fields has its own
 * observer slot and dirty bit; one more bit stands for the model and another for full
 * invalidation. executeBindings reads and clears the bits under the lock. It then rereads and
 * rebinds a field only when that field's own bit, the model bit or the full-invalidation bit is
 * set, and it attaches the click listener only on a full invalidation.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.NormevioBindingUtil;
import com.normevio.viewmodel.NormevioNumberDetailItemViewModel;

public class NormevioNumberDetailAdapterBindingImpl extends NormevioNumberDetailAdapterBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are neither includes nor id-only views, so all five views are found through their
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  /**
   * Source id 1 matches the single case in _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  public NormevioNumberDetailAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NormevioNumberDetailAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observer slots: 0 image, 1 title, 2 read, 3 time and 4 commentNum, as used in
    // executeBindings.
    super(bindingComponent, root, 5
        , (RelativeLayout) bindings[0]
        );
    // Clears the tags that were used to locate each bound view.
    this.rlItem.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x40 is set, but every field mask includes it. One full invalidation therefore
        // still redraws all five fields and attaches the click listener.
        mDirtyFlags = 0x40L;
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
    if (BR.itemViewModel == variableId) {
      setItemViewModel((NormevioNumberDetailItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable NormevioNumberDetailItemViewModel ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
        // Bit 0x20 is in every field mask but not in the listener mask 0x40. A new model therefore
        // redraws all fields and leaves the listener as it is.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot ids line up with the updateRegistration calls. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModelImage((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeItemViewModelTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeItemViewModelRead((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeItemViewModelTime((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeItemViewModelCommentNum((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelImage(ObservableField<String> ItemViewModelImage, int fieldId) {
    // Only a notification with the _all id marks the image bit; any other id returns false and
    // changes nothing. The four handlers below follow the same rule for bits 0x2 through 0x10.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelTitle(ObservableField<String> ItemViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelRead(ObservableBoolean ItemViewModelRead, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelTime(ObservableField<String> ItemViewModelTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelCommentNum(ObservableField<String> ItemViewModelCommentNum, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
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
        // Clearing inside the lock means a change that arrives during this pass sets new bits and
        // triggers the next pass.
        mDirtyFlags = 0;
    }
    ObservableField<String> itemViewModelImage = null;
    String itemViewModelImageGet = null;
    ObservableField<String> itemViewModelTitle = null;
    String itemViewModelTitleGet = null;
    ObservableBoolean itemViewModelRead = null;
    boolean itemViewModelReadGet = false;
    ObservableField<String> itemViewModelTime = null;
    String itemViewModelTimeGet = null;
    ObservableField<String> itemViewModelCommentNum = null;
    String itemViewModelCommentNumGet = null;
    NormevioNumberDetailItemViewModel itemViewModel = mItemViewModel;

    // Mask 0x61 is image (0x1), model (0x20) and full invalidation (0x40). Example: if only read
    // changed, the flags are 0x4, so this block is skipped and only the 0x64 blocks run.
    if ((dirtyFlags & 0x61L) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.image
            itemViewModelImage = itemViewModel.image;
        }
        // Slot 0 follows the current image field. Passing null removes the earlier registration.
        updateRegistration(0, itemViewModelImage);
        if (itemViewModelImage != null) {
            // read itemViewModel.image.get()
            itemViewModelImageGet = itemViewModelImage.get();
        }
    }
    if ((dirtyFlags & 0x62L) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.title
            itemViewModelTitle = itemViewModel.title;
        }
        updateRegistration(1, itemViewModelTitle);
        if (itemViewModelTitle != null) {
            // read itemViewModel.title.get()
            itemViewModelTitleGet = itemViewModelTitle.get();
        }
    }
    // With a null model or a null read field the value stays false, so the title is shown
    // unselected.
    if ((dirtyFlags & 0x64L) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.read
            itemViewModelRead = itemViewModel.read;
        }
        updateRegistration(2, itemViewModelRead);
        if (itemViewModelRead != null) {
            // read itemViewModel.read.get()
            itemViewModelReadGet = itemViewModelRead.get();
        }
    }
    if ((dirtyFlags & 0x68L) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.time
            itemViewModelTime = itemViewModel.time;
        }
        updateRegistration(3, itemViewModelTime);
        if (itemViewModelTime != null) {
            // read itemViewModel.time.get()
            itemViewModelTimeGet = itemViewModelTime.get();
        }
    }
    // 0x70 is commentNum (0x10), model and full invalidation.
    if ((dirtyFlags & 0x70L) != 0) {
        if (itemViewModel != null) {
            // read itemViewModel.commentNum
            itemViewModelCommentNum = itemViewModel.commentNum;
        }
        updateRegistration(4, itemViewModelCommentNum);
        if (itemViewModelCommentNum != null) {
            // read itemViewModel.commentNum.get()
            itemViewModelCommentNumGet = itemViewModelCommentNum.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x40L) != 0) {
      // api target 1
      this.rlItem.setOnClickListener(mCallback1);
    }
    // loadImage gets null when there is no model or no image field.
    if ((dirtyFlags & 0x61L) != 0) {
      // api target 1
      NormevioBindingUtil.loadImage(this.mboundView1, itemViewModelImageGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, itemViewModelTitleGet);
    }
    // The title TextView carries both the title text and the read state, the latter through its
    // selected flag.
    if ((dirtyFlags & 0x64L) != 0) {
      // api target 1
      this.mboundView2.setSelected(itemViewModelReadGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, itemViewModelTimeGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, itemViewModelCommentNumGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            NormevioNumberDetailItemViewModel itemViewModel = mItemViewModel;
            // With no model set the click is ignored. mItemViewModel is read once, so the check
            // and the call use the same object.
            if ((itemViewModel) != (null)) {
                itemViewModel.onClickItem();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel.image
      flag 1 (0x2L): itemViewModel.title
      flag 2 (0x4L): itemViewModel.read
      flag 3 (0x8L): itemViewModel.time
      flag 4 (0x10L): itemViewModel.commentNum
      flag 5 (0x20L): itemViewModel
      flag 6 (0x40L): null
  flag mapping end*/
  //end
}
