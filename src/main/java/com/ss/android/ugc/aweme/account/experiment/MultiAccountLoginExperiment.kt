/*
 * Declares the two experiment groups for the enable_multi_account_login key, with ON as default.
 */
package com.ss.android.ugc.aweme.account.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

@ABKey("enable_multi_account_login")
object MultiAccountLoginExperiment {
    @Group
    const val OFF = false

    @Group(isDefault = true)
    const val ON = true
}
