/*
 * Observer that reacts only to a Map value: it reads a target class and a Bundle under the
 * BaseViewModel.ParameterField keys and asks the owning BaseFragment to start that screen. Values
 * that are not a Map are ignored.
 */
package com.normevio.base.mvvm.base;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.Map;

class FragmentStartObserver implements Observer {
    final BaseFragment fragment;

    FragmentStartObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        if (o instanceof Map) {
            Map<String, Object> maps = (Map<String, Object>) o;
            Class clz = (Class<?>) maps.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) maps.get(BaseViewModel.ParameterField.BUNDLE);
            fragment.startActivity(clz, bundle);
        }
    }
}
