/*
 * Reads the is_open_alog_filter_opt experiment value once, when the object is first used, and
 * treats any non-empty string as the filter being on.
 */
package com.ss.android.ugc.aweme.ab

import android.text.TextUtils
import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(key = "is_open_alog_filter_opt")
object ALogOptAB {

    @Group(isDefault = true)
    const val OFF = ""

    @Group
    const val ON = "{}"

    var filterStr: String? =
            ABTestManager.getInstance()
                    .get(ALogOptAB::class.java, true, "is_open_alog_filter_opt", 31744, "") as String

    /**
     * The default group value "" (OFF) gives false, and "{}" (ON) gives true.
     */
    var isOpen: Boolean = !TextUtils.isEmpty(filterStr)
}
