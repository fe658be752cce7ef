package com.ss.android.ugc.aweme.nonetopt

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.provider.Settings
import com.bytedance.ies.ugc.appcontext.AppContextManager

/**
 * Watches the network for the feed's no-network tip: whether the app is online, and whether it
 * has been offline long enough ([LONG_DISCONNECT_MS]) for the tip to show.
 */
object NoNetworkManager {
    const val LONG_DISCONNECT_MS = 3000L

    @JvmStatic
    val monitor = Monitor()

    /** Offline, and offline since at least [LONG_DISCONNECT_MS] ago. */
    @JvmStatic
    fun isLongDisconnected(): Boolean {
        if (monitor.isConnected()) return false
        return SystemClock.elapsedRealtime() - monitor.disconnectedSince >= LONG_DISCONNECT_MS
    }

    class Monitor {
        /** When the network was first seen gone (elapsed realtime); reset once it is back. */
        @Volatile
        var disconnectedSince = 0L
            private set

        /** The page the tip shows on, for its events. */
        @Volatile
        var enterFrom = "homepage_hot"

        private val context: Context get() = AppContextManager.getApplicationContext()

        fun isConnected(): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            @Suppress("DEPRECATION")
            val connected = manager?.activeNetworkInfo?.isConnected == true
            if (connected) {
                disconnectedSince = 0L
            } else if (disconnectedSince == 0L) {
                disconnectedSince = SystemClock.elapsedRealtime()
            }
            return connected
        }

        fun enterFrom(): String = enterFrom

        /** "no_network" while offline, else "weak_network" (online but the feed can't load). */
        fun networkType(): String = if (isConnected()) "weak_network" else "no_network"

        /** Opens the system's network settings. */
        fun openNetworkSettings() {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
