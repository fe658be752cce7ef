/*
 * Adds items through a subclass's accept, which stores the item and returns whether it was taken.
 * Any exception from accept is reported and counts as a rejection, so add then returns false.
 * After a successful accept, add checks that the capacity is positive.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.repository.cache

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter

abstract class AbstractBuffer<T> : Buffer<T> {

    final override fun add(item: T): Boolean {
        val accepted = try {
            accept(item)
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            false
        }
        if (!accepted) return false
        getItmCount()
        // The capacity check runs only after accept has stored the item, so a capacity of zero or
        // less throws out of add with the item already kept.
        onAdded()
        return true
    }

    abstract fun accept(item: T): Boolean

    // Throws when the configured capacity is not positive.
    private fun onAdded(): Int {
        val capacity = getCapacity()
        return if (capacity > 0) capacity else throw IllegalArgumentException("illegal capacity <= 0, capacity is $capacity")
    }

}
