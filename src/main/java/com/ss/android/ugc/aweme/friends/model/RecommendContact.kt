/*
 * A User subtype tagged with a nullable type code that defaults to 0; equals, hashCode and
 * toString defer to a supported PatchProxy result and otherwise look only at type.
 */
package com.ss.android.ugc.aweme.friends.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

data class RecommendContact(val type: Int? = 0) : User() {
  /**
   * The fallback equality ignores inherited User fields: two instances with type 1 are equal
   * whatever user data they hold, and a null type matches a null type.
   */
  override fun equals(other: Any?): Boolean {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false,
                                       112193)
    return if (proxyResult.isSupported) {
      proxyResult.result as Boolean
    } else this === other || other is RecommendContact && this.type == other.type
  }

  /**
   * A null type hashes to 0, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112192)
    return if (proxyResult.isSupported) {
      proxyResult.result as Int
    } else type?.hashCode() ?: 0
  }

  override fun toString(): String {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112194)
    return if (proxyResult.isSupported) {
      proxyResult.result as String
    } else "RecommendContact(type=$type)"
  }

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
