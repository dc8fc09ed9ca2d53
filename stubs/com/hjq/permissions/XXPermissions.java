// Stand-in for XXPermissions: asks Android itself. POST_NOTIFICATIONS is granted while the app's
// notifications are on (NotificationManager.areNotificationsEnabled), as the library and Android
// answer for an app that targets an SDK below 33. Runtime permissions go through
// Activity.requestPermissions from a headless fragment; REQUEST_INSTALL_PACKAGES through the
// "install unknown apps" settings screen. The result reaches OnPermissionCallback: onGranted with
// the granted ones (allGranted when nothing was denied), then onDenied with the denied ones
// (doNotAskAgain when Android shows no rationale for one of them any more).
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each with() call makes a fresh builder whose permission list drops duplicates. request answers
 * at once when nothing is denied or when the context is not a live Activity. Otherwise it hands
 * the list to a RequestFragment, which asks for the install setting first, then for the runtime
 * permissions still denied, and reports once before removing itself.
 */
public class XXPermissions {
    private static final String INSTALL = "android.permission.REQUEST_INSTALL_PACKAGES";
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * Unlike the library, which throws in a debuggable build when a requested permission is not
     * declared in the manifest, this stub makes no manifest check, so an undeclared permission is
     * simply asked for and reported as denied.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = denied(context, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            report(context, permissions, callback);
            return;
        }
        Activity activity = (Activity) context;
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    /** Opens the app's screen in Android's settings, where its permissions are switched. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent;
        if (permissions != null && permissions.size() == 1 && INSTALL.equals(permissions.get(0))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return denied;
        }
        for (String permission : permissions) {
            boolean granted;
            if (INSTALL.equals(permission)) {
                granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || context.getPackageManager().canRequestPackageInstalls();
            } else if (NOTIFICATIONS.equals(permission)) {
                granted = context.getSystemService(NotificationManager.class).areNotificationsEnabled();
            } else {
                granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void report(Context context, List<String> permissions, OnPermissionCallback callback) {
        List<String> denied = denied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            if (context instanceof Activity) {
                for (String permission : denied) {
                    if (!INSTALL.equals(permission)
                            && !((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
            }
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that receives Android's answer for the activity it is added to. */
    public static class RequestFragment extends Fragment {
        private static final int CODE_RUNTIME = 1025;
        private static final int CODE_INSTALL = 1026;
        List<String> permissions;
        OnPermissionCallback callback;
        private boolean asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created by the system after the request that made it is gone.
                finish();
                return;
            }
            if (asked) {
                return;
            }
            asked = true;
            List<String> runtime = new ArrayList<>(permissions);
            if (runtime.remove(INSTALL) && !isGranted(getActivity(), INSTALL)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(intent, CODE_INSTALL);
                return;
            }
            askRuntime(runtime);
        }

        private void askRuntime(List<String> runtime) {
            List<String> denied = denied(getActivity(), runtime);
            if (denied.isEmpty()) {
                done();
            } else {
                requestPermissions(denied.toArray(new String[0]), CODE_RUNTIME);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == CODE_INSTALL) {
                List<String> runtime = new ArrayList<>(permissions);
                runtime.remove(INSTALL);
                askRuntime(runtime);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] results) {
            if (requestCode == CODE_RUNTIME) {
                done();
            }
        }

        private void done() {
            Activity activity = getActivity();
            OnPermissionCallback cb = callback;
            callback = null;
            finish();
            if (activity != null && cb != null) {
                report(activity, permissions, cb);
            }
        }

        private void finish() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
