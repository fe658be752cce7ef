package com.ss.android.ugc.aweme.discover.ui

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The hot-spot page's guide to related spots, whose animation [set] pauses while it is hidden. */
class RelatedSpotGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val set = AnimatorSet()
}
