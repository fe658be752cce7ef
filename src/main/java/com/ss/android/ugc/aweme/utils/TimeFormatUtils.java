package com.ss.android.ugc.aweme.utils;

import java.util.Locale;

public final class TimeFormatUtils {
    private TimeFormatUtils() {
    }

    /** A length in seconds as mm:ss, e.g. 75 -> "01:15"; negative counts as 0. */
    public static String formatDuration(int seconds) {
        int s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
