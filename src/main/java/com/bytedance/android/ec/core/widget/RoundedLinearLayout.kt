/*
 * Clips a LinearLayout's children to a rounded outline set up once in init.
 */
package com.bytedance.android.ec.core.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

/** A row whose content is cut to rounded corners. */
class RoundedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    init {
        // 4dp in pixels, e.g. 12px at density 3.
        val radius = 4 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's current size each time the outline is asked for.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this the outline shapes only the shadow.
        clipToOutline = true
    }
}
