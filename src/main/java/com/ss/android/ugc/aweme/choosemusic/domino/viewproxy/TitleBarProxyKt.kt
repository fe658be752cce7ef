/*
 * Exposes the title-bar binder objects as typed function values for the Domino view DSL and adds a
 * TitleBar builder on XmlTileProxy. Each binder takes a TextTitleBar and a one-value
 * PropertyTuple1 and pushes that value into the bar. The builder gets or creates the tile for an
 * id, then runs the caller's render block on the proxy that resolveProxy returns.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.content.Context
import android.view.View
import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.tile.Tile
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener

/**
 * Binders are singleton Function2 objects, so each is assigned as a function value with no wrapper
 * lambda.
 */
public val startText: (TextTitleBar, PropertyTuple1<CharSequence?>) -> Unit =
        StartTextBinder

public val startTextRes: (TextTitleBar, PropertyTuple1<Int>) -> Unit =
        StartTextResBinder

public val startTextColor: (TextTitleBar, PropertyTuple1<Int>) -> Unit =
        StartTextColorBinder

public val startTextSize: (TextTitleBar, PropertyTuple1<Float>) -> Unit =
        StartTextSizeBinder

public val endText: (TextTitleBar, PropertyTuple1<CharSequence?>) -> Unit = EndTextBinder

public val endTextRes: (TextTitleBar, PropertyTuple1<Int>) -> Unit = EndTextResBinder

public val endTextColor: (TextTitleBar, PropertyTuple1<Int>) -> Unit =
        EndTextColorBinder

public val endTextSize: (TextTitleBar, PropertyTuple1<Float>) -> Unit =
        EndTextSizeBinder

/**
 * This binder and colorMode reach the bar through the TitleBarProxy in the view's tag, so that tag
 * must be set before either runs.
 */
public val clickListener: (TextTitleBar, PropertyTuple1<OnTitleBarClickListener?>) -> Unit =
        ClickListenerBinder

public val dividerVisible: (TextTitleBar, PropertyTuple1<Boolean>) -> Unit =
        TitleBarBackIconSetter

public val dividerLineBackground: (TextTitleBar, PropertyTuple1<Int>) -> Unit =
        DividerLineBackgroundBinder

public val lineBackground: (TextTitleBar, PropertyTuple1<Int>) -> Unit =
        LineBackgroundBinder

public val titleText: (TextTitleBar, PropertyTuple1<CharSequence?>) -> Unit =
        TitleBarCharSequenceTitleSetter

public val backgroundColor: (TextTitleBar, PropertyTuple1<Int>) -> Unit = TitleBarIntTitleSetter

public val colorMode: (TextTitleBar, PropertyTuple1<Int>) -> Unit = ColorModeBinder

public val titleBarSelector: (String) -> TextTitleBarProxy<TextTitleBar> = KeyedViewProxyFactory

private val isTitleBarView: (View) -> Boolean = TextTitleBarMatcher

private val titleBarFactory: (Context, Boolean) -> TextTitleBar = TitleBarFactory

@DominoViewDslMarker
public fun XmlTileProxy.TitleBar(
        tileId: Int,
        render: TextTitleBarProxy<TextTitleBar>.() -> Unit
): Tile<TextTitleBar> = this.getOrCreateTile(tileId, TitleBarProxy()) {
    // resolveProxy receives the lambda argument, the TextTitleBar class name, the lambda receiver
    // and titleBarSelector, and render is applied to what it returns.
    render(this@TitleBar.resolveProxy(it, "com.bytedance.ies.dmt.ui.titlebar.TextTitleBar",
            this, titleBarSelector))
}
