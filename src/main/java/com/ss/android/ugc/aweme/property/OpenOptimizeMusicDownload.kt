/*
 * Reads the Boolean experiment flag under key open_optimize_music_download via ABTestManager, with
 * groups FALSE and TRUE.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("open_optimize_music_download")
object OpenOptimizeMusicDownload {

    @Group(true)
    const val FALSE: Boolean = false

    @Group
    const val TRUE: Boolean = true

    @JvmStatic
    fun getValue(): Boolean {
        // The fallback false equals the FALSE constant, which carries @Group(true).
        return ABTestManager.getInstance().getABValue(OpenOptimizeMusicDownload::class.java, true, "open_optimize_music_download", 31744, false)
    }
}
