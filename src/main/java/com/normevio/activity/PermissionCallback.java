/*
 * Receives the outcome of the notification permission request started in MainActivity and only
 * logs it, either full grant or permanent denial.
 */
package com.normevio.activity;

import android.support.annotation.NonNull;

import com.normevio.common.utils.Logger;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class PermissionCallback implements OnPermissionCallback {
    final MainActivity activity;
    PermissionCallback(MainActivity activity){
     this.activity=activity;
    }
    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        if (allGranted) {
            Logger.e("发送通知权限已获取");
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        // A permanent denial means the system will not prompt again, so the permission must be
        // granted in settings.
        if (doNotAskAgain) {
            Logger.e("被永久拒绝授权，请手动授予权限");
        }
    }
}
