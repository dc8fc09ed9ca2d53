/*
 * Keeps the picture item's views in step with its view model through a bit set of dirty flags.
 * Replacing the model, or a change to its url or alignBottom observables, sets a bit and asks for
 * a rebind. executeBindings then takes and clears the bits under the object lock, re-reads and
 * re-registers only the affected observables, and applies them. The url is passed to the image
 * loader, and alignBottom decides which of the two delete icons is visible.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class GoHeadlinePictureAdapterBindingImpl extends GoHeadlinePictureAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public GoHeadlinePictureAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array: 0 is the root RelativeLayout, 1 the unnamed image, 2
    // ivPictureDelete and 3 ivPictureBottomDelete, as the casts below show.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GoHeadlinePictureAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Removes the lookup tags now that each view is held in a field.
    this.rlPicture.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.ivPictureDelete.setTag(null);
    this.ivPictureBottomDelete.setTag(null);
    // Marks the root with this binding so a later bind on the same view finds this object.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0xf sets bits 0x1 through 0x8, so the next pass re-reads every observable; it also
        // replaces the all-ones value from the field initializer, which runs before the
        // constructor body calls this.
        mDirtyFlags = 0xfL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means some view still shows an older value; executeBindings zeroes the bits,
        // after which this returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Generic setter for callers that only know the variable id at run time; any other id returns
    // false and changes nothing, and a value of the wrong type throws ClassCastException at the
    // cast.
    if (com.normevio.BR.viewModel == variableId) {
      setViewModel((com.normevio.viewmodel.GoHeadlinePictureItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.normevio.viewmodel.GoHeadlinePictureItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x4 is part of both masks 0x5 and 0x6 in executeBindings, so a new model, or null,
        // refreshes the image and both icons.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.normevio.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration: 0 for url and 1 for alignBottom; each
    // cast matches the type registered under that id.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUrl((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelAlignBottom((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUrl(android.databinding.ObservableField<String> ViewModelUrl, int fieldId) {
    // Only fieldId BR._all sets the bit; returning true lets the base class schedule a rebind, and
    // false ignores the event.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAlignBottom(android.databinding.ObservableBoolean ViewModelAlignBottom, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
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
        // Reading and zeroing in one locked step means a change that lands while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> viewModelUrl = null;
    String viewModelUrlGet = null;
    android.databinding.ObservableBoolean viewModelAlignBottom = null;
    // With no model this stays false, so ivPictureDelete shows and ivPictureBottomDelete hides.
    boolean viewModelAlignBottomGet = false;
    com.normevio.viewmodel.GoHeadlinePictureItemViewModel viewModel = mViewModel;

    // 0x5 is url (0x1) or model (0x4); a change to alignBottom alone sets only 0x2, so the url is
    // neither read nor reloaded.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
            // read viewModel.url
            viewModelUrl = viewModel.url;
        }
        // Registering even a null value drops the listener on the previous model's field, so
        // changes on an old model stop dirtying this binding.
        updateRegistration(0, viewModelUrl);
        if (viewModelUrl != null) {
            // read viewModel.url.get()
            viewModelUrlGet = viewModelUrl.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (viewModel != null) {
            // read viewModel.alignBottom
            viewModelAlignBottom = viewModel.alignBottom;
        }
        updateRegistration(1, viewModelAlignBottom);
        if (viewModelAlignBottom != null) {
            // read viewModel.alignBottom.get()
            viewModelAlignBottomGet = viewModelAlignBottom.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.mboundView1, viewModelUrlGet);
    }
    // The two icons always take opposite states: alignBottom true gives ivPictureDelete GONE and
    // ivPictureBottomDelete VISIBLE, false the reverse.
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      this.ivPictureDelete.setVisibility(viewModelAlignBottomGet ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1
      this.ivPictureBottomDelete.setVisibility(viewModelAlignBottomGet ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.url
      flag 1 (0x2L): viewModel.alignBottom
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
  //end
}
