/*
 * Stand-in for TedPermission's PermissionListener (not served by any registry): told whether all
 * asked permissions are granted, or which are missing.
 */
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
