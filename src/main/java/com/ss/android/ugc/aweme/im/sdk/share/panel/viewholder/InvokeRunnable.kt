/*
 * Adapts a Kotlin function to Runnable so it can be handed to anything that expects a Runnable;
 * each run call invokes the function once.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/* Runs the given function as a Runnable. */
class InvokeRunnable internal constructor(private val callback: () -> Any) : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125062).isSupported) {
            return
        }
        // The function's return value is discarded.
        this.callback.invoke()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
