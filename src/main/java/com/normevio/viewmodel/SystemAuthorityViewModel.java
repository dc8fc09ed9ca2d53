/*
 * onInit reads, once per call, whether the app holds camera, storage and phone-state permission
 * and whether notifications are enabled. It writes "已开启" or "去设置" into the four bound fields.
 * These are a snapshot and change only when onInit runs again. onClickSetting opens the app's
 * system detail page, because the changes are made there.
 */
package com.normevio.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.normevio.base.mvvm.base.BaseViewModel;

/**
 * 系统权限页: shows whether the app holds each permission it asks for (camera, storage, phone
 * state, notifications); a row opens the app's system settings, where the user changes it.
 */
public class SystemAuthorityViewModel extends BaseViewModel {

    /**
     * Each field holds either "已开启" or "去设置".
     */
    public ObservableField<String> cameraState = new ObservableField<>();
    public ObservableField<String> storageState = new ObservableField<>();
    public ObservableField<String> phoneState = new ObservableField<>();
    public ObservableField<String> noticeState = new ObservableField<>();

    public SystemAuthorityViewModel(@NonNull Application application) {
        super(application);
    }

    public void onInit() {
        cameraState.set(stateOf(Manifest.permission.CAMERA));
        storageState.set(stateOf(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        phoneState.set(stateOf(Manifest.permission.READ_PHONE_STATE));
        // Notifications are not a runtime permission, so NotificationManagerCompat is asked
        // instead of checkSelfPermission.
        noticeState.set(NotificationManagerCompat.from(getApplication()).areNotificationsEnabled() ? "已开启" : "去设置");
    }

    /**
     * Checks against the application context, which gives the same result as an activity for the
     * app's own permissions.
     */
    private String stateOf(String permission) {
        return ContextCompat.checkSelfPermission(getApplication(), permission) == PackageManager.PERMISSION_GRANTED
                ? "已开启" : "去设置";
    }

    /**
     * 打开应用的系统设置
     */
    public void onClickSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getApplication().getPackageName()));
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }
}
