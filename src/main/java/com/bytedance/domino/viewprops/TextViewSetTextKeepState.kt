package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the text to be displayed and retains the cursor and scroll
 * position if the text was previously set
 */
internal class TextViewSetTextKeepState private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetTextKeepState()
    }
    
    /**
     * Null passes the nullable cast and reaches setTextKeepState.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        // Unlike a plain text set, this keeps the current cursor and scroll position.
        p1.setTextKeepState(p2.value as CharSequence?)
    }
}
