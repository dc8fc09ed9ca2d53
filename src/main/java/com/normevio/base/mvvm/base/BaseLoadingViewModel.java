/*
 * Base view model holding data-binding observables for four page states (loading, no network, no
 * data, content), the title-bar settings filled in through Builder, paging fields and a set of Rx
 * subscriptions. initLoading creates the state observables, and each show method then makes one
 * state VISIBLE and the other three GONE. Subscriptions registered through addSubscription are
 * kept together and cancelled in onDestroy. onDestroy also clears the bindable fields and then
 * calls the model's onDestroy.
 */
package com.normevio.base.mvvm.base;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;

import com.normevio.base.BaseContract;
import com.normevio.base.R;
import com.normevio.common.Common;
import com.normevio.common.data.CacheDataSource;
import com.normevio.common.utils.Logger;
import com.normevio.common.utils.ToastCommom;
import com.normevio.common.widget.LoadingDialog;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseLoadingViewModel extends BaseViewModel {

    public ObservableInt loadingVisible;              //加载中页面是否显示,默认不显示
    public ObservableInt notNetVisible;               //网络加载错误页面是否显示,默认不显示
    public ObservableInt noDataVisible;               //数据为空页面是否显示,默认不显示
    public ObservableInt contentVisible;              //内容页面是否显示,默认显示
    public String mNoDataText = "";                   //空页面默认显示文字
    public ObservableField<Drawable> noDataDrawable;  //空页面背景图片

    public UIChangeLiveData uc = new UIChangeLiveData();
    public BaseContract mContract;
    /**
     * Created on first use by addSubscription. unsubcrible sets it back to null, because an
     * unsubscribed CompositeSubscription would cancel anything added to it afterwards at once.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * stopLoadingDialog and dismissLoadingDialog both do nothing while this is null.
     */
    private LoadingDialog loadingDialog;

    //////////////////////////////////////////标题//////////////////////////////////////////

    public ObservableBoolean    backVis     = new ObservableBoolean(false);
    public ObservableBoolean    titleVis    = new ObservableBoolean(false);
    public ObservableBoolean    rightVis    = new ObservableBoolean(false);
    public ObservableBoolean    leftTvVis   = new ObservableBoolean(false);
    public ObservableBoolean    iconRightVis= new ObservableBoolean(false);
    public ObservableBoolean    iconContentVis= new ObservableBoolean(false);
    public ObservableBoolean    iconLeftVis = new ObservableBoolean(false);
    public ObservableBoolean    bgColor     = new ObservableBoolean(false);
    public ObservableInt        noDataDrawableVis =new ObservableInt(View.GONE);  //空页面背景是否显示

    public ObservableField<String> titleTv   = new ObservableField<>();
    public ObservableField<String> rightTv   = new ObservableField<>();
    public ObservableField<String> leftTv    = new ObservableField<>();
    public ObservableInt rightTvColor = new ObservableInt();//文字颜色
    public ObservableInt leftTvColor = new ObservableInt();//文字颜色
    public ObservableField<Drawable> iconRight = new ObservableField<>();
    public ObservableField<Drawable> iconContent = new ObservableField<>();
    public ObservableField<Drawable> iconLeft = new ObservableField<>();
    public ObservableField<Drawable> back    = new ObservableField<>();

    // 进行分页的变量
    public int       mIsEnd    = 0;
    public long      mFilter   = 0;
    public boolean   mIsFirst  = false;
    public boolean   mIsContent= false;

    /**
     * Fluent title-bar setup. Each call writes straight into the target view model's observables,
     * so there is no build step and calls apply in order. A later call can hide what an earlier
     * one showed.
     */
    public class Builder{
        private BaseLoadingViewModel viewModel;

        /**
         * The constructor installs the default back icon through setBack, so a following setLeftTv
         * replaces it with left text.
         */
        public Builder(BaseLoadingViewModel viewModel) {
            this.viewModel = viewModel;
            this.setBack(Common.getApplication().getResources().getDrawable(R.drawable.nav_icon_back_default));//设置默认返回键
            bgColor.set(false);//设置默认标题背景颜色
        }

        public Builder setBluebgColor(){
            this.viewModel.bgColor.set(true);//设置标题背景颜色
            return this;
        }
        public Builder setIconContent(Drawable iconContent){
            this.viewModel.iconContentVis.set(true);//设置标题中间图标
            this.viewModel.iconContent.set(iconContent);
            return this;
        }
        public Builder setBack(Drawable back) {
            this.viewModel.leftTvVis.set(false);
            this.viewModel.backVis.set(true);
            this.viewModel.back.set(back);
            return this;
        }
        public Builder setTitle(String title) {
            this.viewModel.titleVis.set(true);
            this.viewModel.titleTv.set(title);
            return this;
        }
        /**
         * color is a color resource id, resolved through the application resources before it is
         * stored. Calling setIconRight and then setRightTv leaves only the text visible, because
         * this call hides the right, centre and left icons.
         */
        public Builder setRightTv(String rightTv,int color) {
            this.viewModel.iconRightVis.set(false);
            this.viewModel.iconContentVis.set(false);
            this.viewModel.iconLeftVis.set(false);
            this.viewModel.rightVis.set(true);
            this.viewModel.rightTv.set(rightTv);
            this.viewModel.rightTvColor.set(Common.getApplication().getResources().getColor(color));
            return this;
        }
        /**
         * color is a color resource id. This call hides the back icon that the Builder constructor
         * showed by default.
         */
        public Builder setLeftTv(String leftTv,int color) {
            this.viewModel.backVis.set(false);
            this.viewModel.leftTvVis.set(true);
            this.viewModel.leftTv.set(leftTv);
            this.viewModel.leftTvColor.set(Common.getApplication().getResources().getColor(color));
            return this;
        }
        /**
         * Hides the right text, the reverse of setRightTv, so whichever of the two is called last
         * wins.
         */
        public Builder setIconRight(Drawable iconRight){
            this.viewModel.rightVis.set(false);
            this.viewModel.iconRightVis.set(true);
            this.viewModel.iconRight.set(iconRight);
            return this;
        }
        public Builder setIconLeft(Drawable iconLeft){
            this.viewModel.iconLeftVis.set(true);
            this.viewModel.iconLeft.set(iconLeft);
            return this;
        }
    }

    //////////////////////////////////////////标题方法重写//////////////////////////////////////////
    /**
     * 返回
     */
    public void onClickTitleBack() {
    }

    /**
     * 右侧文字
     */
    public void onClickTitleRight() {
    }
    /**
     * 左侧文字
     */
    public void onClickTitleLeft() {
    }
    /**
     * 右侧图标
     */
    public void onClickTitleIconRight() {
    }
    /**
     * 左侧图标
     */
    public void onClickTitleIconLeft() {
    }
    /**
     * 中间图标
     */
    public void onClickTitleIconContent() {
    }
    //////////////////////////////////////////方法实现//////////////////////////////////////////
    public BaseLoadingViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseLoadingViewModel(Application application, IModel model) {
        super(application, model);
    }

    /**
     * Replaces the four state observables with new objects in which only content is visible, and
     * turns on the empty-page image resolved from the noDataDrawable resource id. The show methods
     * do nothing until one of the initLoading variants has run.
     */
    public void initLoading(String noDataText,int noDataDrawable) {
        loadingVisible = new ObservableInt(View.GONE);
        noDataVisible = new ObservableInt(View.GONE);
        notNetVisible = new ObservableInt(View.GONE);
        contentVisible = new ObservableInt(View.VISIBLE);
        noDataDrawableVis.set(View.VISIBLE);
        this.noDataDrawable=new ObservableField<>(Common.getApplication().getResources().getDrawable(noDataDrawable));
        this.mNoDataText=noDataText;
    }

    /**
     * Same as the variant above but hides the empty-page image. noDataDrawable is left as it was.
     */
    public void initLoading(String noDataText) {
        loadingVisible = new ObservableInt(View.GONE);
        noDataVisible = new ObservableInt(View.GONE);
        notNetVisible = new ObservableInt(View.GONE);
        contentVisible = new ObservableInt(View.VISIBLE);
        noDataDrawableVis.set(View.GONE);
        this.mNoDataText=noDataText;
    }

    /**
     * Each show method first checks one state field for null, so the call does nothing before
     * initLoading runs or after onDestroy has cleared the fields.
     */
    public void showContent() {
        if (contentVisible != null) {
            loadingVisible.set(View.GONE);
            noDataVisible.set(View.GONE);
            notNetVisible.set(View.GONE);
            contentVisible.set(View.VISIBLE);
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

    /**
     * Returns the connection flag held by CacheDataSource; no network check is made here.
     */
    public boolean isNetConnected() {
        return CacheDataSource.isIsNetConnected();
    }

    public void showToast(@NonNull String message) {
        ToastCommom.getToastCommom().toastShow(Common.getApplication(), message);
    }

    /**
     * 无网页面点击重新加载
     */
    public void onNoNetClick() {
        // Only switches the page to the loading state.
        showLoadingVisible();
    }

    /**
     * 无网页面点击后延时重新加载
     */
    public void onNoNetClickTimer(Action1<Long> action) {
        // Shows the loading page at once, then runs action on the main thread after 50 ms; the
        // timer emits 0L, which is what the action receives. The subscription is tracked, so
        // onDestroy cancels the action if the view model is destroyed first.
        showLoadingVisible();
        addSubscription(Observable.timer(50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action));
    }

    /**
     * 加载对话框隐藏
     */
    public void stopLoadingDialog() {
        // Dismisses the dialog but keeps the reference, whereas dismissLoadingDialog resets the
        // dialog and drops it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 加载对话框消失
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.reset();
            loadingDialog = null;
        }
    }

    /**
     * Every subscription added here is cancelled together by unsubcrible, which onDestroy calls.
     */
    public void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        // The loading page is set to GONE before its reference is dropped so that a bound loading
        // view is hidden. Afterwards the show methods do nothing because their state fields are
        // null.
        Logger.d("BaseViewModel ------>>> onDestroy()");
        if (loadingVisible != null)
            loadingVisible.set(View.GONE);
        loadingVisible = null;
        contentVisible = null;
        notNetVisible = null;
        noDataVisible = null;
        noDataDrawableVis = null;
        mNoDataText = null;
        noDataDrawable = null;

        backVis= null;
        titleVis= null;
        rightVis= null;
        iconContent= null;
        iconContentVis= null;
        iconRight= null;
        iconRightVis= null;
        iconLeft= null;
        iconLeftVis= null;
        bgColor= null;
        titleTv= null;
        rightTv= null;
        leftTv= null;
        rightTvColor= null;
        leftTvColor= null;
        back= null;

        mFilter   = 0;
        mIsEnd    = 0;

        // Pending subscriptions are cancelled first, then the model's own onDestroy runs if a
        // model is present.
        unsubcrible();
        if (mModel != null)
            mModel.onDestroy();
    }

    /**
     * Cancels every tracked subscription and drops the container, so the next addSubscription
     * starts a fresh one; a second call in a row only resets the already null field.
     */
    public void unsubcrible() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        compositeSubscription = null;
    }
}
