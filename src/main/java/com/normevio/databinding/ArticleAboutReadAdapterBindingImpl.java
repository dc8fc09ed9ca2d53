/*
 * Updates a related-article list item from its view model: observable strings for title, time and
 * image feed the title text, the time text and an image passed to NormevioBindingUtil.loadImage.
 * Setting the model, or any of those observables firing, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes the flags under the lock, reads only the dirty observables,
 * re-registers listeners on them and writes the matching views. The tag flow layout is found by id
 * but not written here.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class ArticleAboutReadAdapterBindingImpl extends ArticleAboutReadAdapterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The tag flow layout has an id rather than a binding tag, so it is mapped by id to slot 4.
    sViewsWithIds.put(R.id.tgArticleTag, 4);
  }

  public ArticleAboutReadAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the container at 0, title at 1, time at 2, image at 3 and the tag layout at 4,
    // unpacked in this order by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ArticleAboutReadAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one per observable string, matching ids 0 to 2 in updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.normevio.common.view.flowlayout.TagFlowLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags of the four expression-bound views once they are referenced; the tag
    // layout, which was found by id, is left alone.
    this.llArticleAbputReadItem.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTime.setTag(null);
    this.ivImage.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1f sets bits 0 to 4, so every section of executeBindings runs on the next pass.
        mDirtyFlags = 0x1fL;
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
    // Only the item view model id is accepted; other ids return false and change nothing.
    if (com.normevio.BR.articleAboutReadItemViewModel == variableId) {
      setArticleAboutReadItemViewModel((com.normevio.viewmodel.ArticleAboutReadItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArticleAboutReadItemViewModel(@Nullable com.normevio.viewmodel.ArticleAboutReadItemViewModel ArticleAboutReadItemViewModel) {
    this.mArticleAboutReadItemViewModel = ArticleAboutReadItemViewModel;
    synchronized(this) {
        // Bit 3 (0x8) appears in all three section masks, so a new model refreshes the title, the
        // time and the image.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.normevio.BR.articleAboutReadItemViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0, 1 and 2 are title, time and image, as registered in executeBindings; unknown slots
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeArticleAboutReadItemViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeArticleAboutReadItemViewModelTime((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeArticleAboutReadItemViewModelImage((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeArticleAboutReadItemViewModelTitle(android.databinding.ObservableField<String> ArticleAboutReadItemViewModelTitle, int fieldId) {
    // ObservableField reports a set with BR._all, so only that id marks the title flag.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeArticleAboutReadItemViewModelTime(android.databinding.ObservableField<String> ArticleAboutReadItemViewModelTime, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeArticleAboutReadItemViewModelImage(android.databinding.ObservableField<String> ArticleAboutReadItemViewModelImage, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
        // The flags are copied and cleared under the lock, so updates that arrive during the pass
        // are kept for the next one.
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> articleAboutReadItemViewModelTitle = null;
    // The strings default to null when the model or a field is absent, and the views are then
    // given null.
    String articleAboutReadItemViewModelTitleGet = null;
    android.databinding.ObservableField<String> articleAboutReadItemViewModelTime = null;
    String articleAboutReadItemViewModelTimeGet = null;
    android.databinding.ObservableField<String> articleAboutReadItemViewModelImage = null;
    String articleAboutReadItemViewModelImageGet = null;
    com.normevio.viewmodel.ArticleAboutReadItemViewModel articleAboutReadItemViewModel = mArticleAboutReadItemViewModel;

    // 0x9 is the title flag (0x1) or the model flag (0x8). Example: after only time fires,
    // dirtyFlags is 0x2; 0x2 & 0x9 is 0, so the title is neither re-read nor rewritten, while 0x2
    // & 0xa is nonzero, so the time section runs.
    if ((dirtyFlags & 0x9L) != 0) {
        if (articleAboutReadItemViewModel != null) {
            // read articleAboutReadItemViewModel.title
            articleAboutReadItemViewModelTitle = articleAboutReadItemViewModel.title;
        }
        // Moves the slot 0 listener to the current title field, or clears the slot when the field
        // or the model is null.
        updateRegistration(0, articleAboutReadItemViewModelTitle);
        if (articleAboutReadItemViewModelTitle != null) {
            // read articleAboutReadItemViewModel.title.get()
            articleAboutReadItemViewModelTitleGet = articleAboutReadItemViewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        if (articleAboutReadItemViewModel != null) {
            // read articleAboutReadItemViewModel.time
            articleAboutReadItemViewModelTime = articleAboutReadItemViewModel.time;
        }
        updateRegistration(1, articleAboutReadItemViewModelTime);
        if (articleAboutReadItemViewModelTime != null) {
            // read articleAboutReadItemViewModel.time.get()
            articleAboutReadItemViewModelTimeGet = articleAboutReadItemViewModelTime.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (articleAboutReadItemViewModel != null) {
            // read articleAboutReadItemViewModel.image
            articleAboutReadItemViewModelImage = articleAboutReadItemViewModel.image;
        }
        updateRegistration(2, articleAboutReadItemViewModelImage);
        if (articleAboutReadItemViewModelImage != null) {
            // read articleAboutReadItemViewModel.image.get()
            articleAboutReadItemViewModelImageGet = articleAboutReadItemViewModelImage.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, articleAboutReadItemViewModelTitleGet);
    }
    // Each view is written only under the same mask that recomputed its value, so views whose
    // values did not change keep their current state.
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, articleAboutReadItemViewModelTimeGet);
    }
    // The image string, which is null when absent, goes to NormevioBindingUtil.loadImage rather
    // than to a standard adapter.
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.ivImage, articleAboutReadItemViewModelImageGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): articleAboutReadItemViewModel.title
      flag 1 (0x2L): articleAboutReadItemViewModel.time
      flag 2 (0x4L): articleAboutReadItemViewModel.image
      flag 3 (0x8L): articleAboutReadItemViewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
