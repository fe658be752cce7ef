/*
 * Holds only the patch redirect that applyColorSpan consults before setting a span.
 */
package com.ss.android.ugc.aweme.base.utils;

import com.meituan.robust.ChangeQuickRedirect;

public final class ColorSpanPatchHook {
    public static ChangeQuickRedirect patchRedirect;
}
