package com.normevio.base.mvvm.base;

import android.arch.lifecycle.MutableLiveData;

import java.util.Map;

/**
 * UI events a view model sends to its screen: a Map with BaseViewModel.ParameterField.CLASS (the
 * activity to start) and BUNDLE (its extras), which ActivityStartObserver and
 * FragmentStartObserver act on.
 */
public class UIChangeLiveData extends MutableLiveData<Map<String, Object>> {
}
