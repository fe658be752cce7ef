package com.ss.android.ugc.aweme.nonetopt

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object NetStateUpdater : Runnable {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 144824).isSupported) return
        // When connected, hide the tip and stop. When disconnected, show it only if
        // isLongDisconnected; otherwise leave it as is.
        if (NoNetworkManager.monitor.isConnected()) {
            // Any null link in this chain makes the call a no-op.
            NoNetViewRegistry.getView(NoNetViewRegistry.viewKey)?.get()?.setNoNetworkVisible(false)
            return
        }
        if (NoNetworkManager.isLongDisconnected()) {
            NoNetViewRegistry.getView(NoNetViewRegistry.viewKey)?.get()?.setNoNetworkVisible(true)
        }
    }
}
