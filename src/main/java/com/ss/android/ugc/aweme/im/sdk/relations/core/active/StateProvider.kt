/*
 * Function object that builds a fresh UserActiveStatusGlobalConfig on each invocation from current
 * values: the privacy flag read through IMSPUtils, ImReductionConfig's default level and the
 * UserActiveStatusConfigSettings parameters.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.abtest.ImReductionConfig
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfigSettings
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2.UserActiveStatusGlobalConfig
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils

object StateProvider : () -> UserActiveStatusGlobalConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): UserActiveStatusGlobalConfig {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 124344)
        if (result.isSupported) {
            return result.result as UserActiveStatusGlobalConfig
        }

        // Because these values are read at call time, a later invocation picks up changed
        // settings, while a config that was already returned is not updated.
        return UserActiveStatusGlobalConfig().apply {
            enabledByPrivacy = IMSPUtils.get().privacyEnabled
            enabledLevelByExp = ImReductionConfig.getDefaultValue()
            parameters = UserActiveStatusConfigSettings.value
        }
    }
}
