/*
 * Supplies the active-status timing config and never returns null: a missing or failed lookup
 * yields DEFAULT.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.l
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 设置数据
 */
@SettingsKey
object UserActiveStatusConfigSettings {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * In argument order: activeDelay 600, reportDuration 180, pullDuration 300, groupDelay 600.
     */
    val DEFAULT = UserActiveStatusConfig(600, 180, 300, 600)


    @Group
    var config: UserActiveStatusConfig? = null
        private set

    val value: UserActiveStatusConfig
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116581)
            if (result.isSupported) {
                return result.result as UserActiveStatusConfig
            }
            // Any Throwable from the lookup or from the cast becomes null, and null falls back to
            // DEFAULT. The getter caches nothing, so each read repeats the call.
            val config = try {
                l.a().a(UserActiveStatusConfigSettings::class.java, "user_active_status_config", UserActiveStatusConfig::class.java) as UserActiveStatusConfig?
            } catch (throwable: Throwable) {
                null
            }
            return config ?: DEFAULT
        }
}
