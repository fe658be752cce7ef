/*
 * Shows a Toast, passing it through ToastCompat.fixToast first on one specific Android release.
 */
package com.bytedance.android.livesdk.chatroom.viewmodule;

import android.os.Build;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.utils.ToastCompat;

public final class ToastHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static void showToast(Toast toast){
        if (PatchProxy.proxy(new Object[] {toast}, null, changeQuickRedirect, true, 23506).isSupported) {
            return;
        }
        // Only API level 25 (Android 7.1) takes this path. Every other level calls show()
        // directly.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
            ToastCompat.fixToast(toast);
        }
        toast.show();
    }

}
