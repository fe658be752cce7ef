/*
 * Passes each Boolean emitted by a stream straight to a required SwitchCallback; paired with
 * SwitchErrorConsumer, the callback gets the emitted status on success and false on error.
 */
package com.ss.android.ugc.aweme.account.switchstatus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

@Suppress("FINAL_UPPER_BOUND")
class SwitchSuccessConsumer(private val callback: SwitchCallback): Consumer<Boolean> {
    override fun accept(onNextStatus: Boolean) {
        if (PatchProxy.proxy(arrayOf(onNextStatus), this, quickRedirect, false, 48407).isSupported) {
            return
        }
        callback.onResult(onNextStatus)
    }
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
