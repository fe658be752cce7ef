/*
 * Decides whether a share package marks the friend as private by reading its "IS_FRIEND_PRIVATE"
 * string extra.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

public final class FriendPrivacyUtils {
    public static ChangeQuickRedirect quickRedirect;

    public static boolean isFriendPrivate(SharePackage sharePackage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sharePackage}, null, quickRedirect, true, 125313);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (sharePackage == null) {
            // A null package returns false before its extras are touched.
            return false;
        } else {
            // Only the exact string "true" counts. A missing extra gives null, which
            // TextUtils.equals treats as unequal, and "TRUE" is also false.
            return TextUtils.equals(sharePackage.extras.getString("IS_FRIEND_PRIVATE"), "true");
        }
    }
}
