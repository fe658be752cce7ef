/*
 * Sets a TextView's height in pixels from a numeric property value through one shared stateless
 * instance.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the height of the TextView in pixels.
 */
internal class TextViewSetHeight private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetHeight()
    }
    
    /**
     * Fractional values truncate: 48.9 becomes 48 px.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.height = ((p2.value as Number).toInt())
    }
}
