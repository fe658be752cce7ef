/*
 * Shows a toast, first passing it through ToastCompat.fixToast on Android 7.1 (API 25) only.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia;

import android.os.Build;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.ToastCompat;

public final class ToastUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static void showToast(Toast toast) {
        if (PatchProxy.proxy(new Object[] {toast}, null, changeQuickRedirect, true, 177591).isSupported) {
            return;
        }
        // Exact equality with N_MR1, so API 24 and API 26 or later show the toast without the fix.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.fixToast(toast);
        }
        toast.show();
    }
}
