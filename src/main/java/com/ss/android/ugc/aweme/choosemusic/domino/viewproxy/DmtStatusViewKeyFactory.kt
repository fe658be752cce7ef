/*
 * Turns a string key into a StatusViewProxy for DmtStatusView; the DSL extension and the renderer
 * both pass it to proxy resolution.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object DmtStatusViewKeyFactory : (String) -> StatusViewProxy<DmtStatusView> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(key: String): StatusViewProxy<DmtStatusView> {
        val result = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 62138)
        // Without a supported PatchProxy result, each call builds a new proxy from the key, and
        // nothing is cached here.
        return if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            result.result as StatusViewProxy<DmtStatusView>
        } else {
            StatusViewProxy<DmtStatusView>(key)
        }
    }

}
