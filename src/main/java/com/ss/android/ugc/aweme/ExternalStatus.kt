/*
 * Answers feature switches for the take-in-same recording flow from a remote optimization level
 * and a music download property.
 */
package com.ss.android.ugc.aweme

import android.content.Context
import com.ss.android.ugc.aweme.property.OpenOptimizeMusicDownload
import com.ss.android.ugc.aweme.property.OpenTakenInSameOptimize
import com.ss.android.ugc.aweme.services.ITakeInSameOptimize
import com.ss.android.ugc.aweme.shortvideo.net.NetUtils

object ExternalStatus : ITakeInSameOptimize {
    @JvmStatic
    fun getInstance() = this

    /** The status the app runs with unless a patch supplies another (DefaultStatusSupplier). */
    @JvmField
    val DEFAULT: ExternalStatus = this

    /**
     * Read once on first use and cached for the life of the process, so later changes to the
     * property are not seen.
     */
    private val optimizeLevel by lazy {
        OpenTakenInSameOptimize.getValue()
    }
    /**
     * Level 2 enables it outright, level 1 enables it only when the network check on the context
     * passes, and 0 or any other value disables it.
     */
    override fun enableTakeInSameRecordOptimize(context: Context) = when (optimizeLevel) {
        2 -> true
        1 -> NetUtils.checkNetwork(context)
        0 -> false
        else -> false
    }
    /**
     * Levels 1 and 2 both enable the combined download; unlike the recording switch, level 1 needs
     * no network check.
     */
    override fun enableCombineMusicAndEffectDownload() = when (optimizeLevel) {
        2 -> true
        1 -> true
        0 -> false
        else -> false
    }

    /**
     * Read from the property on every call rather than cached.
     */
    override fun openOptimizeMusicDownload(): Boolean = OpenOptimizeMusicDownload.getValue()
}
