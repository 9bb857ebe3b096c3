/*
 * Reports a permission request's outcome: granted, denied, or permanently denied.
 */
package com.melmetra.evolutionapp.utils;

public interface PermissionListener {
    void onPermissionGranted(String permission);

    void onPermissionDenied();

    void onPermissionDeniedWithNeverShowOption();
}
