/*
 * Turns the integer popup_alert_recommend_strategy_combined experiment into an on/off answer for
 * the recommend-user dialog's combined show strategy.
 */
package com.ss.android.ugc.aweme.recommend

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

@ABKey("popup_alert_recommend_strategy_combined")
object RecommendUserDialogShowStrategyCombined {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  /**
   * OFF is both the default group and the fallback value passed to getIntValue.
   */
  @Group(isDefault = true)
  private const val OFF = 0
  @Group
  private const val SHOW_WHEN_COLD_BOOT_OR_SWITCHING_FROM_FEED = 1

  @JvmStatic
  fun isEnabled(): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 162699)
    if (proxy.isSupported) return proxy.result as Boolean
    // Only the value 1 enables the strategy. 0, or any other integer the experiment returns (for
    // example 2), gives false.
    return ABTestManager.getInstance().getIntValue(
      RecommendUserDialogShowStrategyCombined::class.java, true, "popup_alert_recommend_strategy_combined",
      31744, OFF
    ) == SHOW_WHEN_COLD_BOOT_OR_SWITCHING_FROM_FEED
  }
}
