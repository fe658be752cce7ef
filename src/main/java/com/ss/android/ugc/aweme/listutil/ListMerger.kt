/*
 * Merges lists without duplicates, with equality decided by a caller-supplied predicate.
 */
package com.ss.android.ugc.aweme.listutil

import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ListMerger {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Appends every non-null item of [addList] for which [originList] holds no matching item according to [isEquals].
     */
    @JvmStatic
    fun <T> addMissingItems(originList: MutableList<T?>, addList: List<T?>, isEquals: (T?, T?) -> Boolean) {
        if (PatchProxy.proxy(arrayOf(originList, addList, isEquals), null, changeQuickRedirect, true, 55399).isSupported) {
            return
        }
        if (!CollectionUtils.isEmpty(addList)) {
            for (it in addList) {
                // Each candidate is checked against the whole current originList, including items
                // added earlier in this loop. So origin [a] with add [b, a, b] becomes [a, b], at
                // a cost of one full scan per candidate.
                if (it != null && originList.find { originItem -> isEquals(originItem, it) } == null) {
                    originList.add(it)
                }
            }
        }
    }
}
