package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

/**
 * Logs stream errors to the console so a failed recommend-list request does not crash the
 * subscriber; a null error is ignored.
 */
object ErrorLogger : Consumer<Throwable> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(e: Throwable?) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 112537).isSupported) {
            return
        }
        if (e != null) {
            e.printStackTrace()
        }
    }
}
