/*
 * Sets one text color from a numeric property value via a shared stateless instance.
 */
package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the text color from a color int.
 */
internal class TextViewSetTextColorInt private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetTextColorInt()
    }
    
    /**
     * A Long like 0xFFFF0000 keeps its low 32 ARGB bits.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setTextColor(((p2.value as Number).toInt()))
    }
}
