/*
 * Forwards each emitted Boolean unchanged to an optional SwitchCallback, so with
 * NullableSwitchErrorConsumer the callback sees either the status or false; a null callback
 * reports nothing.
 */
package com.ss.android.ugc.aweme.account.switchstatus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer

@Suppress("FINAL_UPPER_BOUND")
class NullableSwitchSuccessConsumer(private val callback: SwitchCallback?): Consumer<Boolean> {
    override fun accept(onNextStatus: Boolean) {
        if (PatchProxy.proxy(arrayOf(onNextStatus), this, quickRedirect, false, 48415).isSupported) {
            return
        }
        callback?.onResult(onNextStatus)
    }
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
