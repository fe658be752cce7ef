package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets whether the TextView shows its text on a single line.
 */
internal class TextViewSetSingleLine private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetSingleLine()
    }
    
    /**
     * The cast targets non-null Boolean, so a null or non-Boolean value throws before
     * setSingleLine runs.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setSingleLine(p2.value as Boolean)
    }
}
