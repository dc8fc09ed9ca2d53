package com.normevio.base.mvvm.base;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.normevio.base.BaseBfdActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An AAC screen: onCreate reads its parameters (initParam), sets its data-bound layout
 * (initContentView), makes its view model (the class named as VM, through a ViewModelProvider,
 * else a plain BaseViewModel), binds it under initVariableId, starts the activities the view
 * model asks for, then runs initData and initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseBfdActivity implements IBaseActivity {

    protected V mBinding;
    protected VM mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        Class<? extends BaseViewModel> modelClass = BaseViewModel.class;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > 1 && args[1] instanceof Class) {
                modelClass = (Class<? extends BaseViewModel>) args[1];
            }
        }
        mViewModel = (VM) new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        mBinding.setVariable(initVariableId(), mViewModel);
        if (mViewModel instanceof BaseLoadingViewModel) {
            ((BaseLoadingViewModel) mViewModel).uc.observe(this, new ActivityStartObserver(this));
        }
    }

    /**
     * The layout id of this screen.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The BR id of the view model variable in the layout.
     */
    public abstract int initVariableId();

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
