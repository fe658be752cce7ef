/*
 * Keeps released objects in an unbounded linked list used as a stack, so acquire returns the most
 * recently released item, or null once none is left.
 */
package com.bytedance.domino.data

import java.util.LinkedList

class ExpandablePool<T> : ObjectPool<T> {
    private val items = LinkedList<T?>()
    override fun acquire(): T? {
        return if (items.isEmpty()) {
            null
        } else {
            items.pollFirst()
        }
    }

    override fun release(element: T): Boolean {
        return items.offerFirst(element)
    }

    override fun toString(): String {
        val sb = StringBuilder("ExpandablePool@")
        sb.append(hashCode())
        sb.append("(pool:")
        sb.append(items)
        sb.append(')')
        return sb.toString()
    }
}
