/*
 * Image button that darkens its drawable while pressed and sends window detachment through
 * PressDarkImageButtonDispatch, which calls back into the superclass before running an
 * after-detach hook.
 */
package com.ss.android.ugc.cut_ui_base

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

class PressDarkImageButton : AppCompatImageButton {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Super is not called here, because the dispatcher calls superOnDetachedFromWindow, so the
     * base detach still runs exactly once.
     */
    protected override fun onDetachedFromWindow() {
        PressDarkImageButtonDispatch.dispatchDetach(this)
    }

    fun superOnDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Multiplying by gray darkens each color channel of the current drawable while pressed,
        // and releasing clears the filter again.
        if (isPressed) {
            drawable.setColorFilter(
                PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
            )
        } else {
            drawable.clearColorFilter()
        }
    }
}
