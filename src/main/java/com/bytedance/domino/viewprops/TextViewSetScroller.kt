/*
 * Installs a Scroller taken from a property value on a TextView through one shared stateless
 * instance.
 */
package com.bytedance.domino.viewprops

import android.widget.Scroller
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets the scroller used by the text view.
 */
internal class TextViewSetScroller private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetScroller()
    }
    
    /**
     * Null passes the cast; other types throw.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setScroller(p2.value as Scroller?)
    }
}
