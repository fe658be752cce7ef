/*
 * Maps any Throwable from an RxJava stream to onResult(false) on a required SwitchCallback, so the
 * callback cannot tell an error from a status that really is false.
 */
package com.ss.android.ugc.aweme.account.switchstatus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

@Suppress("FINAL_UPPER_BOUND")
class SwitchErrorConsumer(private val callback: SwitchCallback): Consumer<Throwable> {
    override fun accept(onErrorStatus: Throwable) {
        if (PatchProxy.proxy(
                arrayOf(onErrorStatus), this, quickRedirect,
                false, 48408
            ).isSupported
        ) {
            return
        }
        callback.onResult(false)
    }
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
