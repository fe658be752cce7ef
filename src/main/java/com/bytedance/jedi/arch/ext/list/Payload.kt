/*
 * Holds a status flag, wrapped in a BoolState, and a count. Equality and hashing both use these
 * two fields.
 */
package com.bytedance.jedi.arch.ext.list

/**
 * 持有一个状态标志和加载数目
 */
open class Payload(
    statusValue: Boolean = true,
    val count: Int = 0
) {
    val status = BoolState(statusValue)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Payload) return false

        if (status != other.status) return false
        if (count != other.count) return false

        return true
    }

    /**
     * Combines the same fields as equals, so equal payloads give equal hashes. For example, a
     * status hash of 1 and a count of 5 give 31 * 1 + 5 = 36.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + count
        return result
    }
}
