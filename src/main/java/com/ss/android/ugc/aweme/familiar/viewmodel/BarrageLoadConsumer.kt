/*
 * Success callback for one barrage-list request. It hands the response, the aweme and the event
 * type to the view model's handleBarrages, then removes this request's key from the view model's
 * pendingRequests.
 */
package com.ss.android.ugc.aweme.familiar.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.familiar.model.BarrageListResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import io.reactivex.functions.Consumer

class BarrageLoadConsumer(
    private val viewModel: FamiliarBarrageViewModel,
    private val key: String,
    private val requestTime: Long?,
    private val index: Int,
    private val isRefresh: Boolean,
    private val aweme: Aweme,
    private val eventType: String
) : Consumer<BarrageListResponse> {

    override fun accept(response: BarrageListResponse) {
        // If the PatchProxy check reports isSupported, the call ends here, so neither the handling
        // nor the key removal runs.
        if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 96346).isSupported) {
            return
        }
        this.viewModel.handleBarrages(response, aweme, eventType)
        // The key is removed only after handleBarrages returns; if handleBarrages throws, the key
        // stays in pendingRequests.
        viewModel.pendingRequests.remove(key)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
