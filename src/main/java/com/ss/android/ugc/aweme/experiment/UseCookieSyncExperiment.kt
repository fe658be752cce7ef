/*
 * Declares the boolean groups for is_use_cookie_sync, with YES (true) as the default.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey(value = "is_use_cookie_sync")
object UseCookieSyncExperiment {
    @JvmField
    @Group
    val NO = false

    @JvmField
    @Group(isDefault = true)
    val YES = true
}
