/*
 * Orders interactive sticker structs by their index, smallest first, for use in sorting. Each
 * element is cast to InteractStickerStruct, so sorting a list that holds any other type throws
 * ClassCastException.
 */
package com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/**
 *   用于widgetsticker  index 比较
 */
class StickerIndexComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(o, o1), this, quickRedirect, false, 179214)
        if (result.isSupported) {
            return result.result as Int
        }
        val index1 = (o as InteractStickerStruct).index
        val index2 = (o1 as InteractStickerStruct).index
        // Example: indexes 2 and 5 give a negative value, so the sticker with index 2 sorts first,
        // and equal indexes give 0.
        return index1.compareTo(index2)
    }

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
