/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry).
 */
package com.bytedance.common.utility;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True when both are null or both hold the same characters. */
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
