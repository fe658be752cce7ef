/*
 * Collects what gates user active status: a privacy flag, an experiment level and tuning
 * parameters. isReportEnabled and isFetchEnabled combine these with the login state each time they
 * are read, so they follow later field and login changes. copy produces a separate config holding
 * the same flag and level plus parameters.copy(). Each method asks the patch proxy first and
 * returns its result when it reports support.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active.status2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfig
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfigSettings
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder

class UserActiveStatusGlobalConfig {

    @JvmField
    var enabledByPrivacy: Boolean = false

    /**
     * With 0, reporting and fetching are both off; 2 or 3 turn both on; any other non-zero value
     * allows reporting only. For example, level 1 gives report true and fetch false.
     */
    @JvmField
    var enabledLevelByExp: Int = 0

    /**
     * Starts as the shared default from the settings class. copy hands the new config
     * parameters.copy() rather than this reference.
     */
    @JvmField
    var parameters: UserActiveStatusConfig = UserActiveStatusConfigSettings.DEFAULT

    val isReportEnabled: Boolean
        get() {
            val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 124418)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
            // Any non-zero experiment level enables reporting
            return enabledByPrivacy && CurrentUserHolder.isLogin() &&
                enabledLevelByExp != 0
        }

    val isFetchEnabled: Boolean
        get() {
            val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 124419)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Boolean
            }
            // Only experiment levels 2 and 3 enable fetching
            return enabledByPrivacy && CurrentUserHolder.isLogin() &&
                (enabledLevelByExp == 2 || enabledLevelByExp == 3)
        }

    fun copy(): UserActiveStatusGlobalConfig {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 124420)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as UserActiveStatusGlobalConfig
        }
        val userActiveStatusGlobalConfig = UserActiveStatusGlobalConfig()
        userActiveStatusGlobalConfig.enabledByPrivacy = enabledByPrivacy
        userActiveStatusGlobalConfig.enabledLevelByExp = enabledLevelByExp
        userActiveStatusGlobalConfig.parameters = parameters.copy()
        return userActiveStatusGlobalConfig
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 124421)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Reads both derived getters, so the text also reflects the login state at the moment of
        // the call.
        return "UserActiveStatusGlobalConfig{" +
            "enabledByPrivacy=" + enabledByPrivacy +
            ", enabledLevelByExp=" + enabledLevelByExp +
            ", reportEnabled=" + isReportEnabled +
            ", fetchEnabled=" + isFetchEnabled +
            ", parameters=" + parameters +
            '}'.toString()
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
