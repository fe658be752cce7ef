/*
 * Exposes the recording quality category index as an A/B int, read through ABTestManager.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 控制拍摄的清晰度配置
 */
@ABKey("video_quality_category_index")
object RecordQualityCategoryIndex {
    /**
     * 默认值
     */
    @Group(isDefault = true)
    const val DEFAULT: Int = 0

    @JvmStatic
    fun getValue(): Int {
        // The key video_quality_category_index differs from the object name but matches @ABKey.
        // The trailing 0 repeats DEFAULT and must stay in step with it.
        return ABTestManager.getInstance()
            .getIntValue(RecordQualityCategoryIndex::class.java, true, "video_quality_category_index", 31744, 0)
    }
}
