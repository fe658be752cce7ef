/*
 * Serializable preview settings that hold a mode number and a sendRaw flag, with one shared
 * instance built from the defaults.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.model

import java.io.Serializable

class MediaPreviewConfig(
    // 1 is the choose mode
    val mode: Int = 1,
    val sendRaw: Boolean = false
) : Serializable {

    companion object {
        @JvmStatic
        val DEFAULT = MediaPreviewConfig()
    }

    /**
     * DEFAULT keeps mode 1, so its isChooseMode() returns true.
     */
    fun isChooseMode(): Boolean {
        return mode == 1
    }
}
