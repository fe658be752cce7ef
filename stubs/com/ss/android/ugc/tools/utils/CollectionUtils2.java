/*
 * Stand-in for the tools utility library com.ss.android.ugc.tools.utils (not served by the
 * registry).
 */
package com.ss.android.ugc.tools.utils;

import java.util.Collection;

public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
