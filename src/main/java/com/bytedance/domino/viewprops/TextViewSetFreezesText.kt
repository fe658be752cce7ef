package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets whether the text is saved and restored with the view's state.
 */
internal class TextViewSetFreezesText private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetFreezesText()
    }
    
    /**
     * A null or non-Boolean value throws, because the cast targets non-null Boolean.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        // True saves the text with the view's state.
        p1.setFreezesText(p2.value as Boolean)
    }
}
