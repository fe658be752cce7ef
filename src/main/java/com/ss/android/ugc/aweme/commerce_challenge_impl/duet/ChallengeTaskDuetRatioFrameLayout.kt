package com.ss.android.ugc.aweme.commerce_challenge_impl.duet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ChallengeTaskDuetRatioFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var ratio: Float = 0.5625f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, patchRedirect, false, 71202).isSupported) {
            return
        }
        var spec = widthMeasureSpec
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // Only a ratio of exactly 0 keeps the incoming width; any other value scales the height
        // by the stored ratio, e.g. 0.5625 with height 1600 gives width 900.
        if (ratio != 0f) {
            // width is the stored ratio of the height
            spec = View.MeasureSpec.makeMeasureSpec(
                (height * ratio).toInt(),
                View.MeasureSpec.EXACTLY
            )
        }
        // The height spec is passed through unchanged, so an unspecified height of 0 yields width
        // 0.
        super.onMeasure(spec, heightMeasureSpec)
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
