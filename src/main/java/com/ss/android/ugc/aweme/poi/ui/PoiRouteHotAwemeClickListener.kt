/*
 * Click handler that records the click with ClickAgent and then asks the owning PoiRouteFragment
 * to show its nearby hot aweme dialog, passing along the clicked view.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PoiRouteHotAwemeClickListener(private val fragment: PoiRouteFragment) : View.OnClickListener {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View?) {
        // When PatchProxy reports the call as supported, the handler returns at once, so neither
        // the click record nor the dialog happens.
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, quickRedirect, false, 152660).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        fragment.showNearbyHotAwemeDialog(v)
    }
}
