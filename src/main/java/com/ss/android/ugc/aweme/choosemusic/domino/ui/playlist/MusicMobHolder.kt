/*
 * Wraps the music class params in a domino context element registered under its companion Key, so
 * the params can be stored in a domino context and looked up there. Equality, hash code and string
 * form depend on the bean alone. Each of these methods first asks the patch proxy and returns the
 * proxied result when the redirect supports the call.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import com.bytedance.domino.context.DominoContext
import com.bytedance.domino.context.DominoElement
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.choosemusic.MusicClassParams

data class MusicMobHolder (
  val bean: MusicClassParams
) : DominoElement(Key) {
  /**
   * The companion object is itself the context key, so code looks up this element by
   * MusicMobHolder.
   */
  companion object Key : DominoContext.Key<MusicMobHolder> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun equals(other: Any?): Boolean {
    val redirect = changeQuickRedirect
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, redirect, false, 61949)
    if (result.isSupported) {
      return result.result as Boolean
    }
    // Identity short-circuits; otherwise two holders are equal exactly when their beans are equal
    // under the bean's own equals.
    if (this === other) return true
    if (other !is MusicMobHolder) return false
    if (bean != other.bean) return false

    return true
  }

  override fun hashCode(): Int {
    val redirect = changeQuickRedirect
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 61948)
    if (result.isSupported) {
      return result.result as Int
    }
    return bean?.hashCode() ?: 0
  }

  override fun toString(): String {
    val redirect = changeQuickRedirect
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 61951)
    if (result.isSupported) {
      return result.result as String
    }
    // The string form matches the data class pattern, for example "MusicMobHolder(bean=...)" with
    // the bean's own toString inside.
    return "MusicMobHolder(bean=$bean)"
  }
}
