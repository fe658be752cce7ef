/*
 * Adapts an RxJava error signal to SwitchCallback by reporting false for any Throwable, whatever
 * its type. When the callback is null, accept does nothing after the PatchProxy check.
 */
package com.ss.android.ugc.aweme.account.switchstatus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

@Suppress("FINAL_UPPER_BOUND")
class NullableSwitchErrorConsumer(private val callback: SwitchCallback?): Consumer<Throwable> {
    override fun accept(onErrorStatus: Throwable) {
        if (PatchProxy.proxy(
                arrayOf(onErrorStatus), this, quickRedirect,
                false, 48416
            ).isSupported
        ) {
            return
        }
        callback?.onResult(false)
    }
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
