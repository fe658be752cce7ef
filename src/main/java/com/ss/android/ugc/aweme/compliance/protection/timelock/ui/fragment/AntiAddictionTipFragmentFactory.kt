/*
 * Factory that returns a new AntiAddictionTipFragment on every call, unless a patch supplies its
 * own Fragment, which is returned in its place.
 */
package com.ss.android.ugc.aweme.compliance.protection.timelock.ui.fragment

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object AntiAddictionTipFragmentFactory {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  public fun createFragment(): Fragment {
    val redirect: ChangeQuickRedirect? = changeQuickRedirect
    val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 79508)
    if (result.isSupported) {
      // The cast throws ClassCastException if the patched result is not a Fragment.
      return result.result as Fragment
    }
    return AntiAddictionTipFragment()
  }
}
