/*
 * Supplies a single shared predicate that accepts a path only when it contains a non-whitespace
 * character, for use wherever a (String) -> Boolean is expected.
 */
package com.ss.android.ugc.aweme.pathcheck

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object PathNotBlankPredicate : (String) -> Boolean {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun invoke(path: String): Boolean {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(path), this, changeQuickRedirect, false, 188421)
    // When a patch reports isSupported, its Boolean result replaces the blank check.
    if (result.isSupported) return result.result as Boolean
    // For example, "   " gives false and "a/b" gives true.
    return !(path).isBlank()
  }
}
