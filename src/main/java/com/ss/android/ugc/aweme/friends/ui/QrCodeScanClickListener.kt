/*
 * A stateless singleton listener for the QR-code scan entry. It reports the click, logs
 * "qr_code_scan_enter" with enter_from set to "find_friends_discovery", then asks FriendsService
 * to launch the QR-code permission activity.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.friends.service.FriendsService

object QrCodeScanClickListener: View.OnClickListener {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * The view is declared non-null here, unlike the other listeners, because its context is read
     * below.
     */
    override fun onClick(view: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 112970).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        EventLogger.onEvent("qr_code_scan_enter", EventMapBuilder.newBuilder().appendParam("enter_from", "find_friends_discovery").params)
        // The activity is started from the clicked view's context, not from a fragment.
        FriendsService.instance.launchQRCodePermissionActivity(view.context, false)
    }
}
