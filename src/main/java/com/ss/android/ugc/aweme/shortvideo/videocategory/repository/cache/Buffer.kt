package com.ss.android.ugc.aweme.shortvideo.videocategory.repository.cache

/** A store of items that holds at most getCapacity() of them. */
interface Buffer<T> {
    fun add(item: T): Boolean

    fun getCapacity(): Int

    fun getItmCount(): Int
}
