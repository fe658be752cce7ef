/*
 * Requests fine and coarse location in one call and reports a single outcome. It reports granted
 * as soon as any result is granted, and denied only when none is.
 */
package com.ss.android.ugc.aweme.location;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.ss.android.ugc.aweme.utils.permission.PermissionHelper;

/** Asks for the location permission; granted when either the fine or the coarse one is. */
public final class LocationPermissionUtils {
    /**
     * The callback ignores which of the two was granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private LocationPermissionUtils() {
    }

    public static void requestPermission(Activity activity, PermissionHelper.PermissionCallback callback) {
        com.ss.android.ugc.aweme.permission.PermissionHelper.requestPermissions(activity, PERMISSIONS, (permissions, results) -> {
            // Each result is checked in turn; an empty results array falls through to denied.
            for (int result : results) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    callback.onPermissionGranted();
                    return;
                }
            }
            callback.onPermissionDenied();
        });
    }
}
