package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Setting the horizontal scaling factor for the text about `TextView`.
 */
internal class TextViewSetTextScaleX private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetTextScaleX()
    }
    
    /**
     * Any Number is accepted and converted by toFloat. For example, the Int 2 gives 2.0f, which
     * doubles the glyph width.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.textScaleX = ((p2.value as Number).toFloat())
    }
}
