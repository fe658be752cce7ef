/*
 * Exposes a tile and attaches to, then detaches from, a Releasable.
 */
package com.bytedance.domino.binding

interface Bindable<T> {
    fun getTile(): T
    fun bind(releasable: Releasable)
    fun unbind()
}
