/*
 * A base statistics config that holds the Application it is given. Subclasses must supply the
 * master on/off switch and a ClientProvider that hands out the NetworkClient.
 */
package com.bytedance.ies.ugc.statisticlogger.config

import android.app.Application

import com.bytedance.common.utility.NetworkClient

abstract class BaseStatisticConfig(@JvmField val application: Application) {
    /**
     * 总开关
     */
    abstract fun isEnabled(): Boolean

    abstract val clientProvider: ClientProvider

    /**
     * 提供 [NetworkClient]
     */
    interface ClientProvider {
        val client: NetworkClient
    }

    companion object {
        /** Patch hook of the configs' getters. */
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

}
