/*
 * Binds a toolbar layout (a back icon, a left icon, left, title and right texts, and two
 * right-hand icons) to a BaseLoadingViewModel, and routes clicks on those views back to the view
 * model. Each observable field the layout reads has a local id from 0 to 14 and a matching dirty
 * bit, 1 << id, in mDirtyFlags. Changes to the view model or to its observables set bits under the
 * object's lock and request a rebind. executeBindings then takes a snapshot of the bits, reads
 * only the observables whose masks match, and writes only the views that depend on them. Click
 * listeners are attached only on a full rebind, and each listener forwards its fixed source id to
 * _internalCallbackOnClick.
 */
package com.normevio.base.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.normevio.base.BR;
import com.normevio.base.BaseLoadingViewModel;
import com.normevio.base.DataBindingUtil;
import com.normevio.base.R;
import com.normevio.base.generated.callback.OnClickListener;

/**
 * The binding is its own click target. Every OnClickListener created below calls back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class LayoutViewToolbarBindingImpl extends LayoutViewToolbarBinding implements OnClickListener.Listener {

    /**
     * Null means the layout has no included layouts, so mapBindings only collects the tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no views are picked up by id alone. Every view in the bindings array below comes
     * from a layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array. It is also the view passed to setRootTag.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.TextView leftText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView rightText;
    @NonNull
    private final android.widget.ImageView leftIconView;
    /**
     * The six listeners are created once in the constructor and stay final. They are attached to
     * their views only when bit 0x8000 is set, that is after invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener iconContentClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener iconRightClickListener;
    @Nullable
    private final android.view.View.OnClickListener rightClickListener;
    @Nullable
    private final android.view.View.OnClickListener iconLeftClickListener;
    @Nullable
    private final android.view.View.OnClickListener leftClickListener;
    /**
     * Bits 0x1 to 0x4000 mark local field ids 0 to 14 as changed, and 0x8000 requests a full
     * rebind. The value starts with every bit set and is overwritten by invalidateAll in the
     * constructor. Every read and write of it holds this object's lock.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Maps 9 views, array slots 0 to 8, out of the inflated hierarchy, then hands the array to the
     * private constructor.
     */
    public LayoutViewToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutViewToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable slots, ids 0 to 14, that updateRegistration and
        // onFieldChange use. Slots 6 and 7 go to the superclass, which holds them; this class
        // reaches those two views as tbIconRightOne and tbIconRightTwo.
        super(bindingComponent, root, 15
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
        );
        // Slot layout: 0 root, 1 toolbar, 2 back icon, 3 left text, 4 title, 5 right text, 6 and 7
        // the right-hand icons, 8 left icon. Each view's tag is cleared once it is stored.
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[2];
        this.backIcon.setTag(null);
        this.leftText = (android.widget.TextView) bindings[3];
        this.leftText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.rightText = (android.widget.TextView) bindings[5];
        this.rightText.setTag(null);
        this.leftIconView = (android.widget.ImageView) bindings[8];
        this.leftIconView.setTag(null);
        this.tbIconRightOne.setTag(null);
        this.tbIconRightTwo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // listeners
        iconContentClickListener = new OnClickListener(this, 5);

        // Source ids: 1 back icon, 2 left text, 3 right text, 4 tbIconRightOne, 5 tbIconRightTwo,
        // 6 left icon. These must match the cases in _internalCallbackOnClick, or a click would
        // call the wrong view-model method.
        backClickListener = new OnClickListener(this, 1);
        iconRightClickListener = new OnClickListener(this, 4);

        rightClickListener = new OnClickListener(this, 3);
        iconLeftClickListener = new OnClickListener(this, 6);

        leftClickListener = new OnClickListener(this, 2);

        // Called last, so that every final field is assigned before the first rebind can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending field bits are dropped, which loses nothing
                // because 0x8000 alone already covers every block.
                mDirtyFlags = 0x8000L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings or setViewModel.
        // The case numbers, the casts and the flag bits below must match those slots. An unknown
        // id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onIconContentChanged((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onIconRightVisChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onRightTvColorChanged((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onBgColorChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onTitleVisChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onTitleTvChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onLeftTvVisChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onIconRightChanged((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onIconLeftVisChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onIconContentVisChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onBackVisChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onIconLeftChanged((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onRightTvChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onRightVisChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onViewModelChanged((BaseLoadingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks only its own bit, and only when the notification carries BR._all,
     * the id that a whole-value change on an observable field reports. Any other property id
     * returns false and is ignored. Example: setting titleTv sets 0x20; executeBindings then
     * matches only the 0xc020 blocks and updates the title text alone.
     */
    private boolean onIconContentChanged(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconRightVisChanged(android.databinding.ObservableBoolean ViewModelIconRightVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightTvColorChanged(android.databinding.ObservableInt ViewModelRightTvColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBgColorChanged(android.databinding.ObservableBoolean ViewModelBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleVisChanged(android.databinding.ObservableBoolean ViewModelTitleVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTvChanged(android.databinding.ObservableField<java.lang.String> ViewModelTitleTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeftTvVisChanged(android.databinding.ObservableBoolean ViewModelLeftTvVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconRightChanged(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconLeftVisChanged(android.databinding.ObservableBoolean ViewModelIconLeftVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconContentVisChanged(android.databinding.ObservableBoolean ViewModelIconContentVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    // 具体监听内部 backVis的监听
    private boolean onBackVisChanged(android.databinding.ObservableBoolean ViewModelBackVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconLeftChanged(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIconLeft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightTvChanged(android.databinding.ObservableField<java.lang.String> ViewModelRightTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightVisChanged(android.databinding.ObservableBoolean ViewModelRightVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is part of every read mask, so a change notification for the view model itself
     * makes executeBindings re-read all of its observables.
     */
    private boolean onViewModelChanged(BaseLoadingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseLoadingViewModel ViewModel) {
        // Registers the new view model in slot 14 before storing it, so its change notifications
        // reach onViewModelChanged. Passing null removes the listener.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x4000 so that the next pass re-reads every observable from the new view
            // model and registers listeners on them.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A change that arrives while this pass
        // runs sets fresh bits, so it gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local variable, so the whole pass uses the same
        // instance even if setViewModel runs at the same time.
        BaseLoadingViewModel viewModel = mViewModel;
        // These defaults are used when the view model or an observable is null: no drawable, null
        // text, color 0, and GONE because a missing boolean counts as false.
        Drawable viewModelIconContentGetValue = null;
        Drawable viewModelIconRightGetValue = null;
        Drawable viewModelIconLeftGetValue = null;
        java.lang.String viewModelTitleTvGetValue = null;
        java.lang.String viewModelRightTvGetValue = null;
        int viewModelRightTvColorGet = 0;
        int viewModelBgColorColorPrimaryViewModelColorWhite = 0;
        int viewModelBgColorLeftTextAndroidColorWhiteLeftTextAndroidColorColor000000 = 0;
        int viewModelBgColorTitleTextAndroidColorWhiteTitleTextAndroidColorColor000000 = 0;
        int ViewModelTitleVisViewVISIBLEViewGONE = 0;
        int viewModelLeftTvVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = 0;
        int viewModelIconRightVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = 0;
        int viewModelIconLeftVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = 0;
        int viewModelIconContentVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = 0;
        int backIconViewModelBackVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = 0;
        int viewModelRightVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = 0;

        // 0xffff covers every field bit plus the full-rebind bit. With no bits set, nothing is
        // read, and no view block below matches either.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each mask is the field's own bit plus 0x4000 (view model replaced) and 0x8000 (full
            // rebind). Example: 0xc001 runs for an iconContent change, a new view model or
            // invalidateAll.
            if ((dirtyFlags & 0xc001L) != 0) {

                    // read viewModel.iconContent
                    ObservableField<Drawable> viewModelIconContent = null;
                    if (viewModel != null) {
                        viewModelIconContent = viewModel.iconContent;
                    }
                    // Registration happens again on every matching pass, so a replaced view model
                    // moves the listener to its own observable. A null value drops the listener
                    // that was on slot 0.
                    updateRegistration(0, viewModelIconContent);

                    if (viewModelIconContent != null) {
                        // read viewModel.iconContent.get()
                        viewModelIconContentGetValue = viewModelIconContent.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    // read viewModel.iconRightVis
                    ObservableBoolean viewModelIconRightVis = null;
                    if (viewModel != null) {
                        viewModelIconRightVis = viewModel.iconRightVis;
                    }
                    updateRegistration(1, viewModelIconRightVis);

                    boolean viewModelIconRightVisGet = false;
                    if (viewModelIconRightVis != null) {
                        // read viewModel.iconRightVis.get()
                        viewModelIconRightVisGet = viewModelIconRightVis.get();
                    }
                // Records which branch was taken, but only in the local copy of the bits.
                // mDirtyFlags is not changed.
                if((dirtyFlags & 0xc002L) != 0) {
                    if(viewModelIconRightVisGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                    // read viewModel.iconRightVis.get() ? View.VISIBLE : View.GONE
                    viewModelIconRightVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = ((viewModelIconRightVisGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    // read viewModel.rightTvColor
                    ObservableInt viewModelRightTvColor = null;
                    if (viewModel != null) {
                        viewModelRightTvColor = viewModel.rightTvColor;
                    }
                    updateRegistration(2, viewModelRightTvColor);

                    if (viewModelRightTvColor != null) {
                        // read viewModel.rightTvColor.get()
                        viewModelRightTvColorGet = viewModelRightTvColor.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    // read viewModel.bgColor
                    ObservableBoolean viewModelBgColor = null;
                    if (viewModel != null) {
                        viewModelBgColor = viewModel.bgColor;
                    }
                    // Slot 3: from here on, a change to bgColor sets bit 0x8 and brings this block
                    // back.
                    updateRegistration(3, viewModelBgColor);

                    boolean viewModelBgColorGet = false;
                    if (viewModelBgColor != null) {
                        // read viewModel.bgColor.get()
                        viewModelBgColorGet = viewModelBgColor.get();
                    }
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelBgColorGet) {
                            dirtyFlags |= 0x202200000L;
                    }
                    else {
                            dirtyFlags |= 0x101100000L;
                    }
                }

                    // read viewModel.bgColor.get() ? @color/colorPrimary : @color/white
                    viewModelBgColorColorPrimaryViewModelColorWhite = getColorFromResource(toolbar, viewModelBgColorGet ? R.color.colorPrimary : R.color.white);
                    // read viewModel.bgColor.get() ? @color/white : @color/color_000000
                    viewModelBgColorTitleTextAndroidColorWhiteTitleTextAndroidColorColor000000 = getColorFromResource(titleText, viewModelBgColorGet ? R.color.white : R.color.color_000000);
                    // read viewModel.bgColor.get() ? @color/white : @color/color_000000
                    viewModelBgColorLeftTextAndroidColorWhiteLeftTextAndroidColorColor000000 = ((viewModelBgColorGet ? getColorFromResource(leftText, R.color.white) : getColorFromResource(leftText, R.color.color_000000)));
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    // read viewModel.titleVis
                    ObservableBoolean viewModelTitleVis = null;
                    if (viewModel != null) {
                        viewModelTitleVis = viewModel.titleVis;
                    }
                    // Slot 4 tracks titleVis. Its bit 0x10 feeds only the title visibility write
                    // below.
                    updateRegistration(4, viewModelTitleVis);

                    boolean viewModelTitleVisGet = false;
                    if (viewModelTitleVis != null) {
                        // read viewModel.titleVis.get()
                        viewModelTitleVisGet = viewModelTitleVis.get();
                    }
                if((dirtyFlags & 0xc010L) != 0) {
                    if(viewModelTitleVisGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // read viewModel.titleVis.get() ? View.VISIBLE : View.GONE
                    ViewModelTitleVisViewVISIBLEViewGONE = ((viewModelTitleVisGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    // read viewModel.titleTv
                    ObservableField<java.lang.String> viewModelTitleTv = null;
                    if (viewModel != null) {
                        viewModelTitleTv = viewModel.titleTv;
                    }
                    // Slot 5 tracks the title text. A null titleTv leaves viewModelTitleTvGetValue
                    // null, and that null is then written to the title view.
                    updateRegistration(5, viewModelTitleTv);

                    if (viewModelTitleTv != null) {
                        // read viewModel.titleTv.get()
                        viewModelTitleTvGetValue = viewModelTitleTv.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    // read viewModel.leftTvVis
                    ObservableBoolean viewModelLeftTvVis = null;
                    if (viewModel != null) {
                        viewModelLeftTvVis = viewModel.leftTvVis;
                    }
                    updateRegistration(6, viewModelLeftTvVis);

                    boolean viewModelLeftTvVisGet = false;
                    if (viewModelLeftTvVis != null) {
                        // read viewModel.leftTvVis.get()
                        viewModelLeftTvVisGet = viewModelLeftTvVis.get();
                    }
                if((dirtyFlags & 0xc040L) != 0) {
                    if(viewModelLeftTvVisGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read viewModel.leftTvVis.get() ? View.VISIBLE : View.GONE
                    viewModelLeftTvVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = ((viewModelLeftTvVisGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    // read viewModel.iconRight
                    ObservableField<Drawable> viewModelIconRight = null;
                    if (viewModel != null) {
                        viewModelIconRight = viewModel.iconRight;
                    }
                    updateRegistration(7, viewModelIconRight);

                    if (viewModelIconRight != null) {
                        // read viewModel.iconRight.get()
                        viewModelIconRightGetValue = viewModelIconRight.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    // read viewModel.iconLeftVis
                    ObservableBoolean viewModelIconLeftVis = null;
                    if (viewModel != null) {
                        viewModelIconLeftVis = viewModel.iconLeftVis;
                    }
                    // Slot 8 tracks iconLeftVis, which controls the visibility of the left icon
                    // view.
                    updateRegistration(8, viewModelIconLeftVis);

                    boolean viewModelIconLeftVisGet = false;
                    if (viewModelIconLeftVis != null) {
                        // read viewModel.iconLeftVis.get()
                        viewModelIconLeftVisGet = viewModelIconLeftVis.get();
                    }
                if((dirtyFlags & 0xc100L) != 0) {
                    if(viewModelIconLeftVisGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read viewModel.iconLeftVis.get() ? View.VISIBLE : View.GONE
                    viewModelIconLeftVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = ((viewModelIconLeftVisGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    // read viewModel.iconContentVis
                    ObservableBoolean viewModelIconContentVis = null;
                    if (viewModel != null) {
                        viewModelIconContentVis = viewModel.iconContentVis;
                    }
                    // Slot 9 tracks iconContentVis, which controls the visibility of
                    // tbIconRightTwo, not of tbIconRightOne.
                    updateRegistration(9, viewModelIconContentVis);

                    boolean viewModelIconContentVisGet = false;
                    if (viewModelIconContentVis != null) {
                        // read viewModel.iconContentVis.get()
                        viewModelIconContentVisGet = viewModelIconContentVis.get();
                    }
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelIconContentVisGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.iconContentVis.get() ? View.VISIBLE : View.GONE
                    viewModelIconContentVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = ((viewModelIconContentVisGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    // read viewModel.backVis
                    ObservableBoolean viewModelBackVis = null;
                    if (viewModel != null) {
                        viewModelBackVis = viewModel.backVis;
                    }
                    // Slot 10 tracks backVis. A null view model or null backVis hides the back
                    // icon.
                    updateRegistration(10, viewModelBackVis);

                    boolean viewModelBackVisGet = false;
                    if (viewModelBackVis != null) {
                        // read viewModel.backVis.get()
                        viewModelBackVisGet = viewModelBackVis.get();
                    }
                if((dirtyFlags & 0xc400L) != 0) {
                    if(viewModelBackVisGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read viewModel.backVis.get() ? View.VISIBLE : View.GONE
                    backIconViewModelBackVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = ((viewModelBackVisGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    // read viewModel.iconLeft
                    ObservableField<Drawable> viewModelIconLeft = null;
                    if (viewModel != null) {
                        viewModelIconLeft = viewModel.iconLeft;
                    }
                    updateRegistration(11, viewModelIconLeft);

                    if (viewModelIconLeft != null) {
                        // read viewModel.iconLeft.get()
                        viewModelIconLeftGetValue = viewModelIconLeft.get();
                    }
            }
            // 0xd000 is the rightTv bit 0x1000 plus 0xc000.
            if ((dirtyFlags & 0xd000L) != 0) {

                    // read viewModel.rightTv
                    ObservableField<java.lang.String> viewModelRightTv = null;
                    if (viewModel != null) {
                        viewModelRightTv = viewModel.rightTv;
                    }
                    updateRegistration(12, viewModelRightTv);

                    if (viewModelRightTv != null) {
                        // read viewModel.rightTv.get()
                        viewModelRightTvGetValue = viewModelRightTv.get();
                    }
            }
            // 0xe000 is the rightVis bit 0x2000 plus 0xc000.
            if ((dirtyFlags & 0xe000L) != 0) {

                    // read viewModel.rightVis
                    ObservableBoolean viewModelRightVis = null;
                    if (viewModel != null) {
                        viewModelRightVis = viewModel.rightVis;
                    }
                    updateRegistration(13, viewModelRightVis);

                    boolean viewModelRightVisGet = false;
                    if (viewModelRightVis != null) {
                        // read viewModel.rightVis.get()
                        viewModelRightVisGet = viewModelRightVis.get();
                    }
                if((dirtyFlags & 0xe000L) != 0) {
                    if(viewModelRightVisGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read viewModel.rightVis.get() ? View.VISIBLE : View.GONE
                    viewModelRightVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE = ((viewModelRightVisGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc008L) != 0) {

                // Each view write below uses exactly the mask of the read block that computed its
                // value. If the two differed, a default such as 0 or GONE could be written without
                // the matching read having run. The background is the resolved color wrapped in a
                // drawable.
                ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(viewModelBgColorColorPrimaryViewModelColorWhite));
                this.leftText.setTextColor(viewModelBgColorLeftTextAndroidColorWhiteLeftTextAndroidColorColor000000);
                this.titleText.setTextColor(viewModelBgColorTitleTextAndroidColorWhiteTitleTextAndroidColorColor000000);
        }
        // Only a full rebind (0x8000) attaches the listeners. Replacing the view model does not,
        // because each listener reads mViewModel at click time.
        if ((dirtyFlags & 0x8000L) != 0) {

                this.backIcon.setOnClickListener(backClickListener);
                this.leftText.setOnClickListener(leftClickListener);
                this.rightText.setOnClickListener(rightClickListener);
                this.leftIconView.setOnClickListener(iconLeftClickListener);
                this.tbIconRightOne.setOnClickListener(iconRightClickListener);
                this.tbIconRightTwo.setOnClickListener(iconContentClickListener);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

                // Visibility for each view is always VISIBLE or GONE, never INVISIBLE, so a hidden
                // view takes no space in the toolbar.
                this.backIcon.setVisibility(backIconViewModelBackVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

                this.leftText.setVisibility(viewModelLeftTvVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

                // The title text is written only when titleTv changed, the view model was
                // replaced, or a full rebind ran.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleTvGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

                this.titleText.setVisibility(ViewModelTitleVisViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

                // The right text color comes from rightTvColor, which defaults to 0 when the view
                // model or the field is null. It is applied through the project's own
                // DataBindingUtil.setTextColor.
                DataBindingUtil.setTextColor(this.rightText, viewModelRightTvColorGet);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, viewModelRightTvGetValue);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

                this.rightText.setVisibility(viewModelRightVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIconView, viewModelIconLeftGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

                this.leftIconView.setVisibility(viewModelIconLeftVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

                // tbIconRightOne shows the iconRight drawable, and its visibility comes from
                // iconRightVis.
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tbIconRightOne, viewModelIconRightGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

                this.tbIconRightOne.setVisibility(viewModelIconRightVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

                // tbIconRightTwo shows the iconContent drawable, and its visibility comes from
                // iconContentVis.
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tbIconRightTwo, viewModelIconContentGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

                this.tbIconRightTwo.setVisibility(viewModelIconContentVisBooleanDataBindingUtilVISIBLEDataBindingUtilGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor. An id with no case
        // does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseLoadingViewModel viewModel = mViewModel;


                // The view model is read when the click happens. If none is set, the click is
                // dropped and nothing is called.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTitleIconContent();
                }
                break;
            }
            // Source 1 is the back icon. The cases below follow the same pattern: 4 is
            // tbIconRightOne, 3 the right text, 6 the left icon, and 2 the left text.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseLoadingViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTitleBack();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseLoadingViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTitleIconRight();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseLoadingViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTitleRight();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseLoadingViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTitleIconLeft();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                BaseLoadingViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickTitleLeft();
                }
                break;
            }
        }
    }

}
