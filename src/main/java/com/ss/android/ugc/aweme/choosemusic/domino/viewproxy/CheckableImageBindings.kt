/*
 * Connects CheckableImageView to Domino tiles. Rendering resolves a proxy for the tile through
 * proxyFactory and hands it to a render callback, while the listener binding wires state changes
 * onto the view.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.content.Context
import android.view.View
import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.tile.Tile
import com.ss.android.ugc.aweme.music.ui.CheckableImageView

/**
 * CheckableImageBindings
 *  - stateChangeBinding : 状态监听Binding
 *  - createCheckableImage : 创建CheckableImage
 */
object CheckableImageBindings {

    /**
     * Implements the (view, tile) function type, so it can be passed wherever such a callback is
     * expected.
     */
    class RenderBinding(private val xmlTileProxy: XmlTileProxy, private val render: (Any?) -> Unit) :
            (CheckableImageView, Tile<CheckableImageView>) -> Unit {
        override fun invoke(view: CheckableImageView, tile: Tile<CheckableImageView>) {
            // Passes the view, the tile, the fully qualified view class name and proxyFactory to
            // resolveProxy, and forwards whatever it returns to render.
            render(
                    xmlTileProxy.resolveProxy(
                            tile,
                            "com.ss.android.ugc.aweme.music.ui.CheckableImageView",
                            view,
                            proxyFactory
                    )
            )
        }
    }

    /**
     * Builds a new RemoteCheckableImageProxy for each key through obtain.
     */
    val proxyFactory: (String) -> RemoteCheckableImageProxy<CheckableImageView> = { key ->
        RemoteCheckableImageProxy.obtain(key)
    }

    /**
     * Destructures the one-element tuple and installs its listener on the receiving view.
     */
    val stateChangeBinding: CheckableImageView.(PropertyTuple1<CheckableImageView.OnStateChangeListener>) -> Unit =
            { (listener) ->
                setOnStateChangeListener(listener)
            }

    /**
     * Matches only views whose runtime class is exactly CheckableImageView, so subclasses do not
     * match.
     */
    private val checkableMatcher = { view: View ->
        view::class.java == CheckableImageView::class.java
    }

    /**
     * Ignores the Boolean argument and creates a new view on each call.
     */
    private val createCheckableImage = { context: Context, _: Boolean ->
        CheckableImageView(context)
    }
}
