/*
 * Static helper that fails fast with an IllegalArgumentException for an unsupported list type,
 * unless a PatchProxy redirect handles the call and it returns normally.
 */
package com.ss.android.ugc.aweme.profile.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AwemeListTypeGuard {
    public static ChangeQuickRedirect sRedirect;

    public static void throwUnknownListType() {
        if (PatchProxy.proxy(new Object[0], null, sRedirect, true, 158770).isSupported) {
            return;
        }
        throw new IllegalArgumentException("unknown aweme list type: 2");
    }
}
