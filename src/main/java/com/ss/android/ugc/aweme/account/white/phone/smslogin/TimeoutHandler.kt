/*
 * Runs either a timeout callback or a result callback through the handler's message queue, then
 * calls destroy, which clears both callbacks. startTimeout arms a delayed MSG_TIMEOUT, and
 * postResult drops any pending timeout before queuing MSG_RESULT. handleMessage runs the matching
 * callback and then destroys the handler. Every public method returns early once isDestroyed is
 * true.
 */
package com.ss.android.ugc.aweme.account.white.phone.smslogin

import android.os.Message
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.base.SafeHandler

/**
 * 处理超时或者正常返回结果两个callback
 */
internal class TimeoutHandler<T>(lifecycleOwner: LifecycleOwner,
        private var timeoutCallback: (() -> Unit)? = null,
        private var resultCallback: ((T?) -> Unit)?)
    : SafeHandler(lifecycleOwner) {

    /**
     * Set only when a result message is handled; later postResult calls are then ignored.
     */
    private var completed: Boolean = false

    companion object {
        private const val MSG_TIMEOUT = 1
        private const val MSG_RESULT = 2

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun cancelTimeout() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51277).isSupported) {
            return
        }
        if (isDestroyed) return
        // Removes every pending message, including a result already queued by postResult.
        removeCallbacksAndMessages(null)
    }

    fun startTimeout(timeout: Long) {
        if (PatchProxy.proxy(arrayOf<Any?>(timeout), this, changeQuickRedirect, false, 51276).isSupported) {
            return
        }
        if (isDestroyed) return
        // A non-positive timeout returns before removeMessages, so any timeout armed earlier stays
        // in place.
        if (timeout <= 0) return

        // Re-arming replaces the earlier timeout: startTimeout(5000) followed one second later by
        // startTimeout(3000) fires 3000 ms after the second call.
        removeMessages(MSG_TIMEOUT)
        sendEmptyMessageDelayed(MSG_TIMEOUT, timeout)
    }

    fun postResult(result: T) {
        if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 51275).isSupported) {
            return
        }
        if (isDestroyed) return
        if (completed) return

        // Removing the timeout first stops it from firing after the result has been queued.
        removeMessages(MSG_TIMEOUT)
        obtainMessage(MSG_RESULT, result).sendToTarget()
    }

    override fun destroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51278).isSupported) {
            return
        }
        super.destroy()

        // With both callbacks null, any message handled after destroy invokes nothing.
        resultCallback = null
        timeoutCallback = null
    }

    override fun handleMessage(message: Message?) {
        if (PatchProxy.proxy(arrayOf<Any?>(message), this, changeQuickRedirect, false, 51274).isSupported) {
            return
        }
        when (message?.what) {
            MSG_TIMEOUT -> {
                timeoutCallback?.invoke()
                destroy()
            }
            MSG_RESULT -> {
                @Suppress("UNCHECKED_CAST")
                val result: T? = message?.obj as? T
                completed = true
                resultCallback?.invoke(result)
                destroy()
            }
        }
    }
}
