/*
 * A static helper for TeenagerModeAppealActivity that does nothing further when PatchProxy reports
 * the call as supported. Otherwise the activity's own call always runs first, and the pre-draw
 * dispatch follows only where the SDK allows it.
 */
package com.ss.android.ugc.aweme.compliance.protection.teenmode.ui

import android.app.Activity
import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object TeenagerModeAppealActivityHook {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  // Runs the activity's hooked call, then forces a pre-draw dispatch on the decor view.
  @JvmStatic
  fun refreshDecorView(activity: TeenagerModeAppealActivity) {
    val redirect: ChangeQuickRedirect? = changeQuickRedirect
    if (PatchProxy.proxy(arrayOf<Any>(activity), null, redirect, true, 79269).isSupported) {
      return
    }
    activity.performHookedCall()
    val hostActivity: Activity = activity

    // Below API 21 only performHookedCall runs and no pre-draw dispatch happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Any Throwable from the window or view tree is swallowed, so a failed dispatch never
      // reaches the caller.
      try {
        hostActivity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
      } catch (e: Throwable) {
      }
    }

  }
}
