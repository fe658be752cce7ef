package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets whether all text is selected when the TextView gains focus.
 */
internal class TextViewSetSelectAllOnFocus private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetSelectAllOnFocus()
    }
    
    /**
     * A null or non-Boolean value throws here, because the cast targets the non-null Boolean type.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        // True makes the whole text selected each time the view gains focus.
        p1.setSelectAllOnFocus(p2.value as Boolean)
    }
}
