/*
 * Supplies the network client for the statistic config. A read of client creates a new
 * AppLogNetworkClient unless a patch supplies the result.
 */
package com.ss.android.ugc.aweme.statistic

import com.bytedance.common.utility.NetworkClient
import com.bytedance.ies.ugc.statisticlogger.config.BaseStatisticConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class NetworkClientProvider : BaseStatisticConfig.ClientProvider {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override val client: NetworkClient get() {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 184789)
        if (result.isSupported) {
            // The patch result is cast, so a patch that returns another type makes this getter
            // throw.
            return result.result as NetworkClient
        }
        // Nothing is cached, so every access builds a fresh instance.
        return AppLogNetworkClient()
    }

}
