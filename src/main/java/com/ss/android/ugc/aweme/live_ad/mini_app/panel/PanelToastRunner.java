/*
 * Wraps Toast.show() for callers in this package, inserting ToastCompat.applyCompat ahead of it on
 * API 25 devices only.
 */
package com.ss.android.ugc.aweme.live_ad.mini_app.panel;

import android.os.Build;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.ToastCompat;

/**
 * Shows a toast, applying the compat workaround on API 25 first.
 */
public final class PanelToastRunner {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private and static, so it is called with a ready toast and keeps no state of its
     * own.
     */
    static void showToast(Toast toast) {
        if (PatchProxy.proxy(new Object[]{toast}, null, changeQuickRedirect, true, 132979).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.applyCompat(toast);
        }
        toast.show();
    }
}
