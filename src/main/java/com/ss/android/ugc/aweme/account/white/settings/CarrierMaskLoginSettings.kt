/*
 * Decides whether carrier silent login applies to an operator, using an int bit-mask read from the
 * "enable_carrier_prefetch_login" setting. A zero mask turns it off for every operator, the mask
 * equal to FLAG_ALL_ON (7) turns it on for every operator, and any other mask is checked against
 * one bit per known operator string.
 */
package com.ss.android.ugc.aweme.account.white.settings

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.account.utils.hasFlags

/**
 * 控制静默登录的接入范围
 */
@SettingsKey
internal object CarrierMaskLoginSettings {

//    定义的位flag
    private val FLAG_ALL_ON = setOf(
            0b0001,
            0b0010,
            0b0100
    ).sum()

    @Group
    val value = 0b0000

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isEnabled(operator: String?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(operator), this, changeQuickRedirect, false, 51340)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Any Throwable from reading, as well as a missing value through the default, ends up as
        // 0.
        val group = try {
            SettingsManager.getInstance().getIntValue(CarrierMaskLoginSettings::class.java, "enable_carrier_prefetch_login", 0)
        } catch (e: Throwable) {
            0
        }

//        未命中或读取失败时为0
        if (group == 0) return false

//        全开
        if (group == FLAG_ALL_ON) return true

//        检查是否匹配
        return when (operator) {
            "unicom" -> hasFlags(group, 0b0100)
            "mobile" -> hasFlags(group, 0b0010)
            "telecom" -> hasFlags(group, 0b0001)
            else -> false
        }
    }
}
