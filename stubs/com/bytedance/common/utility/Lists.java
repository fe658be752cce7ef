/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry).
 */
package com.bytedance.common.utility;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
