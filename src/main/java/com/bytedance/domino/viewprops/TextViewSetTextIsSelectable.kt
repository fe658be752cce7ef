package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets whether the content of the TextView can be selected.
 */
internal class TextViewSetTextIsSelectable private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetTextIsSelectable()
    }
    
    /**
     * A null or non-Boolean value throws, because the cast targets non-null Boolean.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        // This toggles selection without making the text editable.
        p1.setTextIsSelectable(p2.value as Boolean)
    }
}
