package com.ss.android.ugc.aweme.nonetopt

import com.ss.android.ugc.aweme.nonetopt.views.NoNetworkCallback
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The views that can show the no-network tip, by key (one per feed item), held weakly; [viewKey]
 * names the one on screen, which the network checks update.
 */
object NoNetViewRegistry {
    @JvmStatic
    @Volatile
    var viewKey: String? = null

    private val views = ConcurrentHashMap<String, WeakReference<NoNetworkCallback>>()

    @JvmStatic
    fun getView(key: String?): WeakReference<NoNetworkCallback>? = key?.let { views[it] }

    /** Registers [view] under [key] and makes it the one on screen. */
    @JvmStatic
    fun showView(key: String, view: NoNetworkCallback) {
        views[key] = WeakReference(view)
        viewKey = key
    }
}
