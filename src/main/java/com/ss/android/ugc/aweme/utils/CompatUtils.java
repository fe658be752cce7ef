/*
 * Answers whether the device is supported by passing the given context to
 * ContextPermissionChecker.check, unless a patch result takes over first.
 */
package com.ss.android.ugc.aweme.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CompatUtils {

    public static boolean isSupportedDevice(Context context) {
        // The method is static, so no instance is passed to the patch lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 199772);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ContextPermissionChecker.check(context);
    }

    public static ChangeQuickRedirect patchRedirect;

}
