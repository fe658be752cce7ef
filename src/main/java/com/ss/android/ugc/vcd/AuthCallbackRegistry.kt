/*
 * Keeps one-shot listeners for an authorization outcome: addCallback skips a callback already
 * registered, and each notify call invokes every registered callback with a matching ActionResult,
 * then removes it.
 */
package com.ss.android.ugc.vcd

import java.util.concurrent.CopyOnWriteArrayList

object AuthCallbackRegistry {
    private fun getCallbacks() = callbacks.value

    private fun removeCallback(callback: (ActionResult) -> Unit) {
        getCallbacks().remove(callback)
    }

    fun addCallback(callback: (ActionResult) -> Unit) {
        getCallbacks().addIfAbsent(callback)
    }

    fun notifySuccess() {
        getCallbacks().forEach {
            it.invoke(ActionResult(true, isAborted = false))
            removeCallback(it)
        }
    }

    fun notifyFailure(code: Int, message: String) {
        getCallbacks().forEach {
            it.invoke(ActionResult(false, isAborted = false, code = code, message = message))
            removeCallback(it)
        }
    }

    fun notifyAborted() {
        getCallbacks().forEach {
            it.invoke(ActionResult(false, isAborted = true))
            removeCallback(it)
        }
    }

    /**
     * Copy-on-write: each notify walks a snapshot, so removing mid-loop is allowed and callbacks
     * added meanwhile wait for the next notify.
     */
    private val callbacks = lazy { CopyOnWriteArrayList<(ActionResult) -> Unit>() }
}
