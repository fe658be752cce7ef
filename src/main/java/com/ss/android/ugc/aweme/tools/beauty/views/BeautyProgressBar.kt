/*
 * Seek bar that maps its raw progress onto a display range between minValue and maxValue and
 * writes that number into the inherited mProgressText every time getProgress runs. In
 * double-direction mode the midpoint of max maps to zero, so each half scales separately toward
 * minValue or maxValue. Every constructor sets the inherited paint to a fixed color with fake bold
 * text.
 */
package com.ss.android.ugc.aweme.tools.beauty.views

import android.content.Context
import android.util.AttributeSet
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.filter.widget.FilterBeautySeekBar

class BeautyProgressBar : FilterBeautySeekBar {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    var minValue: Int = 0
    var maxValue: Int = 0
    var doubleDirection = false

    constructor(context: Context?) : super(context) {
        setupPaint(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupPaint(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupPaint(context)
    }

    private fun setupPaint(context: Context?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect, false, 192774).isSupported) {
            return
        }
        context ?: return
        mPaint.color = context.resources.getColor(R.color.color_fe2c55)
        mPaint.isFakeBoldText = true
    }

    override fun getProgress(): Int {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 192772)
        if (result.isSupported) {
            return result.result as Int
        }
        val p = super.getProgress()
        if (doubleDirection) {
            // Example with max 100, minValue -50 and maxValue 50: p 75 gives 50/50*75-50 = 25, p
            // 25 gives 50/50*25-50 = -25, and p 50 gives 0.
            mProgressText = if (p >= max / 2f) {
                "${(maxValue / (max / 2f) * p - maxValue).toInt()}"
            } else {
                "${(-minValue / (max / 2f) * p + minValue).toInt()}"
            }
        } else {
            // Linear mapping: with max 100, minValue 0 and maxValue 200, p 30 shows 60.
            mProgressText = "${((maxValue - minValue) / max.toFloat() * p + minValue).toInt()}"
        }
        return p
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(progress), this, patchRedirect, false, 192770).isSupported) {
            return
        }
        val oldProgress = super.getProgress()
        super.setProgress(progress)
        // If the stored value did not change, for example because the same value was set again,
        // the bar is still redrawn here.
        if (oldProgress == super.getProgress()) {
            invalidate()
        }
    }
}
