/*
 * Declares the boolean groups for use_download_in_music, with NOT_USE_DOWNLOADER (false) as the
 * default.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "use_download_in_music")
object UseDownloaderInMusic {
    @JvmField
    @Group(isDefault = true)
    val NOT_USE_DOWNLOADER = false

    @JvmField
    @Group
    val USE_DOWNLOADER = true
}
