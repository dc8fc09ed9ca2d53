/*
 * Gives discover-page sections a shared "more" action that starts the list screen class each
 * subclass passes in; the lifecycle methods do nothing.
 */
package com.normevio.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.normevio.base.BaseViewModel;

/**
 * A section of the discover page whose "more" opens the section's list screen.
 */
public abstract class FindHomeSectionViewModel extends BaseViewModel {

    private final Class<?> listScreen;

    FindHomeSectionViewModel(Context context, Class<?> listScreen) {
        this.mContext = context;
        this.listScreen = listScreen;
    }

    public void onClickMore() {
        // Starts the stored class as an explicit intent from the stored context, with no extras.
        mContext.startActivity(new Intent(mContext, listScreen));
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
    }
}
