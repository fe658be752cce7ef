/*
 * Process-wide holder of RedPoint entries in a SparseArray, reached through getInstance; its
 * unread-notice total is delegated to the DominoAdapterDsl singleton.
 */
package com.ss.android.ugc.aweme.message.redPoint

import android.util.SparseArray
import com.meituan.robust.ChangeQuickRedirect

class RedPointManager {

    internal val points: SparseArray<RedPoint> = SparseArray()

    /** All unread notices, over every type of the app's badge counts. */
    fun getNoticeUnReadCount(): Int = DominoAdapterDsl.getInstance().getNoticeUnReadCount()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Created eagerly with the companion, so every getInstance call returns this one object.
        private val INSTANCE = RedPointManager()

        @JvmStatic
        fun getInstance(): RedPointManager = INSTANCE

        private val redPointTypes = setOf<Int>(
            52,
            63,
            65,
            59
        )
    }
}
