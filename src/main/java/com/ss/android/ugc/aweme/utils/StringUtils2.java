package com.ss.android.ugc.aweme.utils;

/** Text checks that treat blank text as missing. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isNotEmpty(String s) { return s != null && !s.isEmpty(); }

    /** Non-null, not blank and not the text "null". */
    public static boolean isValid(String s) {
        return s != null && !s.trim().isEmpty() && !"null".equalsIgnoreCase(s.trim());
    }
}
