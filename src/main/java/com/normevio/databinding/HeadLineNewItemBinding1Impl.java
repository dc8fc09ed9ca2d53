/*
 * Keeps a headline news row in step with its HeadLineListItemViewModel1: title text and color on
 * one TextView, an image url and visibility on an ImageView, and a time string and visibility on a
 * second TextView. Each of the six observables owns one dirty bit, and the model reference owns
 * 0x40. Setters and field-change callbacks set bits and ask for a rebind. executeBindings
 * snapshots the bits, re-reads and re-registers only the observables whose mask matched, then
 * applies their values to the views.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class HeadLineNewItemBinding1Impl extends HeadLineNewItemBinding1 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tgArticleTag has no bound expression, so mapBindings finds it by id and puts it in slot 4;
    // slots 0 to 3 are found by their binding tags.
    sViewsWithIds.put(R.id.tgArticleTag, 4);
  }
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public HeadLineNewItemBinding1Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 rvrlItem (the root), 1 the title TextView, 2 the image, 3 the time TextView, 4
    // tgArticleTag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HeadLineNewItemBinding1Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable registrations, ids 0 to 5, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 6
        , (com.normevio.common.view.RippleViewRelativeLayout) bindings[0]
        , (com.normevio.common.view.flowlayout.TagFlowLayout) bindings[4]
        );
    // Clears the lookup tags once each view is held in a field; tgArticleTag keeps its tag because
    // it was found by id.
    this.rvrlItem.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Marks the root with this binding so a later bind on the same view finds this object.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xff sets bits 0x1 through 0x80, covering all six fields and the model bit 0x40, so the
        // first pass binds every view.
        mDirtyFlags = 0xffL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, that is, while some view may still show an older value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false with no change; a value of the wrong type throws
    // ClassCastException at the cast.
    if (com.normevio.BR.headLineListItemViewModel == variableId) {
      setHeadLineListItemViewModel((com.normevio.viewmodel.HeadLineListItemViewModel1) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeadLineListItemViewModel(@Nullable com.normevio.viewmodel.HeadLineListItemViewModel1 HeadLineListItemViewModel) {
    this.mHeadLineListItemViewModel = HeadLineListItemViewModel;
    synchronized(this) {
        // 0x40 is in every mask in executeBindings (0x41 through 0x60), so a new model, or null,
        // refreshes all six view properties at once.
        mDirtyFlags |= 0x40L;
    }
    // Tells listeners on this binding's own bindable property, then queues the rebind.
    notifyPropertyChanged(com.normevio.BR.headLineListItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes by registration id: 0 title, 1 titleColor, 2 image, 3 imageVis, 4 time, 5 timeVis;
    // each handler sets its own bit.
    switch (localFieldId) {
      case 0 :
        return onChangeHeadLineListItemViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeHeadLineListItemViewModelTitleColor((android.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeHeadLineListItemViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeHeadLineListItemViewModelImageVis((android.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeHeadLineListItemViewModelTime((android.databinding.ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeHeadLineListItemViewModelTimeVis((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeadLineListItemViewModelTitle(android.databinding.ObservableField<String> HeadLineListItemViewModelTitle, int fieldId) {
    // Each handler reacts only to fieldId BR._all. A title change sets 0x1, so in the next pass
    // only the 0x41 branches run and the other five are skipped.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemViewModelTitleColor(android.databinding.ObservableInt HeadLineListItemViewModelTitleColor, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemViewModelImage(android.databinding.ObservableField<String> HeadLineListItemViewModelImage, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemViewModelImageVis(android.databinding.ObservableInt HeadLineListItemViewModelImageVis, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemViewModelTime(android.databinding.ObservableField<String> HeadLineListItemViewModelTime, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeadLineListItemViewModelTimeVis(android.databinding.ObservableInt HeadLineListItemViewModelTimeVis, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing in one locked step keeps a change that arrives during the view
        // updates as a fresh bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> headLineListItemViewModelTitle = null;
    String headLineListItemViewModelTitleGet = null;
    android.databinding.ObservableInt headLineListItemViewModelTitleColor = null;
    // With no model or a null field, strings stay null and ints stay 0; a title color of 0 is a
    // fully transparent color.
    int headLineListItemViewModelTitleColorGet = 0;
    android.databinding.ObservableField<String> headLineListItemViewModelImage = null;
    String headLineListItemViewModelImageGet = null;
    android.databinding.ObservableInt headLineListItemViewModelImageVis = null;
    // For the visibility ints the fallback 0 equals View.VISIBLE, so with no model the image and
    // time views are shown.
    int headLineListItemViewModelImageVisGet = 0;
    android.databinding.ObservableField<String> headLineListItemViewModelTime = null;
    String headLineListItemViewModelTimeGet = null;
    android.databinding.ObservableInt headLineListItemViewModelTimeVis = null;
    int headLineListItemViewModelTimeVisGet = 0;
    com.normevio.viewmodel.HeadLineListItemViewModel1 headLineListItemViewModel = mHeadLineListItemViewModel;

    // 0x41 is the title bit 0x1 OR the model bit 0x40; the same pattern, a field bit plus 0x40,
    // gives 0x42, 0x44, 0x48, 0x50 and 0x60 below.
    if ((dirtyFlags & 0x41L) != 0) {
        if (headLineListItemViewModel != null) {
            // read headLineListItemViewModel.title
            headLineListItemViewModelTitle = headLineListItemViewModel.title;
        }
        // Registering under id 0 moves the listener to the current title field, or drops it when
        // the model or field is null, so title changes arrive as case 0.
        updateRegistration(0, headLineListItemViewModelTitle);
        if (headLineListItemViewModelTitle != null) {
            // read headLineListItemViewModel.title.get()
            headLineListItemViewModelTitleGet = headLineListItemViewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0x42L) != 0) {
        if (headLineListItemViewModel != null) {
            // read headLineListItemViewModel.titleColor
            headLineListItemViewModelTitleColor = headLineListItemViewModel.titleColor;
        }
        // Id 1 must match case 1 in onFieldChange, which casts to ObservableInt.
        updateRegistration(1, headLineListItemViewModelTitleColor);
        if (headLineListItemViewModelTitleColor != null) {
            // read headLineListItemViewModel.titleColor.get()
            headLineListItemViewModelTitleColorGet = headLineListItemViewModelTitleColor.get();
        }
    }
    if ((dirtyFlags & 0x44L) != 0) {
        if (headLineListItemViewModel != null) {
            // read headLineListItemViewModel.image
            headLineListItemViewModelImage = headLineListItemViewModel.image;
        }
        // Id 2 and case 2 both mean image; changing an id here without changing the switch would
        // set the wrong bit or fail the cast.
        updateRegistration(2, headLineListItemViewModelImage);
        if (headLineListItemViewModelImage != null) {
            // read headLineListItemViewModel.image.get()
            headLineListItemViewModelImageGet = headLineListItemViewModelImage.get();
        }
    }
    if ((dirtyFlags & 0x48L) != 0) {
        if (headLineListItemViewModel != null) {
            // read headLineListItemViewModel.imageVis
            headLineListItemViewModelImageVis = headLineListItemViewModel.imageVis;
        }
        updateRegistration(3, headLineListItemViewModelImageVis);
        if (headLineListItemViewModelImageVis != null) {
            // read headLineListItemViewModel.imageVis.get()
            headLineListItemViewModelImageVisGet = headLineListItemViewModelImageVis.get();
        }
    }
    if ((dirtyFlags & 0x50L) != 0) {
        if (headLineListItemViewModel != null) {
            // read headLineListItemViewModel.time
            headLineListItemViewModelTime = headLineListItemViewModel.time;
        }
        updateRegistration(4, headLineListItemViewModelTime);
        if (headLineListItemViewModelTime != null) {
            // read headLineListItemViewModel.time.get()
            headLineListItemViewModelTimeGet = headLineListItemViewModelTime.get();
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {
        if (headLineListItemViewModel != null) {
            // read headLineListItemViewModel.timeVis
            headLineListItemViewModelTimeVis = headLineListItemViewModel.timeVis;
        }
        updateRegistration(5, headLineListItemViewModelTimeVis);
        if (headLineListItemViewModelTimeVis != null) {
            // read headLineListItemViewModel.timeVis.get()
            headLineListItemViewModelTimeVisGet = headLineListItemViewModelTimeVis.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x41L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, headLineListItemViewModelTitleGet);
    }
    // setTextColor receives the raw int from titleColor, so the field must hold a color value, not
    // a resource id.
    if ((dirtyFlags & 0x42L) != 0) {
      // api target 1
      this.mboundView1.setTextColor(headLineListItemViewModelTitleColorGet);
    }
    // The image string is handed to NormevioBindingUtil.loadImage together with the ImageView;
    // with no model it receives null.
    if ((dirtyFlags & 0x44L) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.mboundView2, headLineListItemViewModelImageGet);
    }
    // imageVis goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE or GONE.
    // Setting it to View.GONE dirties 0x8, so only this call and its read run.
    if ((dirtyFlags & 0x48L) != 0) {
      // api target 1
      this.mboundView2.setVisibility(headLineListItemViewModelImageVisGet);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, headLineListItemViewModelTimeGet);
    }
    // timeVis drives the time TextView the same way, through bit 0x20.
    if ((dirtyFlags & 0x60L) != 0) {
      // api target 1
      this.mboundView3.setVisibility(headLineListItemViewModelTimeVisGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headLineListItemViewModel.title
      flag 1 (0x2L): headLineListItemViewModel.titleColor
      flag 2 (0x4L): headLineListItemViewModel.image
      flag 3 (0x8L): headLineListItemViewModel.imageVis
      flag 4 (0x10L): headLineListItemViewModel.time
      flag 5 (0x20L): headLineListItemViewModel.timeVis
      flag 6 (0x40L): headLineListItemViewModel
      flag 7 (0x80L): null
  flag mapping end*/
  //end
}
