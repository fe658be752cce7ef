package com.bytedance.domino.viewprops

import android.text.TextUtils
import android.widget.TextView
import com.bytedance.domino.data.PropertyTuple1

/**
 * Sets where text that is too long for the view gets ellipsized.
 */
internal class TextViewSetEllipsize private constructor() :
        (TextView, PropertyTuple1<*>) -> Unit {

    companion object {
        val instance = TextViewSetEllipsize()
    }
    
    /**
     * Null passes the nullable cast and turns ellipsizing off. A value that is not TruncateAt
     * throws ClassCastException.
     */
    override fun invoke(p1: TextView, p2: PropertyTuple1<*>) {
        p1.ellipsize = p2.value as TextUtils.TruncateAt?
    }
}
