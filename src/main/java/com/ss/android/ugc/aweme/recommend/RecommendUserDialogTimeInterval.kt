/*
 * Returns the popup_alert_recommend_time_interval experiment's integer from getDays. The groups
 * are 3, 7 and 14, with 3 as the default.
 */
package com.ss.android.ugc.aweme.recommend

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

@ABKey("popup_alert_recommend_time_interval")
object RecommendUserDialogTimeInterval {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  @JvmStatic
  fun getDays(): Int {
    val proxy = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 162722)
    // A patch's result is cast to Int and returned directly.
    if (proxy.isSupported) return proxy.result as Int
    // The raw integer is returned, so a value outside the three groups, such as 5, passes through
    // unchanged. THREE is used as the fallback.
    return ABTestManager.getInstance().getIntValue(
      RecommendUserDialogTimeInterval::class.java,
      true,
      "popup_alert_recommend_time_interval",
      31744,
      THREE
    )
  }

  @Group(isDefault = true)
  private const val THREE = 3

  @Group
  private const val SEVEN = 7

  @Group
  private const val FOURTEEN = 14
}
