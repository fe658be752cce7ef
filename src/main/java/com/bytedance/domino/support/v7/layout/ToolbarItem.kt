/*
 * Layout spec for AppCompat Toolbar children that adds a gravity value, writes it into
 * Toolbar.LayoutParams and keeps it in step on reset and copy.
 */
package com.bytedance.domino.support.v7.layout

import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bytedance.domino.layout.LayoutSpec

class ToolbarItem(key:String) : LayoutSpec(key) {
    var gravity = 0
    override fun createLayoutParams(params: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        val toolbarParams: Toolbar.LayoutParams = if (params != null) {
            // Smart casts choose the matching Toolbar.LayoutParams constructor, so margins are
            // kept when the source has them; gravity is overwritten afterwards.
            when (params) {
                is Toolbar.LayoutParams -> Toolbar.LayoutParams(params)
                is ViewGroup.MarginLayoutParams -> Toolbar.LayoutParams(params)
                else -> Toolbar.LayoutParams(params)
            }
        } else {
            // With nothing to convert, the size comes from the spec's own width and height.
            Toolbar.LayoutParams(width, height)
        }
        toolbarParams.gravity = gravity
        return toolbarParams
    }

    override fun reset() {
        gravity = 0
        super.reset()
    }

    override fun createCopy(): LayoutSpec {
        val param = ToolbarItem(key)
        copyTo(param)
        param.gravity = gravity
        return param
    }

}
