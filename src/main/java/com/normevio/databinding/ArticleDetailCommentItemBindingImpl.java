/*
 * Fills a comment row from its item model: observable strings supply the avatar, nickname, praise
 * and content. The avatar is passed to NormevioBindingUtil.loadImage and the other three are set
 * as text. Setting the model, or any observable firing, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the flags under the lock and recomputes only the fields
 * whose own bit or the model bit is set. It re-registers listeners on the current observables and
 * writes the matching views.
 */
package com.normevio.databinding;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import com.normevio.R;

public class ArticleDetailCommentItemBindingImpl extends ArticleDetailCommentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * There is no id table, so mapBindings finds all five views by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ArticleDetailCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots: the container at 0, avatar at 1, nickname at 2, praise at 3 and content at 4,
    // unpacked in this order by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ArticleDetailCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields, one per observable string, matching ids 0 to 3 in updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags that mapBindings used to find each view, now that each view is referenced.
    this.llComment.setTag(null);
    this.ivAvatar.setTag(null);
    this.tvNickname.setTag(null);
    this.tvPraise.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x30 sets only the model flag (0x10) and bit 5, not the per-field bits, and that is
        // still enough because every section mask includes 0x10. Example: 0x30 & 0x11 is 0x10,
        // which is nonzero, so the avatar section runs, and the same holds for 0x12, 0x14 and
        // 0x18.
        mDirtyFlags = 0x30L;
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
    // Only the comment item model id is accepted; other ids return false and change nothing.
    if (com.normevio.BR.articleDetailCommentItemModel == variableId) {
      setArticleDetailCommentItemModel((com.normevio.viewmodel.ArticleDetailCommentItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArticleDetailCommentItemModel(@Nullable com.normevio.viewmodel.ArticleDetailCommentItemModel ArticleDetailCommentItemModel) {
    this.mArticleDetailCommentItemModel = ArticleDetailCommentItemModel;
    synchronized(this) {
        // Bit 4 (0x10) makes every section of executeBindings run on the next pass.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.normevio.BR.articleDetailCommentItemModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 are avatar, nickname, praise and content, as registered in executeBindings;
    // unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeArticleDetailCommentItemModelAvatar((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeArticleDetailCommentItemModelNickname((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeArticleDetailCommentItemModelPraise((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeArticleDetailCommentItemModelContent((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeArticleDetailCommentItemModelAvatar(android.databinding.ObservableField<String> ArticleDetailCommentItemModelAvatar, int fieldId) {
    // ObservableField reports a set with BR._all, so only that id marks the avatar flag.
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeArticleDetailCommentItemModelNickname(android.databinding.ObservableField<String> ArticleDetailCommentItemModelNickname, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeArticleDetailCommentItemModelPraise(android.databinding.ObservableField<String> ArticleDetailCommentItemModelPraise, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeArticleDetailCommentItemModelContent(android.databinding.ObservableField<String> ArticleDetailCommentItemModelContent, int fieldId) {
    if (fieldId == com.normevio.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
        // The flags are copied and cleared under the lock, so changes made during the pass set new
        // bits for a later one.
        mDirtyFlags = 0;
    }
    android.databinding.ObservableField<String> articleDetailCommentItemModelAvatar = null;
    String articleDetailCommentItemModelAvatarGet = null;
    android.databinding.ObservableField<String> articleDetailCommentItemModelNickname = null;
    String articleDetailCommentItemModelNicknameGet = null;
    android.databinding.ObservableField<String> articleDetailCommentItemModelPraise = null;
    String articleDetailCommentItemModelPraiseGet = null;
    android.databinding.ObservableField<String> articleDetailCommentItemModelContent = null;
    String articleDetailCommentItemModelContentGet = null;
    // The model is read once, so one pass never mixes two models; a setter call during the pass
    // sets a fresh bit and triggers another pass.
    com.normevio.viewmodel.ArticleDetailCommentItemModel articleDetailCommentItemModel = mArticleDetailCommentItemModel;

    // 0x11 pairs the avatar flag with the model flag. Example: after only content fires,
    // dirtyFlags is 0x8; 0x8 & 0x11 is 0, so the avatar is left alone and only the 0x18 section
    // runs.
    if ((dirtyFlags & 0x11L) != 0) {
        if (articleDetailCommentItemModel != null) {
            // read articleDetailCommentItemModel.avatar
            articleDetailCommentItemModelAvatar = articleDetailCommentItemModel.avatar;
        }
        // Moves the slot 0 listener to the current avatar field, or clears the slot when there is
        // none.
        updateRegistration(0, articleDetailCommentItemModelAvatar);
        if (articleDetailCommentItemModelAvatar != null) {
            // read articleDetailCommentItemModel.avatar.get()
            articleDetailCommentItemModelAvatarGet = articleDetailCommentItemModelAvatar.get();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
        if (articleDetailCommentItemModel != null) {
            // read articleDetailCommentItemModel.nickname
            articleDetailCommentItemModelNickname = articleDetailCommentItemModel.nickname;
        }
        updateRegistration(1, articleDetailCommentItemModelNickname);
        if (articleDetailCommentItemModelNickname != null) {
            // read articleDetailCommentItemModel.nickname.get()
            articleDetailCommentItemModelNicknameGet = articleDetailCommentItemModelNickname.get();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        if (articleDetailCommentItemModel != null) {
            // read articleDetailCommentItemModel.praise
            articleDetailCommentItemModelPraise = articleDetailCommentItemModel.praise;
        }
        updateRegistration(2, articleDetailCommentItemModelPraise);
        if (articleDetailCommentItemModelPraise != null) {
            // read articleDetailCommentItemModel.praise.get()
            articleDetailCommentItemModelPraiseGet = articleDetailCommentItemModelPraise.get();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        if (articleDetailCommentItemModel != null) {
            // read articleDetailCommentItemModel.content
            articleDetailCommentItemModelContent = articleDetailCommentItemModel.content;
        }
        updateRegistration(3, articleDetailCommentItemModelContent);
        if (articleDetailCommentItemModelContent != null) {
            // read articleDetailCommentItemModel.content.get()
            articleDetailCommentItemModelContentGet = articleDetailCommentItemModelContent.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      com.normevio.viewmodel.NormevioBindingUtil.loadImage(this.ivAvatar, articleDetailCommentItemModelAvatarGet);
    }
    // The text views receive null when the model or a field is null, and each view is written only
    // under the mask that recomputed its value.
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, articleDetailCommentItemModelNicknameGet);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, articleDetailCommentItemModelPraiseGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, articleDetailCommentItemModelContentGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): articleDetailCommentItemModel.avatar
      flag 1 (0x2L): articleDetailCommentItemModel.nickname
      flag 2 (0x4L): articleDetailCommentItemModel.praise
      flag 3 (0x8L): articleDetailCommentItemModel.content
      flag 4 (0x10L): articleDetailCommentItemModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
