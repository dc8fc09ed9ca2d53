/*
 * Single process-wide factory that builds view models by calling their public constructor taking
 * one Application with the stored application. When no such constructor exists, it falls back to
 * NewInstanceFactory, which uses the no-argument constructor.
 */
package com.normevio.base.mvvm.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

/**
 * @Description ViewModel 工厂类
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Double-checked locking on a volatile field creates the instance at most once. The first
     * caller's application is kept, and later calls ignore their argument.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory INSTANCE;
    private final Application mApplication;

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    public static ViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.getConstructor(Application.class).newInstance(mApplication);
        } catch (NoSuchMethodException e) {
            return super.create(modelClass);
        } catch (Exception e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    /**
     * 创建一个共享的 ViewModel,生命周期同FragmentActivity
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> modelClass) {
        // Uses ViewModelProviders with its default factory rather than this one. The instance is
        // scoped to the activity, so every caller passing the same activity gets the same view
        // model.
        return ViewModelProviders.of(activity).get(modelClass);
    }
}
