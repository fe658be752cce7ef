/*
 * Reads the Int experiment value under key video_bitrate_category_index, which differs from the
 * object name, falling back to DEFAULT.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("video_bitrate_category_index")
object RecordBitrateCategoryIndex {

    @JvmStatic
    fun getValue(): Int {
        // DEFAULT is 0 and is the only group this object declares.
        return ABTestManager.getInstance().getABValue(RecordBitrateCategoryIndex::class.java, true, "video_bitrate_category_index", 31744, DEFAULT)
    }

    @Group(true)
    const val DEFAULT = 0
}
