package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfigSettings
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.FetchListener
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.common.FetchType
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.ActiveFetchItem
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.UserActiveStatusRepo

/**
 * Pulls the active status of a page's contacts again every pull interval (s, the settings'
 * "im_heartbeat") while started, as scene [fetchType]; each result goes to [fetchListener]
 * (through HeartbeatFetchCallback).
 */
class HeartbeatManager(
    private val fetchType: FetchType,
    private val repo: UserActiveStatusRepo,
    @JvmField val fetchListener: FetchListener
) {
    private val handler = Handler(Looper.getMainLooper())
    private var items: Set<ActiveFetchItem> = emptySet()
    private val tick = Runnable {
        fetchHeartbeatInternal()
        schedule()
    }

    fun logTag(): String = "HeartbeatManager[${fetchType.value}]"

    /** Pulls [items] every interval from now on, in place of any earlier ones. */
    fun start(items: Set<ActiveFetchItem>) {
        stop()
        this.items = items
        schedule()
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    private fun schedule() {
        handler.postDelayed(tick, UserActiveStatusConfigSettings.value.pullDuration * 1000L)
    }

    private fun fetchHeartbeatInternal() {
        if (items.isEmpty() || !repo.internalConfig.isFetchEnabled) {
            return
        }
        repo.fetchActiveStatus(fetchType, items, HeartbeatFetchCallback(this))
    }
}
