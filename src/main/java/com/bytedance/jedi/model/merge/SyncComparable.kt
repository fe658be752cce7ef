package com.bytedance.jedi.model.merge

/** A model that decides itself whether another one carries the same data for syncing. */
interface SyncComparable<T> {
    fun syncEquals(other: T): Boolean
}
