/*
 * Carries only the static patch-redirect slot and has no behaviour.
 */
package com.ss.android.ugc.aweme.qrcode;

import com.meituan.robust.ChangeQuickRedirect;

public final class ScanResultActivity$2 {
    public static ChangeQuickRedirect patchRedirect;
}
