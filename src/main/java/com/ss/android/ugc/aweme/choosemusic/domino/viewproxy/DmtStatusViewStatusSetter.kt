/*
 * Sets a DmtStatusView's status from an Int property tuple; the Int goes to setStatus unchanged,
 * with no range check here.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object DmtStatusViewStatusSetter : (DmtStatusView, com.bytedance.domino.data.PropertyTuple1<Int>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: DmtStatusView, value: com.bytedance.domino.data.PropertyTuple1<Int>) {
        // Returns early on a supported PatchProxy result, leaving the current status in place.
        if (PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 62136).isSupported) {
            return
        }
        view.setStatus(value.value)
    }

}
