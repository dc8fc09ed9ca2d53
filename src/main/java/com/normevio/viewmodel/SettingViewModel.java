package com.normevio.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.format.Formatter;

import com.normevio.base.BaseViewModel;
import com.normevio.common.utils.AppInfoUtils;
import com.normevio.common.utils.FileUtils;

/**
 * 设置页: shows the size of the app's cache and the version, clears the cache on request (the
 * skin and normevio_cache folders are kept, as FileUtils does) and closes the page on back.
 */
public class SettingViewModel extends BaseViewModel {

    public ObservableField<String> cacheSize = new ObservableField<>();
    public ObservableField<String> versionName = new ObservableField<>();

    public SettingViewModel(Context context) {
        this.mContext = context;
    }

    @Override
    public void onInit() {
        versionName.set(AppInfoUtils.getVersionName(mContext));
        showCacheSize();
    }

    private void showCacheSize() {
        cacheSize.set(Formatter.formatFileSize(mContext, FileUtils.getFileSize(mContext.getCacheDir())));
    }

    /**
     * 清除缓存
     */
    public void onClickClearCache() {
        FileUtils.deleteDirWihtFile(mContext.getCacheDir(), false);
        showCacheSize();
        showToast("清除成功");
    }

    public void onClickBack() {
        ((Activity) mContext).finish();
    }

    @Override
    public void onLoadData(Object extra) {
    }

    @Override
    public void onReset() {
        unsubcrible();
        mContext = null;
    }
}
