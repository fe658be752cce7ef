/*
 * Shows a Toast behind the patch redirect check. On API 25 (N_MR1) only, it first passes the toast
 * to a workaround helper from another utility class.
 */
package com.bytedance.android.live.uikit.toastcompat;

import android.os.Build;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToastCompat {
    public static ChangeQuickRedirect patchRedirect;

    static void showSafely(Toast toast) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{toast}, null, changeQuickRedirect, true, 15793).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            com.ss.android.ugc.aweme.utils.ToastCompat.applyApi25Workaround(toast);
        }
        // The toast is shown on every API level, including after the workaround.
        toast.show();
    }
}
