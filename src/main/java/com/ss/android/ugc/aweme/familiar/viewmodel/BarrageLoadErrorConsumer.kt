/*
 * Error callback for the same kind of request as the success consumer. It logs the throwable,
 * sends a null response down the same handleBarrages path, and then removes the request key from
 * pendingRequests.
 */
package com.ss.android.ugc.aweme.familiar.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import io.reactivex.functions.Consumer

class BarrageLoadErrorConsumer(
    private val viewModel: FamiliarBarrageViewModel,
    private val key: String,
    private val requestTime: Long?,
    private val index: Int,
    private val isRefresh: Boolean,
    private val aweme: Aweme,
    private val eventType: String
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 96347).isSupported) {
            return
        }
        ExceptionReporter.logException(e)
        // A failure reaches the view model as a null response, so handleBarrages must accept null
        // as well as a real BarrageListResponse.
        viewModel.handleBarrages(null, aweme, eventType)
        viewModel.pendingRequests.remove(key)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
