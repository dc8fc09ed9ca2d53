/*
 * Keeps three views of a headline list item in step with six observable fields of the item view
 * model. The view-model setter and each field-change callback set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under a lock, re-reads only the
 * fields whose bit or the view-model bit is set, and moves its listener registrations to the
 * current observables. Last, it writes the new values to the views. Bits 0 to 5 stand for one
 * field each, and bit 6 (0x40) stands for the view model itself.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class HeadLineZBItemBindingImpl extends HeadLineZBItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the tag flow layout is found by its id, and it goes into slot 4 of the bindings array;
    // the other views are found through their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tgArticleTag, 4);
  }
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public HeadLineZBItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the number of view slots (0 to 4) that mapBindings fills from the inflated tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HeadLineZBItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable fields this binding can register, and it matches cases 0 to 5
    // in onFieldChange and the ids passed to updateRegistration.
    super(bindingComponent, root, 6
        , (com.normevio.common.view.RippleViewLinearLayout) bindings[0]
        , (com.normevio.common.view.flowlayout.TagFlowLayout) bindings[4]
        );
    // Clearing the tags that were used to locate each view during mapping leaves the views
    // untagged once they are held in fields.
    this.rvllItem.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can return it. The
    // constructor's final invalidateAll then schedules a first full pass.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xff sets bits 0 through 7, so the next executeBindings re-reads all six fields and
        // updates every bound view.
        mDirtyFlags = 0xffL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while any dirty bit is still set; this layout has no included
        // bindings to ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other variable id, which tells the caller this layout has no such
    // variable.
    if (com.normevio.BR.headLineListItemZBViewModel == variableId) {
      setHeadLineListItemZBViewModel((com.normevio.viewmodel.HeadLineListItemZBViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeadLineListItemZBViewModel(@Nullable com.normevio.viewmodel.HeadLineListItemZBViewModel HeadLineListItemZBViewModel) {
    this.mHeadLineListItemZBViewModel = HeadLineListItemZBViewModel;
    synchronized(this) {
        // Sets only bit 6. Every block in executeBindings tests 0x40 as well as its own bit, so
        // swapping the view model refreshes all six fields and moves every registration onto the
        // new object's observables.
        mDirtyFlags |= 0x40L;
    }
    // Tells listeners watching this binding's bindable property that the view model changed, then
    // schedules the rebind.
    notifyPropertyChanged(com.normevio.BR.headLineListItemZBViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, so slot 3 always
    // means imageVis. An unknown slot marks nothing and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeadLineListItemZBViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeHeadLineListItemZBViewModelTitleColor((android.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeHeadLineListItemZBViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeHeadLineListItemZBViewModelImageVis((android.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeHeadLineListItemZBViewModelTime((android.databinding.ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeHeadLineListItemZBViewModelTimeVis((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeadLineListItemZBViewModelTitle(android.databinding.ObservableField<String> HeadLineListItemZBViewModelTitle, int fieldId) {
    // ObservableField and ObservableInt announce a new value with BR._all. Only that id marks the
    // title bit; any other id is ignored and returns false.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemZBViewModelTitleColor(android.databinding.ObservableInt HeadLineListItemZBViewModelTitleColor, int fieldId) {
    // Same pattern as the title callback, for titleColor on bit 0x2.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemZBViewModelImage(android.databinding.ObservableField<String> HeadLineListItemZBViewModelImage, int fieldId) {
    // Same pattern, for image on bit 0x4.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemZBViewModelImageVis(android.databinding.ObservableInt HeadLineListItemZBViewModelImageVis, int fieldId) {
    // Same pattern, for imageVis on bit 0x8.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemZBViewModelTime(android.databinding.ObservableField<String> HeadLineListItemZBViewModelTime, int fieldId) {
    // Same pattern, for time on bit 0x10.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemZBViewModelTimeVis(android.databinding.ObservableInt HeadLineListItemZBViewModelTimeVis, int fieldId) {
    // Same pattern, for timeVis on bit 0x20.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared in one locked step. A field that changes during this pass
    // sets a fresh bit and gets another pass, so its update is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> headLineListItemZBViewModelTitle = null;
    String headLineListItemZBViewModelTitleGet = null;
    android.databinding.ObservableInt headLineListItemZBViewModelTitleColor = null;
    int headLineListItemZBViewModelTitleColorGet = 0;
    android.databinding.ObservableField<String> headLineListItemZBViewModelImage = null;
    String headLineListItemZBViewModelImageGet = null;
    android.databinding.ObservableInt headLineListItemZBViewModelImageVis = null;
    int headLineListItemZBViewModelImageVisGet = 0;
    android.databinding.ObservableField<String> headLineListItemZBViewModelTime = null;
    String headLineListItemZBViewModelTimeGet = null;
    android.databinding.ObservableInt headLineListItemZBViewModelTimeVis = null;
    int headLineListItemZBViewModelTimeVisGet = 0;
    // The view model is read once into a local, so every block in this pass works on the same
    // object even if the setter runs at the same time.
    com.normevio.viewmodel.HeadLineListItemZBViewModel headLineListItemZBViewModel = mHeadLineListItemZBViewModel;

    // 0x41 is the title bit (0x1) plus the view-model bit (0x40). For example, if only title
    // changed, dirtyFlags is 0x01, and only this block and the matching setText below run.
    if ((dirtyFlags & 0x41L) != 0) {
        if (headLineListItemZBViewModel != null) {
            // read headLineListItemZBViewModel.title
            headLineListItemZBViewModelTitle = headLineListItemZBViewModel.title;
        }
        // Registers slot 0 on the current title observable, or on null when there is no view
        // model. Slot 0 then follows only the latest object.
        updateRegistration(0, headLineListItemZBViewModelTitle);
        // With no view model or no title, the text stays null and setText receives null.
        if (headLineListItemZBViewModelTitle != null) {
            // read headLineListItemZBViewModel.title.get()
            headLineListItemZBViewModelTitleGet = headLineListItemZBViewModelTitle.get();
        }
    }
    // 0x42 is the titleColor bit plus the view-model bit.
    if ((dirtyFlags & 0x42L) != 0) {
        if (headLineListItemZBViewModel != null) {
            // read headLineListItemZBViewModel.titleColor
            headLineListItemZBViewModelTitleColor = headLineListItemZBViewModel.titleColor;
        }
        updateRegistration(1, headLineListItemZBViewModelTitleColor);
        if (headLineListItemZBViewModelTitleColor != null) {
            // read headLineListItemZBViewModel.titleColor.get()
            headLineListItemZBViewModelTitleColorGet = headLineListItemZBViewModelTitleColor.get();
        }
    }
    // 0x44 is the image bit plus the view-model bit.
    if ((dirtyFlags & 0x44L) != 0) {
        if (headLineListItemZBViewModel != null) {
            // read headLineListItemZBViewModel.image
            headLineListItemZBViewModelImage = headLineListItemZBViewModel.image;
        }
        updateRegistration(2, headLineListItemZBViewModelImage);
        if (headLineListItemZBViewModelImage != null) {
            // read headLineListItemZBViewModel.image.get()
            headLineListItemZBViewModelImageGet = headLineListItemZBViewModelImage.get();
        }
    }
    // 0x48 is the imageVis bit plus the view-model bit.
    if ((dirtyFlags & 0x48L) != 0) {
        if (headLineListItemZBViewModel != null) {
            // read headLineListItemZBViewModel.imageVis
            headLineListItemZBViewModelImageVis = headLineListItemZBViewModel.imageVis;
        }
        updateRegistration(3, headLineListItemZBViewModelImageVis);
        if (headLineListItemZBViewModelImageVis != null) {
            // read headLineListItemZBViewModel.imageVis.get()
            headLineListItemZBViewModelImageVisGet = headLineListItemZBViewModelImageVis.get();
        }
    }
    // 0x50 is the time bit plus the view-model bit.
    if ((dirtyFlags & 0x50L) != 0) {
        if (headLineListItemZBViewModel != null) {
            // read headLineListItemZBViewModel.time
            headLineListItemZBViewModelTime = headLineListItemZBViewModel.time;
        }
        updateRegistration(4, headLineListItemZBViewModelTime);
        if (headLineListItemZBViewModelTime != null) {
            // read headLineListItemZBViewModel.time.get()
            headLineListItemZBViewModelTimeGet = headLineListItemZBViewModelTime.get();
        }
    }
    // 0x60 is the timeVis bit plus the view-model bit.
    if ((dirtyFlags & 0x60L) != 0) {
        if (headLineListItemZBViewModel != null) {
            // read headLineListItemZBViewModel.timeVis
            headLineListItemZBViewModelTimeVis = headLineListItemZBViewModel.timeVis;
        }
        updateRegistration(5, headLineListItemZBViewModelTimeVis);
        if (headLineListItemZBViewModelTimeVis != null) {
            // read headLineListItemZBViewModel.timeVis.get()
            headLineListItemZBViewModelTimeVisGet = headLineListItemZBViewModelTimeVis.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x41L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, headLineListItemZBViewModelTitleGet);
    }
    // When titleColor cannot be read, the color passed is 0, which Android treats as fully
    // transparent.
    if ((dirtyFlags & 0x42L) != 0) {
      // api target 1
      this.mboundView1.setTextColor(headLineListItemZBViewModelTitleColorGet);
    }
    // The image string goes to the app's loadImage helper and may be null when the view model or
    // its image field is missing.
    if ((dirtyFlags & 0x44L) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.mboundView2, headLineListItemZBViewModelImageGet);
    }
    // When imageVis cannot be read, the value passed is 0, which equals View.VISIBLE, so the image
    // shows by default.
    if ((dirtyFlags & 0x48L) != 0) {
      // api target 1
      this.mboundView2.setVisibility(headLineListItemZBViewModelImageVisGet);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, headLineListItemZBViewModelTimeGet);
    }
    // The same default applies here: a missing timeVis leaves the time text visible (0 is
    // View.VISIBLE).
    if ((dirtyFlags & 0x60L) != 0) {
      // api target 1
      this.mboundView3.setVisibility(headLineListItemZBViewModelTimeVisGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headLineListItemZBViewModel.title
      flag 1 (0x2L): headLineListItemZBViewModel.titleColor
      flag 2 (0x4L): headLineListItemZBViewModel.image
      flag 3 (0x8L): headLineListItemZBViewModel.imageVis
      flag 4 (0x10L): headLineListItemZBViewModel.time
      flag 5 (0x20L): headLineListItemZBViewModel.timeVis
      flag 6 (0x40L): headLineListItemZBViewModel
      flag 7 (0x80L): null
  flag mapping end*/
  //end
}
