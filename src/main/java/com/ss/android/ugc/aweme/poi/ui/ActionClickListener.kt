/*
 * Click listener that reloads the room-booking fragment: it reports the click to ClickAgent, then
 * calls refreshData on the fragment it was built with.
 */
package com.ss.android.ugc.aweme.poi.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ActionClickListener internal constructor(private val fragment: PoiRoomBookFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // When a hot-fix patch handles this method id, the rest of the body is skipped.
        if (PatchProxy.proxy(
                arrayOf(v), this, changeQuickRedirect, false, 152565
            ).isSupported
        ) return
        ClickAgent.onClick(v)
        fragment.refreshData()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
