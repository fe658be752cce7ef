/*
 * Exposes which recording output option is active as an A/B int, read through ABTestManager under
 * record_output_category, with options 1, 2 and 3 declared.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 视频拍摄码率，分辨率，帧率
 */
@ABKey("record_output_category")
object RecordOutputCategory {

    /**
     * default value
     */
    @Group(isDefault = true)
    const val OPTION_1: Int = 1

    /**
     * 码率放大
     */
    @Group
    const val OPTION_2: Int = 2

    /**
     * 码率放大+帧率放大
     */
    @Group
    const val OPTION_3: Int = 3

    @JvmStatic
    fun getValue(): Int {
        // The trailing 1 repeats OPTION_1, the default group. The result is not checked against
        // the declared options, so callers get whatever int ABTestManager returns.
        return ABTestManager.getInstance().getIntValue(RecordOutputCategory::class.java, true, "record_output_category", 31744, 1)
    }
}
