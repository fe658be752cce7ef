/*
 * Exposes the minimum free disk space for recording as an A/B int, read through ABTestManager
 * under the key record_min_disk_amount_mb.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 可用磁盘空间大于N(M)才拍摄，否则去太空清理
 */
@ABKey("record_min_disk_amount_mb")
object RecordMinDiskAmountMB {

    /**
     * default value
     */
    @Group(isDefault = true)
    const val DEFAULT: Int = 20

    @JvmStatic
    fun getValue(): Int {
        // The literal 20 passed last repeats DEFAULT rather than referencing it, so a change to
        // DEFAULT must be copied here by hand.
        return ABTestManager.getInstance().getIntValue(RecordMinDiskAmountMB::class.java, true, "record_min_disk_amount_mb", 31744, 20)
    }
}
