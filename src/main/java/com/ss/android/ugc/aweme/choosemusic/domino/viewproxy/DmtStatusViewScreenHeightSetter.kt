/*
 * Forwards an Int property tuple to a DmtStatusView through setUseScreenHeight, without checking
 * or changing the value.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object DmtStatusViewScreenHeightSetter :
    (DmtStatusView, com.bytedance.domino.data.PropertyTuple1<Int>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: DmtStatusView, value: com.bytedance.domino.data.PropertyTuple1<Int>) {
        // A supported PatchProxy result returns early, and setUseScreenHeight is not called for
        // this value.
        if (PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 62137).isSupported) {
            return
        }
        view.setUseScreenHeight(value.value)
    }

}
