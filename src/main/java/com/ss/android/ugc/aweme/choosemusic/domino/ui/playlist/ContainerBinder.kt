package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.widget.FrameLayout
import com.bytedance.domino.dsl.a
import com.bytedance.domino.viewprops.q

/**
 * Inflates the playlist layout into the container and hands it to LayoutBinder.
 */
internal class ContainerBinder(val container: DominoPlaylistContainer) : (q<FrameLayout, com.bytedance.domino.e.b>) -> Unit {
    override fun invoke(layout: q<FrameLayout, com.bytedance.domino.e.b>) {
        val thisXml = layout as com.bytedance.domino.dsl.b
        thisXml.a(2131690732, LayoutBinder(thisXml, this))
    }
}
