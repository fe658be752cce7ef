/*
 * Pushes a DmtStatusView.a builder from a domino property tuple into a DmtStatusView through
 * setBuilder.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object DmtStatusViewBuilderSetter : (DmtStatusView, com.bytedance.domino.data.PropertyTuple1<DmtStatusView.a>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: DmtStatusView, value: com.bytedance.domino.data.PropertyTuple1<DmtStatusView.a>) {
        // When PatchProxy reports the call as supported, its handling replaces the body and
        // setBuilder is never reached.
        if (PatchProxy.proxy(arrayOf(view, value), this, changeQuickRedirect, false, 62134).isSupported) {
            return
        }
        // The builder held in value.value is handed over exactly as stored in the wrapper.
        view.setBuilder(value.value)
    }
}
