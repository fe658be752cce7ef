/*
 * Builds a Domino title-bar tile that shows the given title, uses color mode 0 and runs onBack
 * when the back button is tapped. Each step first asks PatchProxy whether a patch handles it,
 * using the shared changeQuickRedirect field or TextTitleBarProxy.redirectPatch. The default code
 * runs only when no patch reports support, so a patch can replace the whole builder, the tile's
 * setup block, one property setter or the back action.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.status

import android.view.View
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.tile.Tile
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.TextTitleBarProxy
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.TitleBar as titleBarProxy
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.titleText
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.colorMode
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.clickListener

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

@DominoViewDslMarker
fun XmlTileProxy.titleBar(id: Int, title: String, onBack: () -> Unit): Tile<TextTitleBar> {
    val result: PatchProxyResult =
        PatchProxy.proxy(arrayOf<Any?>(this, 2131171309, title, onBack), null, changeQuickRedirect, true, 61947)
    // When a patch reports support, its result is returned as the tile and nothing below runs.
    if (result.isSupported) {
        return result.result as Tile<TextTitleBar>
    }

    // The title bar is always created with this view id; the id argument is not used.
    val tile = titleBarProxy(2131171309) {
        val lambdaChangeQuickRedirect = changeQuickRedirect
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    this
                ), null, lambdaChangeQuickRedirect, false, 61946
            ).isSupported
        ) {
            return@titleBarProxy
        }
        // Each setter is applied through setProperty with its proxy key, and only if no
        // TextTitleBarProxy patch claims that setter.
        if (!PatchProxy.proxy(arrayOf<Any?>(title), this, TextTitleBarProxy.redirectPatch, false, 62194).isSupported) {
            setProperty("setTitle", title, titleText)
        }
        if (!PatchProxy.proxy(arrayOf<Any?>(0), this, TextTitleBarProxy.redirectPatch, false, 62193).isSupported) {
            setProperty("setColorMode", 0, colorMode)
        }
        // Only back taps reach onBack; the end click does nothing.
        val listener = object : OnTitleBarClickListener {

            override fun onBackClick(view: View?) {
                val clickListenerChangeQuickRedirect = changeQuickRedirect
                if (PatchProxy.proxy(
                        arrayOf<Any?>(
                            view
                        ),
                        this,
                        clickListenerChangeQuickRedirect,
                        false,
                        61945
                    ).isSupported
                ) {
                    return
                }
                onBack()
            }

            override fun onEndClick(view: View?) {
            }
        }
        if (!PatchProxy.proxy(arrayOf<Any?>(listener), this, TextTitleBarProxy.redirectPatch, false, 62195).isSupported) {
            setProperty(
                "setOnTitleBarClickListener",
                listener,
                clickListener
            )
        }
    }

    // Properties that a patch claimed were left unset by the block above.
    return tile
}
