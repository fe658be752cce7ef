package com.ss.android.ugc.aweme.discover.hotspot.utils

import android.view.ViewGroup

/** Helpers for views shown scaled. */
object AnimationHelper {
    /** Scales each child of [group] by [factor], so that it keeps its size inside a group scaled by 1 / factor. */
    @JvmStatic
    fun adjustForScale(group: ViewGroup, factor: Float) {
        for (i in 0 until group.childCount) {
            group.getChildAt(i).run {
                scaleX = factor
                scaleY = factor
            }
        }
    }
}
