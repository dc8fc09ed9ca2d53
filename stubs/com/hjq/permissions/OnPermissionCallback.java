// Stand-in for XXPermissions' callback: granted permissions (and whether all asked were granted),
// denied permissions (and whether Android will no longer ask for them).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
