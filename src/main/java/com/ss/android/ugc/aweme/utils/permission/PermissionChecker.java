/*
 * Reports contacts and location permission state as status codes, 1 for granted and 2 for not
 * granted, by checking the application context's grants through ContextCompat. A private helper
 * does each check and turns any RuntimeException during the lookup into not granted.
 */
package com.ss.android.ugc.aweme.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PermissionChecker {

    public static int getContactsPermissionStatus() {
        // No patch hook here; the helper's own hook still applies.
        return isPermissionGranted("android.permission.READ_CONTACTS") ? 1 : 2;
    }

    private static boolean isPermissionGranted(String permission) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{permission}, null, patchRedirect, true, 199919);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        int result;
        try {
            Context context = AppContextManager.INSTANCE.getApplicationContext();
            result = ContextCompat.checkSelfPermission(context, permission);
        } catch (RuntimeException exception) {
            // A runtime failure while getting the context or checking the permission is reported
            // as not granted rather than thrown to the caller.
            return false;
        }
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public static ChangeQuickRedirect patchRedirect;

    public static int getLocationPermissionStatus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 199918);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Either location grant is enough: fine gives 1, coarse alone gives 1, and neither gives
        // 2. Coarse is checked only when fine is missing.
        if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return 1;
            }
            return 2;
        }
        return 1;
    }
}
