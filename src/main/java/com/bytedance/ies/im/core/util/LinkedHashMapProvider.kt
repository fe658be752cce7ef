/*
 * Factory that returns a new, empty, insertion-ordered LinkedHashMap on each call.
 */
package com.bytedance.ies.im.core.util

internal object LinkedHashMapProvider : () -> Map<*, *> {
    override fun invoke(): Map<*, *> {
        return LinkedHashMap<Any, Any>()
    }
}
