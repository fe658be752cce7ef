/*
 * Edit text with the three standard view constructors and a setter that passes itself and a font
 * type name to the shared FontHelper instance to apply a font.
 */
package com.ss.android.ugc.cut_ui_impl.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.bytedance.ies.dmt.ui.widget.util.FontHelper

open class AVEditText : AppCompatEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setFontType(fontType: String?) {
        FontHelper.getInstance().applyFont(this, fontType)
    }
}
