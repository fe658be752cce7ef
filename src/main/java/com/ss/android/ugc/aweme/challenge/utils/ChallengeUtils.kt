package com.ss.android.ugc.aweme.challenge.utils

import com.meituan.robust.ChangeQuickRedirect

/**
 * Holds only the patch redirect field.
 */
object ChallengeUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** Appends to [target] each item of [source] that no item of [target] is [same] as, in order. */
    @JvmStatic
    fun <T> mergeDistinct(target: MutableList<T>, source: List<T>, same: (T, T) -> Boolean) {
        for (item in source) {
            if (target.none { same(it, item) }) {
                target.add(item)
            }
        }
    }
}
