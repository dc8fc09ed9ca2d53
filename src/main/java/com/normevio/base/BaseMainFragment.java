/*
 * Base fragment that inflates its layout once through data binding and keeps the root view and
 * binding for reuse. Loading goes through loadDataIfReady: with lazy loading on, initData runs
 * once, after onActivityCreated has marked the view created and setUserVisibleHint has reported it
 * visible, in either order; with lazy loading off it runs on each such call. setUserVisibleHint
 * also drives the onVisible and onInvisible hooks and replays onResume when a resumed fragment
 * becomes visible, which is where immersionInit and the MobclickAgent page-start call run. An
 * RxManager lives from onCreate to onDestroy.
 */
package com.normevio.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normevio.common.rx.RxManager;
import com.normevio.common.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 描述：所有Fragment的基类
 */
public abstract class BaseMainFragment<T extends ViewDataBinding> extends SupportFragment {

    /**
     * Created in onCreate, cleared and nulled in onDestroy, so it is null outside that span.
     */
    public RxManager mRxManager;
    //用于保存Fragment的根视图，以便下次判断时，无需重新inflate
    private View rootView;

    //视图是否已创建、是否对用户可见
    private boolean viewCreated, userVisible;
    //是否尚未加载数据
    private boolean dataLoaded = true;

    /**
     * 是否懒加载
     */
    public boolean islazyLoad = true;
    //类名常量
    private String className;
    /**
     * Captured from getActivity in onCreate and returned by getContext, so getContext is null
     * before onCreate.
     */
    private Context activity;
    private T binding;

    /**
     * 作用：检测是否需要加载数据，并进行处理
     */
    private void loadDataIfReady() {
        // This branch has no once-only check, so each call, from onActivityCreated and from every
        // time the fragment becomes visible, runs initData again.
        if (!islazyLoad) {
            initData();
            dataLoaded = false;

        } else if (viewCreated && userVisible && dataLoaded) {
            // dataLoaded starts true and means not yet loaded; clearing it stops later calls from
            // loading again, and this class never sets it back.
            initData();
            dataLoaded = false;
        }
    }

    //获取布局文件Id
    public abstract int getLayoutId();

    //初始化数据
    public abstract void initData();

    /**
     * 某些机型不支持沉浸，请重写该方法
     *
     * @return true 开启沉浸， false 关闭沉浸
     */
    @Deprecated
    protected boolean immersionEnabled() {
        return true;
    }

    /**
     * Fragment可见时回调
     */
    public void onVisible() {
    }

    /**
     * 沉浸初始化
     */
    @Deprecated
    protected abstract void immersionInit();

    /**
     * Fragment不可见时（隐藏此Fragment时）回调
     */
    public void onInvisible() {
    }

    /**
     * 作用：像素转换
     */
    public int dp2px(float dpVal) {
        return BaseActivity.dp2px(dpVal);
    }

    @Override
    public Context getContext() {
        return activity;
    }

    public T getViewDataBinding() {
        return binding;
    }

    /**
     * 作用：绑定初始化
     */
    public View initView(LayoutInflater inflater, ViewGroup container){
        // Inflated with attachToRoot false; the fragment framework attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first inflated view is returned on later calls, so initView and the binding are
        // created once per fragment instance.
        if (null == rootView) {
            rootView = initView(inflater, container);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready before checking, then hands savedInstanceState, null on a first
        // creation, to the onRestoreInstanceState hook after any load.
        viewCreated = true;
        loadDataIfReady();
        onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Replays onResume when an already resumed fragment becomes visible, so immersionInit and
        // the page-start call run for it.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
        if (isVisibleToUser) {
            userVisible = true;
            loadDataIfReady();
            onVisible();
            return;
        }
        userVisible = false;
        onInvisible();
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        mRxManager = new RxManager();
        setHasOptionsMenu(true);
        className = this.getClass().getSimpleName();
        Logger.d("mCurrentClassName = " + className);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersion runs only while the fragment is marked visible and immersionEnabled returns
        // true.
        if (getUserVisibleHint() && immersionEnabled()) {
            immersionInit();
        }
        // Page start and end are reported under the concrete subclass's simple name, paired with
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Clears the manager's tracked work before super.onDestroy, then drops it.
        if (null != mRxManager) {
            mRxManager.clear();
        }
        mRxManager = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
