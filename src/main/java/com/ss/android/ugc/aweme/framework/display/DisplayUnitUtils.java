/*
 * Converts density-independent pixels to whole pixels with the context's display metrics, unless a
 * patch reached through PatchProxy answers the call first.
 */
package com.ss.android.ugc.aweme.framework.display;

import android.content.Context;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DisplayUnitUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int dpToPx(Context context, float dp) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Float.valueOf(dp)}, null, changeQuickRedirect, true, 111482);
        // When the proxy reports that a patch handled the call, its boxed Integer result is
        // returned and the conversion below is skipped.
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The cast truncates: 1.5 dp at density 1.5 gives
        // 2.25, which returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
