/*
 * Exposes the popup_recommend_pause_after_display experiment as a boolean read through
 * ABTestManager, and gives a patch the first chance to answer.
 */
package com.ss.android.ugc.aweme.recommend

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

// whether to pause when showing the popup
@ABKey(value = "popup_recommend_pause_after_display")
object RecommendUserDialogPauseWhenShowing {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  @JvmStatic
  fun enabled(): Boolean {
    val proxy = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 162691)
    // When a patch handles the call, its result is cast to Boolean and returned instead of the
    // experiment value.
    if (proxy.isSupported) return proxy.result as Boolean
    // The fallback false matches DISABLED, which is the group marked as default.
    return ABTestManager.getInstance().getBooleanValue(
      RecommendUserDialogPauseWhenShowing::class.java, true, "popup_recommend_pause_after_display", 31744, false
    )
  }

  @Group
  private const val ENABLED = true

  @Group(isDefault = true)
  private const val DISABLED = false
}
