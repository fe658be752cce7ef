/*
 * Updates a NoNetworkFeedBottomView for the current network state when run. It skips ads that are
 * not defined ads or that are special ads. Otherwise it sets one of two tip texts, stores the
 * state on the view, attaches NetworkClickListener, logs a network_notification_show event, and
 * expands the tip the first time only.
 */
package com.ss.android.ugc.aweme.nonetopt.views

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.commercialize.utils.AdUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.nonetopt.NoNetworkManager

class UpdateNoNetworkTask(private val view: NoNetworkFeedBottomView,private val noNetwork: Boolean) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 144854).isSupported) return
        if (AdUtils.isAd(view.aweme) && (!AdUtils.isDefinedAd(view.aweme) || AdUtils.isSpecialAd(view.aweme))) {
            return
        }
        if (noNetwork) {
            val textView = view.tipView
            textView?.setText(R.string.b6x)
        } else {
            val textView = view.tipView
            textView?.setText(R.string.b6y)
        }
        view.noNetworkShown = noNetwork

        view.anchorView?.setOnClickListener(NetworkClickListener)
        // The show event is logged for both states, not only when the network is gone.
        EventLogger.logEvent("network_notification_show", EventBuilder.create()
                .addParam("enter_from", NoNetworkManager.monitor.enterFrom())
                .addParam("no_network_type", NoNetworkManager.monitor.networkType())
                .params)

        // A non-null siblingStatus shows that the tip was already expanded, so later runs only
        // refresh the text and logging and do not animate again.
        if (view.anchorView != null && view.siblingStatus == null) {
            view.siblingStatus = NoNetworkViewHelper.expandNoNetworkView(view.anchorView!!)
            view.siblingsHidden = true
        }
    }
}
