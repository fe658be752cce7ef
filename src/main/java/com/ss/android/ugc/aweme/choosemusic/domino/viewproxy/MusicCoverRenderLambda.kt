/*
 * Renders a music cover tile. On each call it passes the tile, the SmartImageView class name, the
 * view and MusicCoverViewBindings.proxyFactory to resolveProxy on the held XmlTileProxy. It then
 * runs the caller's render block with the returned loader as receiver.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.tile.Tile as d
import com.bytedance.domino.proxy.XmlTileProxy as h
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MusicCoverRenderLambda(
    private val musicCoverView: h,
    private val render: SmartImageViewLoader<SmartImageView>.() -> Unit
) : (SmartImageView, d<SmartImageView>) -> Unit {
    override fun invoke(view: SmartImageView, tile: d<SmartImageView>) {
        if (PatchProxy.proxy(arrayOf(view, tile), this, changeQuickRedirect, false, 62164).isSupported) return
        render(
            musicCoverView.resolveProxy(
                tile, "com.bytedance.lighten.loader.SmartImageView", view, MusicCoverViewBindings.proxyFactory
            )
        )
    }

    companion object {
        /**
         * The redirect lives in the companion, so one redirect covers every instance of this
         * lambda.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
