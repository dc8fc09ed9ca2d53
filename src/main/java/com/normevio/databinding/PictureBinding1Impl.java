/*
 * Keeps the picture pager screen in step with its view model. Data flows from PictureViewModel1
 * into the pager, the page label, the bottom binding and two click handlers. setViewModel and the
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, rereads only the view-model values whose masks
 * match, and pushes them into the views. An included bottom binding is invalidated, checked for
 * pending work, given the lifecycle owner and flushed together with this one. Clicks on two views
 * come back through _internalCallbackOnClick and go to the current view model.
 */
package com.normevio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.normevio.BR;
import com.normevio.R;
import com.normevio.adapter.ZoomViewPagerAdapter1;
import com.normevio.generated.callback.OnClickListener;
import com.normevio.viewmodel.PictureViewModel1;

public class PictureBinding1Impl extends PictureBinding1 implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots. Indexes 0 to 5 are tagged views, 6 is the included bottom layout that
    // sits inside slot 4, and 7 is vStatusBar, found by its id rather than by a tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(4,
        new String[] {"layout_picturesay_bottom"},
        new int[] {6},
        new int[] {R.layout.layout_picturesay_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vStatusBar, 7);
  }
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public PictureBinding1Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an eight-slot array, which the private constructor unpacks
    // by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PictureBinding1Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed-field ids that onFieldChange handles: 0 for the adapter, 1 for
    // the page text, 2 for the bottom binding.
    super(bindingComponent, root, 3
        , (LottieAnimationView) bindings[5]
        , (LinearLayout) bindings[4]
        , (LayoutPicturesayBottomBinding) bindings[6]
        , (View) bindings[7]
        , (ViewPager) bindings[1]
        );
    // Clears the tags that mapBindings used to locate each bound view.
    this.ivFooterCollect.setTag(null);
    this.llContentview.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Links the included binding to this one instead of clearing a tag, because slot 6 is a
    // binding rather than a view.
    setContainedBinding(this.tsBottomComment);
    this.vpPicturesay.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Each listener carries its source id, 1 or 2. _internalCallbackOnClick switches on that id: 1
    // is the back image, 2 is the collect animation.
    mCallback2 = new OnClickListener(this, 2);
    // Leaves only flag 0x10 set, which executeBindings treats as a full refresh that also attaches
    // the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites rather than ORs. 0x10 alone already matches every mask in
        // executeBindings, so the other bits add nothing here.
        mDirtyFlags = 0x10L;
    }
    // The included binding keeps its own dirty state, so it has to be invalidated separately.
    tsBottomComment.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts too, because executeBindings flushes it through
    // executeBindingsOn.
    if (tsBottomComment.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, so callers can tell that this layout has no such
    // variable.
    if (BR.viewModel == variableId) {
      setViewModel((PictureViewModel1) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PictureViewModel1 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x8 is in every view-model mask in executeBindings. A new view model therefore
        // rereads the adapter, page text and page listener, and is pushed into the bottom binding.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tsBottomComment.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id that was passed to updateRegistration. Unknown ids return false and
    // cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAdapter((ObservableField<ZoomViewPagerAdapter1>) object, fieldId);
      case 1 :
        return onChangeViewModelPageText((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeTsBottomComment((LayoutPicturesayBottomBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAdapter(ObservableField<ZoomViewPagerAdapter1> ViewModelAdapter, int fieldId) {
    // Only whole-object notifications (BR._all), which ObservableField.set sends, mark the flag.
    // Returning true asks the base class to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPageText(ObservableField<String> ViewModelPageText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTsBottomComment(LayoutPicturesayBottomBinding TsBottomComment, int fieldId) {
    // A change reported by the included binding sets 0x4, which no mask in executeBindings tests.
    // The bottom layout is refreshed only through executeBindingsOn.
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
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next one instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ObservableField<ZoomViewPagerAdapter1> viewModelAdapter = null;
    ZoomViewPagerAdapter1 viewModelAdapterGet = null;
    ObservableField<String> viewModelPageText = null;
    String viewModelPageTextGet = null;
    ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
    PictureViewModel1 viewModel = mViewModel;

    // 0x1b groups the adapter, page text, view model and full-refresh bits. A change to the bottom
    // binding alone (0x4) skips every read.
    if ((dirtyFlags & 0x1bL) != 0) {


      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
              // read viewModel.adapter
              viewModelAdapter = viewModel.adapter;
          }
          // Re-registers slot 0 on the current field. With a null view model the field is null,
          // and any earlier registration is dropped.
          updateRegistration(0, viewModelAdapter);


          if (viewModelAdapter != null) {
              // read viewModel.adapter.get()
              viewModelAdapterGet = viewModelAdapter.get();
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
              // read viewModel.pageText
              viewModelPageText = viewModel.pageText;
          }
          updateRegistration(1, viewModelPageText);


          if (viewModelPageText != null) {
              // read viewModel.pageText.get()
              viewModelPageTextGet = viewModelPageText.get();
          }
      }
      // The page-change listener is a plain field, not an observable one, so it changes only with
      // a new view model or a full refresh.
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
              // read viewModel.pageChangeListener
              viewModelPageChangeListener = viewModel.pageChangeListener;
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      // api target 1

      this.ivFooterCollect.setOnClickListener(mCallback2);
      // Listeners are attached only on a full refresh. Clicks read mViewModel at click time, so
      // swapping the view model needs no reattachment.
      this.mboundView2.setOnClickListener(mCallback1);
    }
    // Example: an adapter-only change sets 0x1, and 0x1 & 0x1a = 0, so the page text is neither
    // reread nor reset.
    if ((dirtyFlags & 0x1aL) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.mboundView3, viewModelPageTextGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // api target 1

      this.tsBottomComment.setViewModel(viewModel);
      // With a null view model, both the bottom binding and the pager's page listener receive
      // null.
      this.vpPicturesay.setOnPageChangeListener(viewModelPageChangeListener);
    }
    // Example: setViewModel sets 0x8, and 0x8 & 0x19 = 0x8, so the adapter read above is set on
    // the pager.
    if ((dirtyFlags & 0x19L) != 0) {
      // api target 1

      this.vpPicturesay.setAdapter(viewModelAdapterGet);
    }
    // Runs on every pass, letting the included binding apply its own pending changes after this
    // layout's.
    executeBindingsOn(tsBottomComment);
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            PictureViewModel1 viewModel = mViewModel;
            // A click while no view model is set does nothing.
            if ((viewModel) != (null)) {
                viewModel.onClickBack();
            }
            break;
        }
        case 2: {
            PictureViewModel1 viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.onClickCollect();
            }
            break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.adapter
      flag 1 (0x2L): viewModel.pageText
      flag 2 (0x4L): tsBottomComment
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
  //end
}
