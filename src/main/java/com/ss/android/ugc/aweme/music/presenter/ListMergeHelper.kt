/*
 * Merges one list into another in place, skipping nulls and any item that the caller's equality
 * function matches against the target. When the patch hook reports support, it takes over the
 * whole call and returns before any change.
 */
package com.ss.android.ugc.aweme.music.presenter

import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ListMergeHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // Appends every non-null item of addList that has no equal item in originList yet.
    @JvmStatic
    fun <T> addMissingItems(originList: MutableList<T>, addList: List<T>, isEquals: (T, T) -> Boolean) {
        if (PatchProxy.proxy(arrayOf(originList, addList, isEquals), null, changeQuickRedirect, true, 141750).isSupported) {
            return
        }
        if (CollectionUtils.isEmpty(addList)) {
            return
        }
        for (item in addList) {
            // Each item is checked against the target as it grows, so duplicates within addList
            // are also added only once; the cost grows with the product of both sizes.
            if (item == null || originList.firstOrNull { isEquals(it, item) } != null) {
            } else {
                originList.add(item)
            }
        }
    }
}
