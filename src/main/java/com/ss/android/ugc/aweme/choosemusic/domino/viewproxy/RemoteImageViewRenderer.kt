/*
 * Renders a RemoteImageView already placed in a tile. It resolves a RemoteImageViewLoader through
 * the XmlTileProxy, keyed by the view's fully qualified class name and created by loaderFactory.
 * It then runs the stored render block on that loader.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class RemoteImageViewRenderer(
    private val xmlTileProxy: com.bytedance.domino.proxy.XmlTileProxy,
    private val render: RemoteImageViewLoader<RemoteImageView>.() -> Unit
) : Function2<RemoteImageView, com.bytedance.domino.tile.Tile<RemoteImageView>, Unit> {

    override fun invoke(view: RemoteImageView, tile: com.bytedance.domino.tile.Tile<RemoteImageView>) {
        // A supported PatchProxy result ends the call before any proxy is resolved or render runs.
        if (PatchProxy.proxy(arrayOf(view, tile), this, changeQuickRedirect, false, 62145).isSupported) {
            return
        }
        render(
            xmlTileProxy.resolveProxy(
                tile,
                "com.ss.android.ugc.aweme.base.ui.RemoteImageView",
                view,
                loaderFactory
            )
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
