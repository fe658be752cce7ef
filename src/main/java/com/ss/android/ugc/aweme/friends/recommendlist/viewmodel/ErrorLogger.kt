/*
 * Error consumer for Rx subscriptions that prints the throwable's stack trace and does nothing
 * else, so the error is handled instead of reaching RxJava's default handler.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(t: Throwable?) {
        if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 112531).isSupported) {
            return
        }
        t?.printStackTrace()
    }
}
