/*
 * Converts dp and sp to pixels with the system resources' display metrics, so callers need no
 * context.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.content.res.Resources;
import android.util.TypedValue;

/** Unit conversion with the device's display metrics, rounded to whole pixels. */
public final class UnitUtils {
    private UnitUtils() {
    }

    public static int dp2px(double dp) {
        // For example, at density 2.0, 1.3 dp gives 2.6 px, which Math.round turns into 3.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static int dp2px(int dp) {
        return dp2px((double) dp);
    }

    public static int sp2px(double sp) {
        // The sp unit also applies the user's font scale, so the result grows when system text is
        // enlarged.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) sp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
