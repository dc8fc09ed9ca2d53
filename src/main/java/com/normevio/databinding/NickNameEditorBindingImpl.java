/*
 * Binds a NickNameEditorViewModel to a screen with two clickable views and an EditText that edits
 * the model's nickName in both directions. From model to view, a new model or a change to nickName
 * sets a dirty bit, and executeBindings copies the string into the EditText. From view to model, a
 * text watcher installed on the first pass calls mboundView3androidTextAttrChanged, which writes
 * the typed text back into nickName. Clicks go through two callbacks to onClickBack and
 * onClickSave.
 */
package com.normevio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.NickNameEditorViewModel;

public class NickNameEditorBindingImpl extends NickNameEditorBinding implements OnClickListener.Listener {

  /**
   * There are no includes and no id-only views, so mapBindings finds all four views by their tags
   * alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final EditText mboundView3;
  /**
   * Source ids 1 and 2 match the cases in _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public NickNameEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NickNameEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observer slot, used for nickName.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (EditText) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // The first pass fills the EditText and installs the click listeners and the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x7 covers nickName, the model, and the bit that guards the listener and watcher setup.
        mDirtyFlags = 0x7L;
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
    // Any other variable id is ignored and returns false.
    if (BR.viewModel == variableId) {
      setViewModel((NickNameEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NickNameEditorViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 rereads nickName from the new model and moves the observer onto it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNickName((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
    // Only the _all id marks the nickName bit. Any other field id returns false and changes
    // nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
        // The flags are read and cleared under the lock, so a change that arrives mid-pass sets
        // new bits for the next pass.
        mDirtyFlags = 0;
    }
    ObservableField<String> viewModelNickName = null;
    String viewModelNickNameGet = null;
    NickNameEditorViewModel viewModel = mViewModel;

    // 0x3 means nickName changed or the model was replaced. With a null model or a null field, the
    // text passed on is null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
            // read viewModel.nickName
            viewModelNickName = viewModel.nickName;
        }
        // Keeps slot 0 on the current model's nickName. Passing null drops the old registration.
        updateRegistration(0, viewModelNickName);
        if (viewModelNickName != null) {
            // read viewModel.nickName.get()
            viewModelNickNameGet = viewModelNickName.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      // Only the inverse listener is given; the three null callbacks leave the before, on and
      // after text hooks unset. This happens only on a full invalidation.
      TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
    }
    // Trace: the user types "Ann", the listener sets nickName to "Ann", bit 0x1 is set, and
    // setText receives "Ann". The adapter skips it because the EditText already shows that text,
    // so the round trip ends there.
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView3, viewModelNickNameGet);
    }
  }
  /**
   * Field initializers run before the constructor body, so this listener exists by the time
   * invalidateAll schedules the pass that installs it.
   */
  private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.nickName.get()
      //         is viewModel.nickName.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
      NickNameEditorViewModel viewModel = mViewModel;
      // Typed text is dropped when there is no model or the model's nickName field is null.
      if (viewModel != null && viewModel.nickName != null) {
        viewModel.nickName.set(((String) (callbackArg_0)));
      }
    }
  };
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 comes from mboundView1 and calls onClickBack; source 2 comes from mboundView2 and
    // calls onClickSave. With no model set, a click does nothing.
    switch(sourceId) {
        case 1: {
            NickNameEditorViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            NickNameEditorViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickSave();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.nickName
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
