/*
 * Stand-in for the utility library com.bytedance.common.utility (not served by the registry).
 */
package com.bytedance.common.utility.collection;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
