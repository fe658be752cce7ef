/*
 * A null-tolerant emptiness check: true for null or zero-length strings, and callable statically
 * from Java.
 */
package com.bytedance.util.strings

object StringChecks {
    @JvmStatic
    fun isEmpty(string: String?): Boolean = string == null || string.isEmpty()
}
