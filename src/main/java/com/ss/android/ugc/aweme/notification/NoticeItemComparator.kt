/*
 * Orders notice items by ascending id through a generic Comparator, so it can sort lists that are
 * typed loosely.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeItem
import kotlin.comparisons.compareValues

@Suppress("UNCHECKED_CAST")
class NoticeItemComparator<T> : Comparator<T> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun compare(o1: T, o2: T): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, changeQuickRedirect, false, 145300)
        if (result.isSupported) return result.result as Int
        // Both arguments are cast to NoticeItem, so any other element type throws
        // ClassCastException; the ids compare by their natural order.
        return compareValues((o1 as NoticeItem).id, (o2 as NoticeItem).id)
    }
}
