/*
 * Reads the RecommendUserDialogTestMode experiment flag through ABTestManager; its key is the same
 * as the object's name.
 */
package com.ss.android.ugc.aweme.recommend

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

@ABKey("RecommendUserDialogTestMode")
object RecommendUserDialogTestMode {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  @JvmStatic
  fun isTestMode(): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 162721)
    // When a patch in changeQuickRedirect handles the call, its result is returned in place of the
    // experiment lookup.
    if (proxy.isSupported) return proxy.result as Boolean
    // The fallback false corresponds to DISABLED, the default group.
    return ABTestManager.getInstance().getBooleanValue(
      RecommendUserDialogTestMode::class.java,
      true,
      "RecommendUserDialogTestMode",
      31744,
      false
    )
  }

  @Group
  private const val ENABLED = true

  @Group(isDefault = true)
  private const val DISABLED = false
}
