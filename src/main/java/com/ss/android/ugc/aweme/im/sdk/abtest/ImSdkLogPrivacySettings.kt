/*
 * Exposes the "enable_im_sdk_log" setting as a boolean that is off by default.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import kotlin.jvm.JvmStatic

@SettingsKey
object ImSdkLogPrivacySettings {

    /**
     * DEFAULT (false) is the fallback for each read of isLogEnabled, so logging stays off unless
     * the settings platform returns true, and the value is fetched again on every access.
     */
    @Group
    val DEFAULT = false

    /**
     * 从设置平台获取 im_sdk 日志开关
     */
    @JvmStatic
    val isLogEnabled: Boolean
        get() = SettingsManager.getInstance().getBooleanValue(ImSdkLogPrivacySettings::class.java, "enable_im_sdk_log", DEFAULT)
}
