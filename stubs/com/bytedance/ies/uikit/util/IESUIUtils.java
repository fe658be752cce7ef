/*
 * Stand-in for the UI kit com.bytedance.ies.uikit (not served by the registry).
 */
package com.bytedance.ies.uikit.util;

import java.util.Locale;

public final class IESUIUtils {
    private IESUIUtils() {
    }

    /** Counts under 10000 as they are, larger ones in units of 10000 with one decimal: "1.2w". */
    public static String getDisplayCount(long count, String unit) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        String s = String.format(Locale.US, "%.1f", count / 10000.0);
        return (s.endsWith(".0") ? s.substring(0, s.length() - 2) : s) + unit;
    }

    public static String getDisplayCount(int count, String unit) {
        return getDisplayCount((long) count, unit);
    }
}
