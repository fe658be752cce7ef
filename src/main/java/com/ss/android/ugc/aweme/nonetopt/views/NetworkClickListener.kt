/*
 * Shared click handler for the no-network tip: it reports the click to ClickAgent, logs a
 * network_notification_click event tagged with the monitor's entry source and network type, and
 * then opens the network settings.
 */
package com.ss.android.ugc.aweme.nonetopt.views

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.nonetopt.NoNetworkManager

object NetworkClickListener: View.OnClickListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onClick(v: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 144853).isSupported) return
        ClickAgent.onClick(v)
        EventLogger.logEvent("network_notification_click", EventBuilder.create()
                .addParam("enter_from", NoNetworkManager.monitor.enterFrom())
                .addParam("no_network_type", NoNetworkManager.monitor.networkType())
                .params)
        // The event is logged before settings open, so both parameters describe the state at the
        // moment of the click.
        NoNetworkManager.monitor.openNetworkSettings()
    }
}
