/*
 * Scales totalDuration by the ratio nominalFrames / maxFrames and never returns less than
 * clipDuration.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FrameDurationCalculator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun computeDuration(totalDuration: Long, nominalFrames: Float, maxFrames: Float, clipDuration: Long): Long {
        val redirectResult = PatchProxy.proxy(arrayOf<Any>(totalDuration, java.lang.Float.valueOf(nominalFrames), java.lang.Float.valueOf(maxFrames), clipDuration), null, changeQuickRedirect, true, 174099)
        return if (redirectResult.isSupported) {
            redirectResult.result as Long
        } else {
            // Long times Float is computed as Float. For example, 10000 × 15 / 30 = 5000, and with
            // clipDuration 6000 the result is 6000. A maxFrames of 0 gives infinity, which toLong
            // clamps to Long.MAX_VALUE.
            maxOf((totalDuration * nominalFrames / maxFrames).toLong(), clipDuration)
        }
    }
}
