/*
 * Binds a nine-view toolbar layout to a BaseLoadingViewModel. The constructor takes the views out
 * of the inflated tree, creates six click listeners and marks everything dirty. Each of fourteen
 * observable fields on the view model owns one bit of mDirtyFlags: onFieldChange sets that bit,
 * and setViewModel sets a shared view-model bit. executeBindings then snapshots and clears the
 * flags, re-reads only the dirty fields, re-registers their observers and pushes the results onto
 * the views. Clicks come back through _internalCallbackOnClick with a source id that selects the
 * view-model method to call, and after construction every change to mDirtyFlags happens under the
 * instance lock.
 */
package com.normevio.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevio.base.BR;
import com.normevio.base.DataBindingUtil;
import com.normevio.base.R;
import com.normevio.base.generated.callback.OnClickListener;
import com.normevio.base.mvvm.base.BaseLoadingViewModel;

/**
 * Implements OnClickListener.Listener so each click listener built in the constructor can call
 * back into _internalCallbackOnClick with its own source id.
 */
public class LayoutViewMvvmToolbarBindingImpl extends LayoutViewMvvmToolbarBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views picked up by id alone,
     * so mapBindings fills the array only from the layout's bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Toolbar from bindings[1]; its background follows bgColor.
     */
    @NonNull
    private final Toolbar toolbar;
    /**
     * Image from bindings[2]; shown or hidden by backVis, and a click calls onClickTitleBack.
     */
    @NonNull
    private final ImageView backView;
    /**
     * Text from bindings[3]; visibility comes from leftTvVis and text color from bgColor, and a
     * click calls onClickTitleLeft; its text is not bound by this class.
     */
    @NonNull
    private final TextView leftTextView;
    /**
     * Text from bindings[4]; text comes from titleTv, visibility from titleVis and color from
     * bgColor.
     */
    @NonNull
    private final TextView titleTextView;
    /**
     * Text from bindings[5]; text comes from rightTv, visibility from rightVis and color from
     * rightTvColor, and a click calls onClickTitleRight.
     */
    @NonNull
    private final TextView rightTextView;
    /**
     * Image from bindings[8]; drawable comes from iconLeft and visibility from iconLeftVis, and a
     * click calls onClickTitleIconLeft.
     */
    @NonNull
    private final ImageView leftIconView;
    // click listeners
    @Nullable
    private final View.OnClickListener iconRightClickListener;
    /**
     * Each listener is created once and differs from the others only in the source id it passes to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener iconContentClickListener;
    @Nullable
    private final View.OnClickListener leftTextClickListener;
    @Nullable
    private final View.OnClickListener iconLeftClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener rightTextClickListener;

    public LayoutViewMvvmToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the number of views in the layout; mapBindings returns them in an array indexed
        // 0 to 8, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutViewMvvmToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fourteen is the number of observables this binding can watch, matching registration ids
        // 0 to 13 in executeBindings and onFieldChange. bindings[6] and bindings[7] become the
        // superclass fields tbIconRightOne and tbIconRightTwo.
        super(bindingComponent, root, 14
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the view's tag once mapBindings has picked the view up, so the tag does not
        // outlive the binding step; the same is done for every bound view below.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.backView = (ImageView) bindings[2];
        this.backView.setTag(null);
        this.leftTextView = (TextView) bindings[3];
        this.leftTextView.setTag(null);
        this.titleTextView = (TextView) bindings[4];
        this.titleTextView.setTag(null);
        this.rightTextView = (TextView) bindings[5];
        this.rightTextView.setTag(null);
        this.leftIconView = (ImageView) bindings[8];
        this.leftIconView.setTag(null);
        this.tbIconRightOne.setTag(null);
        this.tbIconRightTwo.setTag(null);
        // Links the root view to this binding, so later lookups from that view find this instance.
        setRootTag(root);
        // listeners
        iconRightClickListener = new OnClickListener(this, 4);
        iconContentClickListener = new OnClickListener(this, 5);
        leftTextClickListener = new OnClickListener(this, 2);
        iconLeftClickListener = new OnClickListener(this, 6);
        backClickListener = new OnClickListener(this, 1);
        rightTextClickListener = new OnClickListener(this, 3);
        // Runs after the listeners exist, so the first executeBindings both attaches them and
        // computes every value; it replaces the all-ones start value of mDirtyFlags with 0x8000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every guard mask in executeBindings includes
                // 0x8000, and it is the only bit that also attaches the click listeners.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view-model bit 0x4000 and the
            // invalidate bit 0x8000.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id changes nothing and returns false. A
        // value of another type makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.normevio.base.mvvm.base.BaseLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.normevio.base.mvvm.base.BaseLoadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4000 is in every guard mask, so a new view model (or null) makes all fourteen
            // fields be re-read and re-registered. The click listeners are not reattached, because
            // they read mViewModel only when clicked.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies listeners of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so case n
        // handles the observable registered as n, and the cast must match that field's type.
        // Returning true asks the base class for a rebind; unknown ids return false.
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
                return onTitleTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onLeftTextVisChanged((android.databinding.ObservableBoolean) object, fieldId);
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
                return onRightTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onRightVisChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id that an Observable's set call reports, marks bit 0x1; any other
     * property id is ignored and returns false, so no rebind follows. The thirteen handlers below
     * follow the same pattern with bits 0x2 through 0x2000.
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
    private boolean onTitleTextChanged(android.databinding.ObservableField<java.lang.String> ViewModelTitleTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeftTextVisChanged(android.databinding.ObservableBoolean ViewModelLeftTvVis, int fieldId) {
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
    private boolean onRightTextChanged(android.databinding.ObservableField<java.lang.String> ViewModelRightTv, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works from the same view model even if setViewModel runs
        // meanwhile.
        BaseLoadingViewModel viewModel = mViewModel;
        // These defaults reach the views when the view model or an observable is null: null
        // drawables and text, and color 0. The boolean fields treat null as false and so produce
        // GONE.
        Drawable iconContentDrawable = null;
        int iconRightVisibility = 0;
        int rightTvColorValue = 0;
        int toolbarBackgroundColor = 0;
        int titleTextColor = 0;
        int leftTextColor = 0;
        int titleVisibility = 0;
        String titleText = null;
        int leftTvVisibility = 0;
        Drawable iconRightDrawable = null;
        int iconLeftVisibility = 0;
        int iconContentVisibility = 0;
        int backVisibility = 0;
        Drawable iconLeftDrawable = null;
        String rightText = null;
        int rightVisibility = 0;

        // 0xffff covers the fourteen field bits plus the view-model and invalidate bits.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each block is guarded by its own field bit plus 0x4000 and 0x8000. The same mask
            // guards the matching view update further down, so a skipped block never writes its
            // default value to a view.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<Drawable> viewModelIconContent = null;
                if (viewModel != null) {
                    // read viewModel.iconContent
                    viewModelIconContent = viewModel.iconContent;
                }
                // Re-subscribes id 0 to the current observable. A different view model swaps the
                // watched object, and null stops watching, so set calls on an old observable no
                // longer reach onIconContentChanged.
                updateRegistration(0, viewModelIconContent);
                if (viewModelIconContent != null) {
                    // read viewModel.iconContent.get()
                    iconContentDrawable = viewModelIconContent.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableBoolean viewModelIconRightVis = null;
                boolean viewModelIconRightVisGet = false;
                if (viewModel != null) {
                    // read viewModel.iconRightVis
                    viewModelIconRightVis = viewModel.iconRightVis;
                }
                updateRegistration(1, viewModelIconRightVis);
                if (viewModelIconRightVis != null) {
                    // read viewModel.iconRightVis.get()
                    viewModelIconRightVisGet = viewModelIconRightVis.get();
                }
                if((dirtyFlags & 0xc002L) != 0) {
                    if(viewModelIconRightVisGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Example: iconRightVis.set(false) sets 0x2, this block runs, and tbIconRightOne
                // becomes GONE; set(true) gives VISIBLE.
                iconRightVisibility = viewModelIconRightVisGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableInt viewModelRightTvColor = null;
                if (viewModel != null) {
                    // read viewModel.rightTvColor
                    viewModelRightTvColor = viewModel.rightTvColor;
                }
                updateRegistration(2, viewModelRightTvColor);
                if (viewModelRightTvColor != null) {
                    // read viewModel.rightTvColor.get()
                    rightTvColorValue = viewModelRightTvColor.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableBoolean viewModelBgColor = null;
                boolean viewModelBgColorGet = false;
                if (viewModel != null) {
                    // read viewModel.bgColor
                    viewModelBgColor = viewModel.bgColor;
                }
                updateRegistration(3, viewModelBgColor);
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
                // When bgColor is true, the toolbar gets colorPrimary and the title and left text
                // turn white; when false, the toolbar is white and both texts use color_000000.
                // Each id is resolved through the resources of the view passed in.
                toolbarBackgroundColor = getColorFromResource(toolbar, viewModelBgColorGet ? R.color.colorPrimary : R.color.white);
                titleTextColor = getColorFromResource(titleTextView, viewModelBgColorGet ? R.color.white : R.color.color_000000);
                leftTextColor = getColorFromResource(leftTextView, viewModelBgColorGet ? R.color.white : R.color.color_000000);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableBoolean viewModelTitleVis = null;
                boolean viewModelTitleVisGet = false;
                if (viewModel != null) {
                    // read viewModel.titleVis
                    viewModelTitleVis = viewModel.titleVis;
                }
                updateRegistration(4, viewModelTitleVis);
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
                // Example: titleVis.set(true) sets only 0x10, so this block and the title
                // visibility update are the only work done in that pass.
                titleVisibility = viewModelTitleVisGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<String> viewModelTitleTv = null;
                if (viewModel != null) {
                    // read viewModel.titleTv
                    viewModelTitleTv = viewModel.titleTv;
                }
                updateRegistration(5, viewModelTitleTv);
                if (viewModelTitleTv != null) {
                    // read viewModel.titleTv.get()
                    titleText = viewModelTitleTv.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableBoolean viewModelLeftTvVis = null;
                boolean viewModelLeftTvVisGet = false;
                if (viewModel != null) {
                    // read viewModel.leftTvVis
                    viewModelLeftTvVis = viewModel.leftTvVis;
                }
                updateRegistration(6, viewModelLeftTvVis);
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
                leftTvVisibility = viewModelLeftTvVisGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableField<Drawable> viewModelIconRight = null;
                if (viewModel != null) {
                    // read viewModel.iconRight
                    viewModelIconRight = viewModel.iconRight;
                }
                updateRegistration(7, viewModelIconRight);
                if (viewModelIconRight != null) {
                    // read viewModel.iconRight.get()
                    iconRightDrawable = viewModelIconRight.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableBoolean viewModelIconLeftVis = null;
                boolean viewModelIconLeftVisGet = false;
                if (viewModel != null) {
                    // read viewModel.iconLeftVis
                    viewModelIconLeftVis = viewModel.iconLeftVis;
                }
                updateRegistration(8, viewModelIconLeftVis);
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
                iconLeftVisibility = viewModelIconLeftVisGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableBoolean viewModelIconContentVis = null;
                boolean viewModelIconContentVisGet = false;
                if (viewModel != null) {
                    // read viewModel.iconContentVis
                    viewModelIconContentVis = viewModel.iconContentVis;
                }
                updateRegistration(9, viewModelIconContentVis);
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
                iconContentVisibility = viewModelIconContentVisGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableBoolean viewModelBackVis = null;
                boolean viewModelBackVisGet = false;
                if (viewModel != null) {
                    // read viewModel.backVis
                    viewModelBackVis = viewModel.backVis;
                }
                updateRegistration(10, viewModelBackVis);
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
                backVisibility = viewModelBackVisGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<Drawable> viewModelIconLeft = null;
                if (viewModel != null) {
                    // read viewModel.iconLeft
                    viewModelIconLeft = viewModel.iconLeft;
                }
                updateRegistration(11, viewModelIconLeft);
                if (viewModelIconLeft != null) {
                    // read viewModel.iconLeft.get()
                    iconLeftDrawable = viewModelIconLeft.get();
                }
            }
            // 0xd000 is 0x1000 plus the view-model and invalidate bits, the same mask as the
            // right-text update below.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> viewModelRightTv = null;
                if (viewModel != null) {
                    // read viewModel.rightTv
                    viewModelRightTv = viewModel.rightTv;
                }
                updateRegistration(12, viewModelRightTv);
                if (viewModelRightTv != null) {
                    // read viewModel.rightTv.get()
                    rightText = viewModelRightTv.get();
                }
            }
            // 0xe000 is 0x2000 plus the view-model and invalidate bits.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableBoolean viewModelRightVis = null;
                boolean viewModelRightVisGet = false;
                if (viewModel != null) {
                    // read viewModel.rightVis
                    viewModelRightVis = viewModel.rightVis;
                }
                updateRegistration(13, viewModelRightVis);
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
                rightVisibility = viewModelRightVisGet ? View.VISIBLE : View.GONE;
            }
        }
        // The background and both text colors are applied together because all three come from the
        // single bgColor value.
        if ((dirtyFlags & 0xc008L) != 0) {
            // The color int is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBackgroundColor));
            this.leftTextView.setTextColor(leftTextColor);
            this.titleTextView.setTextColor(titleTextColor);
        }
        // Only invalidateAll sets 0x8000, so the listeners are attached on the first pass and on
        // any later full invalidation.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.backView.setOnClickListener(backClickListener);
            this.leftTextView.setOnClickListener(leftTextClickListener);
            this.rightTextView.setOnClickListener(rightTextClickListener);
            this.leftIconView.setOnClickListener(iconLeftClickListener);
            this.tbIconRightOne.setOnClickListener(iconRightClickListener);
            this.tbIconRightTwo.setOnClickListener(iconContentClickListener);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.backView.setVisibility(backVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.leftTextView.setVisibility(leftTvVisibility);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.titleTextView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.rightTextView, rightText);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.rightTextView.setVisibility(rightVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // rightTvColorValue is 0 when the view model or its rightTvColor is null, and it is
            // passed on unchanged.
            DataBindingUtil.setTextColor(this.rightTextView, rightTvColorValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIconView, iconLeftDrawable);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.leftIconView.setVisibility(iconLeftVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // tbIconRightOne shows iconRight and follows iconRightVis; tbIconRightTwo below shows
            // iconContent and follows iconContentVis.
            ImageViewBindingAdapter.setImageDrawable(this.tbIconRightOne, iconRightDrawable);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.tbIconRightOne.setVisibility(iconRightVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.tbIconRightTwo, iconContentDrawable);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.tbIconRightTwo.setVisibility(iconContentVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local and calls the matching view-model method only
        // when it is non-null, so a click with no view model set does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.normevio.base.mvvm.base.BaseLoadingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 4 is tbIconRightOne.
                    viewModel.onClickTitleIconRight();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.normevio.base.mvvm.base.BaseLoadingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 5 is tbIconRightTwo.
                    viewModel.onClickTitleIconContent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.normevio.base.mvvm.base.BaseLoadingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 is the left text.
                    viewModel.onClickTitleLeft();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.normevio.base.mvvm.base.BaseLoadingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 6 is the left icon view.
                    viewModel.onClickTitleIconLeft();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.normevio.base.mvvm.base.BaseLoadingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 is the back view.
                    viewModel.onClickTitleBack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.normevio.base.mvvm.base.BaseLoadingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 3 is the right text.
                    viewModel.onClickTitleRight();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
