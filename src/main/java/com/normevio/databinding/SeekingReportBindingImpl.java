/*
 * Keeps the seeking-report screen's views in step with a SeekingReportViewModel. Four observable
 * strings fill a header title, a right-hand header text and two edit boxes, and text typed into
 * those two edit boxes is written back into the view model's content and contact fields. Each
 * change sets a bit in mDirtyFlags under a lock on this object and then requests a rebind.
 * executeBindings later takes and clears the bits in one step and refreshes only the views those
 * bits cover. Clicks on the back image, the right header text and the TextView in mboundView6 go
 * through three numbered listeners into one dispatch method that calls the view model.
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
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.SeekingReportViewModel;

public class SeekingReportBindingImpl extends SeekingReportBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Pairs layout view IDs with binding-array slots; mapBindings uses it to place views carrying
   * these IDs at those indices.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_img_back, 1);
    sViewsWithIds.put(R.id.header_tv_title, 2);
    sViewsWithIds.put(R.id.header_tv_right, 3);
    sViewsWithIds.put(R.id.content, 4);
    sViewsWithIds.put(R.id.contact_information, 5);
    sViewsWithIds.put(R.id.business_subscribe, 6);
    sViewsWithIds.put(R.id.vStatusBar, 7);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final EditText mboundView4;
  @NonNull
  private final EditText mboundView5;
  @NonNull
  private final TextView mboundView6;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;

  /**
   * Scans the inflated tree into an 8-slot array (indices 0 to 7) and delegates; slot 7 becomes
   * the status bar view handed to the superclass.
   */
  public SeekingReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private SeekingReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots this binding registers, matching the
    // updateRegistration indices 0 to 3 in executeBindings.
    super(bindingComponent, root, 4
        , (View) bindings[7]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The tags on bound views only let mapBindings find them, so each one is cleared once the view
    // is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (EditText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (EditText) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Ids 2 and 3 select the onClickExplain and onClickSend branches of _internalCallbackOnClick;
    // id 1, created just above, selects onClickBack.
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    // Instance field initializers, including the two inverse-binding listeners, have already run
    // by this point. This call replaces the all-ones initial mask with 0x3f, so the first
    // executeBindings refreshes every view and attaches every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x3f sets all six flag bits, 0x1 through 0x20. Only this method sets bit 0x20, so click
        // listeners and text watchers are attached only on the first bind or after a full
        // invalidation.
        mDirtyFlags = 0x3fL;
    }
    requestRebind();
  }

  /**
   * Any nonzero bit means executeBindings still has work to do; the lock matches the one every
   * writer of mDirtyFlags holds.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only BR.viewModel is accepted; any other id leaves the binding untouched and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SeekingReportViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting the view model, even to null or to the same object, marks bit 0x10. That bit is part
   * of every per-field mask (0x11, 0x12, 0x14, 0x18), so all four fields are re-read and
   * re-registered on the next bind.
   */
  @Override
  public void setViewModel(@Nullable SeekingReportViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateRegistration: 0 title, 1 rightText, 2 content, 3
   * contact; any other slot reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelRightText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelContent((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelContact((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // Only whole-object notifications count; any other property id returns false, so no rebind is
    // requested for it.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRightText(ObservableField<String> ViewModelRightText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContact(ObservableField<String> ViewModelContact, int fieldId) {
    if (fieldId == BR._all) {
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
    // Copying and clearing under the lock means a change that arrives while the views are updating
    // sets fresh bits for a later pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    ObservableField<String> viewModelRightText = null;
    String viewModelRightTextGet = null;
    ObservableField<String> viewModelContent = null;
    String viewModelContentGet = null;
    ObservableField<String> viewModelContact = null;
    String viewModelContactGet = null;
    SeekingReportViewModel viewModel = mViewModel;

    // Mask 0x11 is title (0x1) or view model (0x10). For example, after setViewModel only 0x10 is
    // set, and 0x10 & 0x11 is nonzero, so the title is re-read.
    if ((dirtyFlags & 0x11L) != 0) {
        if (viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.title;
        }
        // This runs even with null, so a field dropped by a new or null view model stops being
        // observed in slot 0. A non-null field is observed, so its later set() calls mark bit 0x1.
        updateRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
            // read viewModel.title.get()
            viewModelTitleGet = viewModelTitle.get();
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {
        if (viewModel != null) {
            // read viewModel.rightText
            viewModelRightText = viewModel.rightText;
        }
        updateRegistration(1, viewModelRightText);
        if (viewModelRightText != null) {
            // read viewModel.rightText.get()
            viewModelRightTextGet = viewModelRightText.get();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        if (viewModel != null) {
            // read viewModel.content
            viewModelContent = viewModel.content;
        }
        updateRegistration(2, viewModelContent);
        if (viewModelContent != null) {
            // read viewModel.content.get()
            viewModelContentGet = viewModelContent.get();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        if (viewModel != null) {
            // read viewModel.contact
            viewModelContact = viewModel.contact;
        }
        updateRegistration(3, viewModelContact);
        if (viewModelContact != null) {
            // read viewModel.contact.get()
            viewModelContactGet = viewModelContact.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView3.setOnClickListener(mCallback2);
      this.mboundView6.setOnClickListener(mCallback3);
      // Attaches the inverse listeners as after-text-changed watchers, so every edit in the two
      // boxes is copied into content and contact. This happens only under bit 0x20.
      TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelRightTextGet);
    }
    // When typing in this box is what changed content, the adapter's setText finds the text
    // already equal and leaves the box alone, which keeps the round trip with the watcher from
    // repeating.
    if ((dirtyFlags & 0x14L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView4, viewModelContentGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView5, viewModelContactGet);
    }
  }
  /**
   * Reads the content box's current text and stores it in viewModel.content; with no view model or
   * no content field, the edit is dropped. The set() call then marks bit 0x4 through
   * onFieldChange.
   */
  private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.content.get()
      //         is viewModel.content.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
      SeekingReportViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.content != null) {
        viewModel.content.set(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * Same round trip for the contact box: its text goes into viewModel.contact, which marks bit
   * 0x8.
   */
  private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.contact.get()
      //         is viewModel.contact.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
      SeekingReportViewModel viewModel = mViewModel;
      if (viewModel != null && viewModel.contact != null) {
        viewModel.contact.set(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * sourceId is the number given to each OnClickListener: 1 for the back image, 2 for the right
   * header text, 3 for mboundView6. The view model is read once into a local before the null check
   * and the call; a click with no view model does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            SeekingReportViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            SeekingReportViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickExplain();
            }
            break;
        }
        case 3: {
            SeekingReportViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickSend();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.title
      flag 1 (0x2L): viewModel.rightText
      flag 2 (0x4L): viewModel.content
      flag 3 (0x8L): viewModel.contact
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
  //end
}
