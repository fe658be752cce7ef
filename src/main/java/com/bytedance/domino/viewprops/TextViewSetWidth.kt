/*
 * Sets a TextView's width in pixels from a numeric property value through one shared stateless
 * instance.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the width of the TextView in pixels.
 */
internal class TextViewSetWidth private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetWidth()
    }
    
    /**
     * A Float of 120.5 truncates to 120 px.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.width = ((p2.value as Number).toInt())
    }
}
