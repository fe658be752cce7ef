/*
 * Binds a linear layout node's translationX to the tween's current value each time the node is
 * bound.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.widget.LinearLayout
import com.bytedance.domino.layout.LinearParams
import com.bytedance.domino.viewprops.LinearLayoutNode
import com.bytedance.domino.viewprops.ViewAttributes
import com.bytedance.domino.a.StateHolder

class TranslationXBinder(private val tween: StateHolder<*>) :
        (LinearLayoutNode<LinearLayout, LinearParams>) -> Unit {

    override fun invoke(node: LinearLayoutNode<LinearLayout, LinearParams>) {
        // current must be numeric. An Int or a Float works through toFloat, and any other value
        // fails the cast.
        node.setProperty("setTranslationX", (tween.current as Number).toFloat(), ViewAttributes.translationX)
    }
}
