/*
 * Casts the FrameLayout property to LayoutDsl, which throws if it is not one, and adds an XML tile
 * whose contents LayoutBinder fills, reaching the fragment through this binder's container.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.widget.FrameLayout
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.xmlTile
import com.bytedance.domino.viewprops.ViewGroupProperty
import com.bytedance.domino.layout.FrameParams

internal class ContainerBinder(val container: DominoPlaylistContainer) : (ViewGroupProperty<FrameLayout, FrameParams>) -> Unit {
    override fun invoke(layout: ViewGroupProperty<FrameLayout, FrameParams>) {
        val thisXml = layout as LayoutDsl<*>
        thisXml.xmlTile(2131690732, LayoutBinder(thisXml, this))
    }
}
