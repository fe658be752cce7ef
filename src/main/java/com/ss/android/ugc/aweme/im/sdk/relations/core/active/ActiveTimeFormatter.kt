/*
 * Turns a user's last-active timestamp into an online flag and an optional localized label.
 * getActiveLabel subtracts a configured delay from the elapsed time, then picks a minutes, hours,
 * today or yesterday string, or no string at all. Strings come from getLocalizedString, and day
 * boundaries come from two getters that build a fresh Calendar on each read. Every member first
 * asks the Robust PatchProxy and, when it reports the call as supported, returns that result
 * instead of running its own body.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfig
import java.util.Calendar

/**
 * 在线状态文字描述帮助类
 *
 * <b>note:该类允许多线程并发调用</b>
 */
object ActiveTimeFormatter {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Uses the formatting overload only when arg is non-null, so labels without a placeholder are
     * loaded as they are.
     */
    private fun getLocalizedString(resId: Int, arg: Any? = null): String {
        val result = PatchProxy.proxy(arrayOf(resId, arg), this, patchRedirect, false, 124341)
        if (result.isSupported) {
            return result.result as String
        }
        return if (arg != null) {
            AppContextManager.getApplicationContext().resources.getString(resId, arg)
        } else {
            AppContextManager.getApplicationContext().resources.getString(resId)
        }
    }

    /**
     * 计算label
     * @param activeTime 用户在线时间戳(ms)
     */
    fun getActiveLabel(activeTime: Long, config: UserActiveStatusConfig): Pair<Boolean, String?> {
        val result = PatchProxy.proxy(arrayOf(activeTime, config), this, patchRedirect, false, 124342)
        if (result.isSupported) {
            return result.result as Pair<Boolean, String?>
        }
        // activeDelay is in seconds and pushes the threshold later; e.g. active 90 s ago with a 30
        // s delay gives a delta of 60,000 ms, which reads as 1 minute.
        val delta = System.currentTimeMillis() - (config.activeDelay * 1000L + activeTime)
        // A zero or negative delta, meaning the user is still within the delay window, is the only
        // case that reports online (true).
        if (delta <= 0) {
            return Pair(true, getLocalizedString(R.string.RTCom_Onlinetxt_Active))
        }
        if (delta < 60 * 60 * 1000) {
            val minute = delta / (60 * 1000) // 取整
            // Floors to whole minutes; anything under one minute is shown as 1, so the label never
            // says 0.
            return Pair(false, getLocalizedString(
                    R.string.RTCom_Notification_ActiveStatus_Min,
                    (if (minute > 0) minute else 1L)))
        }
        if (delta < 60 * 60 * 1000 * 7) { // 小于7小时该显示小时而不是"今天"等
            // Floors to whole hours, e.g. a delta of 2.5 h gives 2.
            val hour = delta / (60 * 60 * 1000) // 取整
            return Pair(false, getLocalizedString(
                    R.string.RTCom_Notification_ActiveStatus_H,
                    (if (hour > 0) hour else 1L)))
        }
        // These day checks compare the raw activeTime, without activeDelay, against local
        // midnights.
        if (activeTime > todayStartZeroTime) {
            return Pair(false, getLocalizedString(R.string.RTCom_Notification_ActiveStatus_Today))
        }
        if (activeTime > yesterDayStartTMs) {
            return Pair(false, getLocalizedString(R.string.RTCom_Notification_ActiveStatus_Yesday))
        }
        return Pair(false, null)
    }

    private val todayStartZeroTime: Long
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 124339)
            if (result.isSupported) {
                return result.result as Long
            }
            val zero = Calendar.getInstance()
            zero[Calendar.HOUR_OF_DAY] = 0
            zero[Calendar.MINUTE] = 0
            zero[Calendar.SECOND] = 0
            zero[Calendar.MILLISECOND] = 0
            return zero.timeInMillis
        }

    private val yesterDayStartTMs: Long
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 124343)
            if (result.isSupported) {
                return result.result as Long
            }
            val zero = Calendar.getInstance()
            // Stepping back one day before zeroing the time lets Calendar roll over month and year
            // boundaries.
            zero.add(Calendar.DAY_OF_MONTH, -1)
            zero[Calendar.HOUR_OF_DAY] = 0
            zero[Calendar.MINUTE] = 0
            zero[Calendar.SECOND] = 0
            zero[Calendar.MILLISECOND] = 0
            return zero.timeInMillis
        }

}
