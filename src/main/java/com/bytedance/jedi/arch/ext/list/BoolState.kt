package com.bytedance.jedi.arch.ext.list

/**
 * use this wrapper class to container extra info
 * so that we can reveal the changes by equality checking
 */
class BoolState(
    @JvmField val empty: Boolean = true
) {
    operator fun invoke(): Boolean = empty

    /** The flag, read as whether more pages are left (a list payload's status). */
    val hasMore: Boolean
        get() = empty
}
