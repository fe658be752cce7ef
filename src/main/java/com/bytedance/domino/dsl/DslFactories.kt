/*
 * Holds lambdas for LinearLayout-based pieces: a factory that builds a layout node from a string
 * key, a check for a plain vertical LinearLayout, and a creator that builds a LinearLayout and
 * forces it vertical.
 */
package com.bytedance.domino.dsl

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.domino.layout.LinearParams
import com.bytedance.domino.viewprops.LinearLayoutNode

object DslFactories {
    val layoutFactory: (String) -> LinearLayoutNode<LinearLayout, LinearParams> = { LinearLayoutNode.create(it) }
    // Matches only a plain LinearLayout (not a subclass) with vertical orientation
    private val verticalLinearMatcher: (View) -> Boolean = { it::class.java == LinearLayout::class.java && (it as LinearLayout).orientation == LinearLayout.VERTICAL }
    /**
     * When the flag is true it uses the one-argument constructor; otherwise it passes null
     * attributes and style 0.
     */
    private val linearLayoutCreator: (Context, Boolean) -> LinearLayout = { ctx, default ->
        if (default) {
            LinearLayout(ctx)
        } else {
            LinearLayout(ctx, null, 0)
        }.apply {
            orientation = LinearLayout.VERTICAL
        }
    }
}
