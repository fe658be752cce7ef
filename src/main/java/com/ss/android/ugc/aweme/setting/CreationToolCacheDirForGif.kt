/*
 * Reads the boolean setting "gif_use_tool_cache_dir" from SettingsManager, which falls back to
 * true when no value is present. When PatchProxy reports the call as handled, isEnabled returns
 * the proxy's Boolean instead.
 */
package com.ss.android.ugc.aweme.setting

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 工具统一缓存目录
 */
@SettingsKey
object CreationToolCacheDirForGif {
    @JvmStatic
    fun isEnabled(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, true, 165868)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return SettingsManager.getInstance().getBooleanValue(
            CreationToolCacheDirForGif::class.java,
            "gif_use_tool_cache_dir",
            true
        )
    }

    @Group(true)
    val ENABLE: Boolean = true
    @Group
    val DISABLE: Boolean
        get() = false

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
