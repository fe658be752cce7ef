/*
 * Sets text colors from a ColorStateList property value through one shared stateless instance.
 */
package com.bytedance.domino.viewprops

import android.content.res.ColorStateList
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the text color from a ColorStateList.
 */
internal class TextViewSetTextColorList private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetTextColorList()
    }
    
    /**
     * Casting to ColorStateList? selects this setTextColor overload rather than the color-int one.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setTextColor(p2.value as ColorStateList?)
    }
}
