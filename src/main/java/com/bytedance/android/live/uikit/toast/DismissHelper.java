/*
 * Wraps Dialog.dismiss behind the patch redirect. The caller checks isShowing first and catches
 * any exception the call throws.
 */
package com.bytedance.android.live.uikit.toast;

import android.app.Dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissHelper {
    public static ChangeQuickRedirect patchRedirect;

    static void dismissSafely(Dialog dialog) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.proxy(new Object[]{dialog}, null, changeQuickRedirect, true, 15774).isSupported) {
            return;
        }
        dialog.dismiss();
    }
}
