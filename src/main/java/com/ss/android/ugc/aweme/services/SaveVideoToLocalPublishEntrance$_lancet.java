/*
 * Shows a Toast from a static helper, applying ToastCompat.fixToast first, but only on API level
 * 25 (N_MR1, Android 7.1). Other versions get a plain show. A patch reached through
 * changeQuickRedirect can replace the whole call.
 */
package com.ss.android.ugc.aweme.services;

import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.ToastCompat;

public class SaveVideoToLocalPublishEntrance$_lancet {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SaveVideoToLocalPublishEntrance$_lancet() {
    }

    static void com_ss_android_ugc_aweme_lancet_DesignBugFixLancet_show(Toast toast) {
        if (!PatchProxy.proxy(new Object[]{toast}, null, changeQuickRedirect, true, 165122).isSupported) {
            if (VERSION.SDK_INT == VERSION_CODES.N_MR1) {
                ToastCompat.fixToast(toast);
            }
            toast.show();
        }
    }
}
