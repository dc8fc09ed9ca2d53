/*
 * Binds the activity_feedback layout to a FeedBackViewModel in both directions: the content and
 * contact ObservableFields fill two EditTexts and receive the user's edits back, addPictureVis
 * sets the add-picture image's visibility, and three views route clicks to the view model.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind, and the three field
 * handlers set a bit when their observable changes. executeBindings takes those bits and updates
 * only the views they cover. Observable slots 0, 1 and 2 hold content, contact and addPictureVis,
 * matching the localFieldId cases of onFieldChange.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.FeedBackViewModel;

public class FeedBackBindingImpl extends FeedBackBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Assigns each view with an id its slot in the array built by mapBindings; slot 0 holds the
    // root LinearLayout, and slot 6, the RecyclerView, is passed up to the base class rather than
    // kept here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_img_back, 1);
    sViewsWithIds.put(R.id.feedback_edt, 2);
    sViewsWithIds.put(R.id.feedback_contact, 3);
    sViewsWithIds.put(R.id.feedback_tv, 4);
    sViewsWithIds.put(R.id.ivAddPicture, 5);
    sViewsWithIds.put(R.id.rvPicture, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final EditText mboundView2;
  @NonNull
  private final EditText mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final ImageView mboundView5;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  public FeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, one for each observable the layout watches: content, contact and
    // addPictureVis.
    super(bindingComponent, root, 3
        , (RecyclerView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (EditText) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1f sets all five bits, so the first pass reads every field and attaches the listeners
        // and text watchers, which no other path sets.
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
    if (BR.viewModel == variableId) {
      setViewModel((FeedBackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FeedBackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Only the view-model bit 0x8 is set; every field mask (0x9, 0xa, 0xc) includes it, so all
        // three fields are reread, while the 0x10 listener block is skipped.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContent((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelContact((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelAddPictureVis((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContact(ObservableField<String> ViewModelContact, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAddPictureVis(ObservableInt ViewModelAddPictureVis, int fieldId) {
    // Like the other two handlers, this one only reacts to BR._all, the id an ObservableInt's set
    // reports, and returning true asks the base class for a rebind.
    if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so bits set by a change during this pass start a new
        // pass instead of being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelContent = null;
    String viewModelContentGet = null;
    ObservableField<String> viewModelContact = null;
    String viewModelContactGet = null;
    ObservableInt viewModelAddPictureVis = null;
    int viewModelAddPictureVisGet = 0;
    FeedBackViewModel viewModel = mViewModel;

    // Example: the user types, content.set marks 0x1, and 0x1 & 0x9 is nonzero, so only content is
    // reread and only the first EditText is set again; contact and visibility keep their values.
    if ((dirtyFlags & 0x9L) != 0) {
        if (viewModel != null) {
            // read viewModel.content
            viewModelContent = viewModel.content;
        }
        // Re-pointing slot 0 at the current content field unhooks the old one; when the view model
        // or field is null the slot is just cleared and the EditText is given null text.
        updateRegistration(0, viewModelContent);
        if (viewModelContent != null) {
            // read viewModel.content.get()
            viewModelContentGet = viewModelContent.get();
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        if (viewModel != null) {
            // read viewModel.contact
            viewModelContact = viewModel.contact;
        }
        updateRegistration(1, viewModelContact);
        if (viewModelContact != null) {
            // read viewModel.contact.get()
            viewModelContactGet = viewModelContact.get();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
            // read viewModel.addPictureVis
            viewModelAddPictureVis = viewModel.addPictureVis;
        }
        updateRegistration(2, viewModelAddPictureVis);
        if (viewModelAddPictureVis != null) {
            // read viewModel.addPictureVis.get()
            viewModelAddPictureVisGet = viewModelAddPictureVis.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView4.setOnClickListener(mCallback2);
      this.mboundView5.setOnClickListener(mCallback3);
      // The text watcher runs the inverse listener on each edit, which is what writes typed text
      // back into viewModel.content; it is installed only under the 0x10 bit.
      TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelContentGet);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelContactGet);
    }
    // Passes the int straight to setVisibility; when the view model or field is null it is still
    // 0, which equals View.VISIBLE, so the image shows.
    if ((dirtyFlags & 0xcL) != 0) {
      // api target 1
      this.mboundView5.setVisibility(viewModelAddPictureVisGet);
    }
  }
  /**
   * Called through the watcher on mboundView2: reads the current text and stores it in
   * viewModel.content, which when it notifies marks 0x1 through onFieldChange and schedules a pass
   * that writes the text back; a missing view model or field drops the edit.
   */
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.content.get()
      //         is viewModel.content.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
      FeedBackViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.content != null) {
        viewModel.content.set(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * Same as above for the contact EditText and viewModel.contact, with the write-back marking 0x2.
   */
  private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.contact.get()
      //         is viewModel.contact.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
      FeedBackViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.contact != null) {
        viewModel.contact.set(((String) (callbackArg_0)));
      }
    }
  };
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Ids match the OnClickListener instances built in the constructor: 1 is the back image, 2 the
    // feedback TextView, 3 the add-picture image. The view model is read at click time, so clicks
    // with none set are ignored.
    switch(sourceId) {
        case 1: {
            FeedBackViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            FeedBackViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickSubmit();
            }
            break;
        }
        case 3: {
            FeedBackViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickAddPicture();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.content
      flag 1 (0x2L): viewModel.contact
      flag 2 (0x4L): viewModel.addPictureVis
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
