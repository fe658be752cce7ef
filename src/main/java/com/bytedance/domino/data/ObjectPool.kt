package com.bytedance.domino.data

/** A pool of reusable objects; acquire gives null when it is empty. */
interface ObjectPool<T> {
    fun acquire(): T?
    fun release(element: T): Boolean
}
