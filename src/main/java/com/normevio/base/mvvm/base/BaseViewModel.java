package com.normevio.base.mvvm.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

/**
 * View model of the AAC screens: holds the application and an optional model, which onDestroy
 * releases.
 */
public class BaseViewModel<M extends IModel> extends AndroidViewModel {

    protected M mModel;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.mModel = model;
    }

    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onDestroy();
    }

    /**
     * Keys of the start-activity events carried by UIChangeLiveData.
     */
    public static final class ParameterField {
        public static String CLASS = "CLASS";
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String BUNDLE = "BUNDLE";
    }
}
