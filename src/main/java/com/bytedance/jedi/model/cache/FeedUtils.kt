package com.bytedance.jedi.model.cache

/** A value that may be absent, as a cache gives it for one key. */
data class FeedUtils<out T>(val value: T?) {
    fun a(): T? = value

    fun value(): T? = value
}

typealias SourceItem<K, V> = FeedUtils<V>

typealias f<T> = FeedUtils<T>
