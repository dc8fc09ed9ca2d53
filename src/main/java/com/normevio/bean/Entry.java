package com.normevio.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Base of the item beans: observable for data binding (subclasses call notifyPropertyChanged)
 * and Serializable, since the items travel in Intents.
 */
public class Entry extends BaseObservable implements Serializable {
}
