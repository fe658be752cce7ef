/*
 * Passes the result of an internal heartbeat fetch on to the heartbeat manager's own
 * fetchListener, after logging success or failure under the manager's log tag. On failure it also
 * reports the throwable before forwarding it, so the manager's listener hears the outcome only
 * after logging.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.FetchListener
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.ConversationStatus

class HeartbeatFetchCallback(private val heartbeatManager: HeartbeatManager) : FetchListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFetched(subscribers: Map<String, Long>, groups: Map<String, ConversationStatus>) {
        // When a Robust hot patch has replaced this method, PatchProxy reports it as supported and
        // the body is skipped; the same guard opens every method below.
        if (PatchProxy.proxy(arrayOf(subscribers, groups), this, changeQuickRedirect, false, 124293).isSupported) {
            return
        }
        ExceptionReporter.log("${heartbeatManager.logTag()} fetchHeartbeatInternal success")
        heartbeatManager.fetchListener.onFetched(subscribers, groups)
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 124292).isSupported) {
            return
        }
        ExceptionReporter.log("${heartbeatManager.logTag()} fetchHeartbeatInternal failed: ${throwable?.message}")
        throwable?.let { ExceptionReporter.reportException(it) }
        heartbeatManager.fetchListener.onError(throwable)
    }
}
