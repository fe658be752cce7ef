package com.bytedance.domino.viewprops

import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Automatically turn any relevant text into links (i.e. URLs, MapAddresses, e-mail addresses
 * or phone numbers).
 */
internal class TextViewSetAutoLinkMask private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetAutoLinkMask()
    }
    
    /**
     * The mask is a bit set of link kinds. Any Number is accepted and narrowed by toInt, so
     * fractional values are truncated.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.setAutoLinkMask(((p2.value as Number).toInt()))
    }
}
