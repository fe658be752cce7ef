/*
 * Orders zipped load results by each picture's position in the request list.
 */
package com.bytedance.android.livesdk.livecommerce.richtext

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Comparator
import kotlin.comparisons.compareValues

class IndexComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(o, o1), this, changeQuickRedirect, false, 33314)
        if (proxy.isSupported) {
            return proxy.result as Int
        }

        // Items that are not a SequenceBitmap yield null, which compareValues sorts first; indices
        // 2 and 0 give a positive result, placing 0 first.
        return compareValues((o as? SequenceBitmap)?.index, (o1 as? SequenceBitmap)?.index)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
