/*
 * Applies a Boolean property tuple to a DmtStatusView as its force-dark-theme flag, passing the
 * value on as-is.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object DmtStatusViewForceDarkSetter : (DmtStatusView, com.bytedance.domino.data.PropertyTuple1<Boolean>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: DmtStatusView, value: com.bytedance.domino.data.PropertyTuple1<Boolean>) {
        // A supported PatchProxy result returns before the view is touched, so the flag keeps its
        // previous value.
        if (PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 62135).isSupported) {
            return
        }
        view.setForceDarkTheme(value.value)
    }

}
