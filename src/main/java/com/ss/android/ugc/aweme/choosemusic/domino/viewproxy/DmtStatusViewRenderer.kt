/*
 * Renders an existing DmtStatusView for a tile. It resolves the StatusViewProxy through the layout
 * DSL's viewProxy, keyed by the widget's fully qualified class name and created by
 * dmtStatusViewKeyFactory. It then applies the stored render block to that proxy.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.domino.dsl.viewProxy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DmtStatusViewRenderer(
    private val layoutDsl: com.bytedance.domino.dsl.LayoutDsl<*>,
    private val render: StatusViewProxy<DmtStatusView>.() -> Unit
) : Function2<DmtStatusView, com.bytedance.domino.tile.Tile<DmtStatusView>, Unit> {

    override fun invoke(view: DmtStatusView, tile: com.bytedance.domino.tile.Tile<DmtStatusView>) {
        // A supported PatchProxy result skips rendering entirely, so neither viewProxy nor render
        // runs.
        if (PatchProxy.proxy(arrayOf(view, tile), this, changeQuickRedirect, false, 62130).isSupported) {
            return
        }
        render(
            layoutDsl.viewProxy(
                tile,
                "com.bytedance.ies.dmt.ui.widget.DmtStatusView",
                view,
                dmtStatusViewKeyFactory
            )
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
