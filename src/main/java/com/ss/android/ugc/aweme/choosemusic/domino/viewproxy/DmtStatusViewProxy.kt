/*
 * Collects the function values that describe DmtStatusView to the domino DSL: property setters, an
 * exact-class type check, a constructor and a proxy factory. It also defines the XmlTileProxy
 * extension that places a status view. That extension looks up or creates the tile at the given
 * index. It then runs the caller's render block on the StatusViewProxy resolved for that tile by
 * class name and dmtStatusViewKeyFactory.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.content.Context
import android.view.View
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Only the top-level DmtStatusView extension reads this redirect; each setter object holds its
 * own.
 */
@JvmField
var dmtStatusViewRedirect: ChangeQuickRedirect? = null

@JvmField
val builderSetter: (DmtStatusView, com.bytedance.domino.data.PropertyTuple1<DmtStatusView.a>) -> Unit = DmtStatusViewBuilderSetter

@JvmField
val statusSetter: (DmtStatusView, com.bytedance.domino.data.PropertyTuple1<Int>) -> Unit = DmtStatusViewStatusSetter

@JvmField
val forceDarkSetter: (DmtStatusView, com.bytedance.domino.data.PropertyTuple1<Boolean>) -> Unit = DmtStatusViewForceDarkSetter

@JvmField
val screenHeightSetter: (DmtStatusView, com.bytedance.domino.data.PropertyTuple1<Int>) -> Unit = DmtStatusViewScreenHeightSetter

@JvmField
val isDmtStatusView: (View) -> Boolean = DmtStatusViewTypeCheck

/**
 * Only the context is used to build the view; the Boolean argument is ignored.
 */
@JvmField
val createDmtStatusView: (Context, Boolean) -> DmtStatusView = { context, _ -> DmtStatusView(context) }

@JvmField
val dmtStatusViewKeyFactory: (String) -> StatusViewProxy<DmtStatusView> = DmtStatusViewKeyFactory

@DominoViewDslMarker
fun com.bytedance.domino.proxy.XmlTileProxy.DmtStatusView(
    index: Int,
    render: StatusViewProxy<DmtStatusView>.() -> Unit
): com.bytedance.domino.tile.Tile<DmtStatusView> {
    // The receiver is null and the static flag is true because a top-level function has no
    // instance; a supported result is cast and returned as the tile.
    val result = PatchProxy.proxy(arrayOf(this, index, render), null, dmtStatusViewRedirect, true, 62141)
    if (result.isSupported) {
        @Suppress("UNCHECKED_CAST")
        return result.result as com.bytedance.domino.tile.Tile<DmtStatusView>
    }
    return getOrCreateTile<DmtStatusView>(index) { tile: com.bytedance.domino.tile.Tile<DmtStatusView> ->
        render(
            resolveProxy(
                tile,
                "com.bytedance.ies.dmt.ui.widget.DmtStatusView",
                this,
                dmtStatusViewKeyFactory
            )
        )
    }
}
