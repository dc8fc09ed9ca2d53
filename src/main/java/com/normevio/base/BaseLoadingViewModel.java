/*
 * Extends the base view model with a four-way page state (loading, no data, no network, content)
 * held in observable ints for data binding, plus observable title-bar fields and a loading dialog.
 * A subclass calls one of the initLoading overloads to create the state fields with content
 * showing, then switches between states with the show methods, each of which makes one state
 * VISIBLE and the other three GONE. The inner Builder writes title-bar text, colors, icons and
 * visibility flags into a view model. onReset hides loading, nulls most bound fields, zeroes two
 * counters and cancels tracked subscriptions, so initLoading must run again before the show
 * methods take effect.
 */
package com.normevio.base;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.normevio.common.Common;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.widget.LoadingDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class BaseLoadingViewModel extends BaseViewModel {

    /**
     * Hides BaseViewModel.mContext; showLoadingDialog reads this field, not the superclass one, so
     * it must be assigned through a reference of this type.
     */
    public Context mContext;

    /**
     * Page-state flags, null until initLoading creates them together; the show methods null-check
     * only one of them, relying on initLoading and onReset always setting or clearing all four at
     * once.
     */
    public ObservableInt loadingVisible;
    public ObservableInt noDataVisible;
    public ObservableInt notNetVisible;
    public ObservableInt contentVisible;

    /**
     * Set only by the two-argument initLoading, from a drawable resource id; mNoDataText holds the
     * text passed to either overload.
     */
    public ObservableField<Drawable> noDataDrawable;
    public String mNoDataText = "";

    /**
     * Title-bar flags start false, so a bar element shows only after a Builder setter turns it on;
     * the Builder constructor turns on back through setBack.
     */
    public ObservableBoolean backVis = new ObservableBoolean(false);
    public ObservableBoolean titleVis = new ObservableBoolean(false);
    public ObservableBoolean rightVis = new ObservableBoolean(false);
    public ObservableBoolean leftTvVis = new ObservableBoolean(false);
    public ObservableBoolean iconRightVis = new ObservableBoolean(false);
    public ObservableBoolean iconContentVis = new ObservableBoolean(false);
    public ObservableBoolean iconLeftVis = new ObservableBoolean(false);

    /**
     * True only after Builder.setBluebgColor; false is the default.
     */
    public ObservableBoolean bgColor = new ObservableBoolean(false);

    /**
     * Starts GONE; initLoading shows it only when given a drawable id, and recreates it if onReset
     * has nulled it.
     */
    public ObservableInt noDataDrawableVis = new ObservableInt(View.GONE);
    public ObservableField<String> titleTv = new ObservableField<>();
    public ObservableField<String> rightTv = new ObservableField<>();
    public ObservableField<String> leftTv = new ObservableField<>();
    public ObservableInt rightTvColor = new ObservableInt();
    public ObservableInt leftTvColor = new ObservableInt();
    public ObservableField<Drawable> iconRight = new ObservableField<>();
    public ObservableField<Drawable> iconContent = new ObservableField<>();
    public ObservableField<Drawable> iconLeft = new ObservableField<>();
    public ObservableField<Drawable> back = new ObservableField<>();

    public BaseContract mContract;

    /**
     * Both are returned to 0 by onReset.
     */
    public int mIsEnd = 0;
    public long mFilter = 0;

    public boolean mIsFirst = false;

    public boolean mIsContent = false;

    /**
     * Created lazily by showLoadingDialog and kept across stopLoadingDialog calls; only
     * dismissLoadingDialog clears it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onReset() {
        // Loading is set GONE before the reference is dropped, so a bound view is not left showing
        // it.
        if (loadingVisible != null)
            loadingVisible.set(View.GONE);
        loadingVisible = null;
        contentVisible = null;
        notNetVisible = null;
        noDataVisible = null;
        noDataDrawableVis = null;
        mNoDataText = null;
        noDataDrawable = null;

        // After this nulling the show methods do nothing until initLoading runs again.
        backVis = null;
        titleVis = null;
        rightVis = null;
        iconContent = null;
        iconContentVis = null;
        iconRight = null;
        iconRightVis = null;
        iconLeft = null;
        iconLeftVis = null;
        bgColor = null;
        titleTv = null;
        rightTv = null;
        leftTv = null;
        rightTvColor = null;
        leftTvColor = null;
        back = null;


        mFilter = 0;
        mIsEnd = 0;

        // Cancels any timer from onNoNetClickTimer and every other tracked subscription; the next
        // addSubscription creates a fresh container.
        unsubcrible();
    }

    /**
     * 当前是否联网
     */
    public boolean isNetConnected() {
        return CacheDataSource.isIsNetConnected();
    }

    /**
     * Switches straight to the loading state and schedules nothing, so the caller must start the
     * reload itself.
     */
    public void onNoNetClick() {
        showLoadingVisible();
    }

    /**
     * Shows loading, then after 50 ms runs action on the main thread with the timer's single 0L
     * value, so the state change is applied before action runs. The subscription is tracked, so
     * onReset cancels the action if it has not fired yet.
     */
    public void onNoNetClickTimer(Action1<Long> action) {
        showLoadingVisible();
        Subscription sub = Observable.timer(50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
        addSubscription(sub);
    }


    /**
     * Each show method guards on its own target field but then sets all four, which holds because
     * the four are always non-null or null together.
     */
    public void showContent() {
        if (contentVisible != null) {
            loadingVisible.set(View.GONE);
            noDataVisible.set(View.GONE);
            notNetVisible.set(View.GONE);
            contentVisible.set(View.VISIBLE);
        }
    }

    public void showNoNet() {
        if (notNetVisible != null) {
            loadingVisible.set(View.GONE);
            noDataVisible.set(View.GONE);
            contentVisible.set(View.GONE);
            notNetVisible.set(View.VISIBLE);
        }
    }

    public void showNoData() {
        if (noDataVisible != null) {
            loadingVisible.set(View.GONE);
            noDataVisible.set(View.VISIBLE);
            notNetVisible.set(View.GONE);
            contentVisible.set(View.GONE);
        }
    }

    public void showLoadingVisible() {
        if (loadingVisible != null) {
            loadingVisible.set(View.VISIBLE);
            noDataVisible.set(View.GONE);
            notNetVisible.set(View.GONE);
            contentVisible.set(View.GONE);
        }
    }

    /**
     * Creates fresh page-state fields with content showing, shows the no-data image and loads it
     * from the resource id nodataDrawable through the application resources.
     */
    public void initLoading(String noDataString, int nodataDrawable) {
        loadingVisible = new ObservableInt(View.GONE);
        noDataVisible = new ObservableInt(View.GONE);
        notNetVisible = new ObservableInt(View.GONE);
        contentVisible = new ObservableInt(View.VISIBLE);

        // noDataDrawableVis has an initializer, so it is null here only after onReset.
        if (noDataDrawableVis == null)
            noDataDrawableVis = new ObservableInt();
        noDataDrawableVis.set(View.VISIBLE);
        noDataDrawable = new ObservableField<>(Common.getApplication().getResources().getDrawable(nodataDrawable));
        mNoDataText = noDataString;
    }

    /**
     * Same state setup without an image: the no-data image is hidden and noDataDrawable keeps
     * whatever it held, null after onReset.
     */
    public void initLoading(String noDataString) {
        loadingVisible = new ObservableInt(View.GONE);
        noDataVisible = new ObservableInt(View.GONE);
        notNetVisible = new ObservableInt(View.GONE);
        contentVisible = new ObservableInt(View.VISIBLE);

        if (noDataDrawableVis == null)
            noDataDrawableVis = new ObservableInt();
        noDataDrawableVis.set(View.GONE);
        mNoDataText = noDataString;
    }

    /**
     * Title-bar click hooks; each does nothing unless a subclass overrides it.
     */
    public void onClickTitleBack() {

    }

    public void onClickTitleRight() {

    }

    public void onClickTitleIconRight() {

    }

    public void onClickTitleIconContent() {

    }

    public void onClickTitleLeft() {
    }


    public void onClickTitleIconLeft() {

    }

    @Override
    public abstract void onInit();

    @Override
    public abstract void onLoadData(Object extra);

    /**
     * As a non-static inner class it needs an enclosing instance (vm.new Builder(vm)); every
     * setter writes into the viewModel argument and returns this for chaining.
     */
    public class Builder {

        private BaseLoadingViewModel viewModel;

        /**
         * Starts with the default back icon visible, so the bar has back unless setLeftTv later
         * replaces it.
         */
        public Builder(BaseLoadingViewModel viewModel) {
            this.viewModel = viewModel;
            setBack(Common.getApplication().getResources().getDrawable(R.drawable.nav_icon_back_default));
            bgColor.set(false);
        }

        /**
         * Left text and back icon exclude each other: this hides back and setBack hides the left
         * text; color is a color resource id resolved through the application.
         */
        public BaseLoadingViewModel.Builder setLeftTv(String str, int color) {
            viewModel.backVis.set(false);
            viewModel.leftTvVis.set(true);
            viewModel.leftTv.set(str);
            viewModel.leftTvColor.set(Common.getApplication().getResources().getColor(color));
            return this;
        }

        public BaseLoadingViewModel.Builder setBluebgColor() {
            viewModel.bgColor.set(true);
            return this;
        }

        public BaseLoadingViewModel.Builder setIconContent(Drawable drawable) {
            viewModel.iconContentVis.set(true);
            viewModel.iconContent.set(drawable);
            return this;
        }

        /**
         * Hides the right text; setRightTv in turn hides this icon.
         */
        public BaseLoadingViewModel.Builder setIconRight(Drawable drawable) {
            viewModel.rightVis.set(false);
            viewModel.iconRightVis.set(true);
            viewModel.iconRight.set(drawable);
            return this;
        }

        public BaseLoadingViewModel.Builder setIconLeft(Drawable drawable) {
            viewModel.iconLeftVis.set(true);
            viewModel.iconLeft.set(drawable);
            return this;
        }

        /**
         * Hides all three icons, center and left included, so setIconContent or setIconLeft must
         * come after this for them to show beside the right text.
         */
        public BaseLoadingViewModel.Builder setRightTv(String str, int color) {
            viewModel.iconRightVis.set(false);
            viewModel.iconContentVis.set(false);
            viewModel.iconLeftVis.set(false);
            viewModel.rightVis.set(true);
            viewModel.rightTv.set(str);
            viewModel.rightTvColor.set(Common.getApplication().getResources().getColor(color));
            return this;
        }

        public BaseLoadingViewModel.Builder setBack(Drawable icon) {
            viewModel.leftTvVis.set(false);
            viewModel.backVis.set(true);
            viewModel.back.set(icon);
            return this;
        }

        public BaseLoadingViewModel.Builder setTitle(String title) {
            viewModel.titleVis.set(true);
            viewModel.titleTv.set(title);
            return this;
        }

    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(String dialogMsg) {
        // The message is applied only when the dialog is first built; later calls reuse it and
        // ignore dialogMsg until dismissLoadingDialog drops it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(mContext).setDialogInfo(dialogMsg);
        }
        loadingDialog.show();
    }

    /**
     * 移除加载框
     */
    public void stopLoadingDialog() {
        // Hides the dialog but keeps it for the next showLoadingDialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 释放
     */
    public void dismissLoadingDialog() {
        // Resets and forgets the dialog, so the next showLoadingDialog builds a new one with its
        // new message.
        if (loadingDialog != null) {
            loadingDialog.reset();
            loadingDialog = null;
        }
    }

}
