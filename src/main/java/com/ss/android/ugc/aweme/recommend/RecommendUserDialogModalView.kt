/*
 * Reads the recommend_user_dialog_modal_view experiment through ABTestManager to decide how the
 * recommend-user dialog is presented.
 */
package com.ss.android.ugc.aweme.recommend

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmStatic

@ABKey(value = "recommend_user_dialog_modal_view")
object RecommendUserDialogModalView {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  @JvmStatic
  fun isModalView(): Boolean {
    val proxy = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 162685)
    if (proxy.isSupported) return proxy.result as Boolean
    // The last argument, false, matches DIALOG, the group marked as default; true corresponds to
    // BOTTOM_SHEET.
    return ABTestManager.getInstance().getBooleanValue(
      RecommendUserDialogModalView::class.java, true, "recommend_user_dialog_modal_view", 31744, false
    )
  }

  /**
   * These constants label the two values the experiment can take. isModalView returns the raw
   * boolean and does not read them.
   */
  @Group
  private const val BOTTOM_SHEET = true

  @Group(isDefault = true)
  private const val DIALOG = false
}
