/*
 * Chooses the message for a taken-down Aweme: getTakeDownText returns the item's own takedown
 * description only when isTakeDownForbidden finds reason code 6, and otherwise loads the string
 * resource given by resId.
 */
package com.ss.android.ugc.aweme.login.utils;

import android.text.TextUtils;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class TakeDownTextHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getTakeDownText(Aweme aweme, int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aweme, resId}, null, changeQuickRedirect, true, 133858);
        if (result.isSupported) {
            return (String) result.result;
        }
        // All three checks must hold; a null aweme, a null or empty description, or any reason
        // besides 6 falls through, so reason 6 with no description still yields the resource.
        if (aweme != null && !TextUtils.isEmpty(aweme.getTakeDownDesc()) && isTakeDownForbidden(aweme)) {
            return aweme.getTakeDownDesc();
        }
        return AppContextManager.INSTANCE.getApplicationContext().getString(resId);
    }

    public static boolean isTakeDownForbidden(Aweme aweme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aweme}, null, changeQuickRedirect, true, 133859);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null aweme returns false rather than throwing.
        if (aweme == null || aweme.getTakeDownReason() != 6) {
            return false;
        } else {
            return true;
        }
    }
}
