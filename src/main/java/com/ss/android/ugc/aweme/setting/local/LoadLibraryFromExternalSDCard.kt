/*
 * Reads the boolean A/B value for load_so_from_sdcard and defines its OFF and ON groups.
 */
package com.ss.android.ugc.aweme.setting.local

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("load_so_from_sdcard")
object LoadLibraryFromExternalSDCard {
    @JvmStatic
    fun getValue(): Boolean {
        // The class, key and fixed arguments are passed to ABTestManager unchanged, and its
        // boolean result is returned as it is.
        return ABTestManager.getInstance().getBooleanValue(LoadLibraryFromExternalSDCard::class.java, true,
                                   "load_so_from_sdcard", 31744,
                                   false)
    }
    @Group(value = true)
    val OFF: Boolean = false
    @Group
    val ON: Boolean = true
}
