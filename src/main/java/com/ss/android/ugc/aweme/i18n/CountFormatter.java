package com.ss.android.ugc.aweme.i18n;

import java.util.Locale;

/**
 * Short counts for display: below 10000 as they are, above in units of ten thousand ("w") with
 * one decimal, the decimal dropped when it is 0 (12345 gives "1.2w", 20000 gives "2w").
 */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(long count) {
        if (count < 10000) return String.valueOf(Math.max(count, 0));
        long tenths = count / 1000;
        return tenths % 10 == 0 ? (tenths / 10) + "w" : String.format(Locale.US, "%.1fw", tenths / 10.0);
    }

    public static String formatCount(long count) { return format(count); }

    /** The count after a change (a like just given), in the same short form. */
    public static String formatUpdatedCount(long count) { return format(count); }
}
