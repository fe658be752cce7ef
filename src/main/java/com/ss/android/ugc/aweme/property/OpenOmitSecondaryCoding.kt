/*
 * Reads the Boolean experiment flag under key open_omit_secondary_coding, whose groups are the
 * FALSE and TRUE constants.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("open_omit_secondary_coding")
object OpenOmitSecondaryCoding {

    @Group(true)
    const val FALSE: Boolean = false

    @Group
    const val TRUE: Boolean = true

    @JvmStatic
    fun getValue(): Boolean {
        // The key string matches the @ABKey annotation; false is the fallback value.
        return ABTestManager.getInstance().getABValue(OpenOmitSecondaryCoding::class.java, true, "open_omit_secondary_coding", 31744, false)
    }
}
