/*
 * Reads the integer A/B group for the sms_self_solve_type key and turns it into two switches, one
 * for a dialog and one for an H5 FAQ entry. Both switch getters read value again on every call, so
 * a change in the stored group shows up on the next read. A loaded Robust patch can answer any of
 * the three getters in place of their normal logic.
 */
package com.ss.android.ugc.aweme.experiments

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("sms_self_solve_type")
object SelfServiceSmsCodeExperiment {

    @Group(isDefault = true)
    const val ALL_DISABLED = 0

    @Group
    const val ENABLE_DIALOG = 1

    @Group
    const val ENABLE_H5_ENTRY = 2

    @Group
    const val ENABLE_ALL = 3

    // Set by the Robust hot-fix runtime when a patch is loaded.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Any exception from the A/B manager falls back to ALL_DISABLED, so both switches then read
     * false instead of failing.
     */
    private val value: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 94599)
            if (result.isSupported) return result.result as Int
            return try {
                ABTestManager.getInstance().getIntValue(SelfServiceSmsCodeExperiment::class.java, true, "sms_self_solve_type", 31744, 0)
            } catch (e: Throwable) {
                ALL_DISABLED
            }
        }

    val isDialogEnabled: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 94600)
            if (result.isSupported) return result.result as Boolean
            // Groups are matched as whole values, not bits: group 1 or 3 gives true, while 0, 2 or
            // any unlisted number such as 5 gives false.
            return when (value) {
                ENABLE_ALL -> true
                ENABLE_DIALOG -> true
                else -> false
            }
        }

    val isFaqEntryEnabled: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 94601)
            if (result.isSupported) return result.result as Boolean
            // Group 2 or 3 gives true; for example, group 1 turns the dialog on but leaves this
            // entry off.
            return when (value) {
                ENABLE_ALL -> true
                ENABLE_H5_ENTRY -> true
                else -> false
            }
        }
}
