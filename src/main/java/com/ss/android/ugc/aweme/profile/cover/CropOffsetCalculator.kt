/*
 * Converts an on-screen vertical crop offset into the original video's pixel scale. The original
 * size comes from the crop state and the displayed size from the fragment.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropState

class CropOffsetCalculator internal constructor(
    private val fragment: ProfileCoverCropFragment,
    private val offset: Int,
    private val height: Int,
    private val width: Int) : (ProfileCoverCropState) -> Int {

    override operator fun invoke(state: ProfileCoverCropState): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 155578)
        return if (result.isSupported) result.result as Int else {
            // Adds half the gap between height and the scaled width. For example, offset 10,
            // height 500, width 400 and scale 1 give 10 + (500 - 400) / 2 = 60.
            val realOffset = offset + ((height - width * fragment.scale) / 2F).toInt()
            val selectedVideoSize = fragment.computeVideoSize()
            val originalVideoSize = state.originalVideoSize
            // Both second components are divisors below, so if either is not positive, realOffset
            // is returned unscaled.
            if (originalVideoSize.second > 0 && selectedVideoSize.second > 0) {
                // When first exceeds second, the centering margin of the displayed video is
                // removed before rescaling. Otherwise only the ratio of second components applies.
                if (originalVideoSize.first > originalVideoSize.second) {
                    ((realOffset - (selectedVideoSize.second / 2F - originalVideoSize.second * (selectedVideoSize.first * 1f / originalVideoSize.first) / 2F)) * (originalVideoSize.second * 1f / selectedVideoSize.second)).toInt()
                } else {
                    (realOffset * (originalVideoSize.second * 1f / selectedVideoSize.second)).toInt()
                }
            } else {
                realOffset
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
