/*
 * Carries a user's uid and optional secUid as a value; equals, hashCode and toString each ask
 * PatchProxy.proxy first and use its result when it reports support, otherwise computing from the
 * two fields.
 */
package com.ss.android.ugc.aweme.friends.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class DislikeRecommendParams(@JvmField val uid: String, @JvmField val secUid: String?) {
  override fun equals(other: Any?): Boolean {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false,
                                       112140)
    return if (proxyResult.isSupported) {
      proxyResult.result as Boolean
    } else {
      // Matches on both fields, and two null secUid values count as equal.
      this === other || other is DislikeRecommendParams && this.uid == other.uid && this.secUid == other.secUid
    }
  }

  /**
   * The fallback is 31 * uid hash plus the secUid hash, adding 0 when secUid is null.
   */
  override fun hashCode(): Int {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112138)
    return if (proxyResult.isSupported) {
      proxyResult.result as Int
    } else 31 * this.uid.hashCode() + (this.secUid?.hashCode() ?: 0)
  }

  override fun toString(): String {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 112142)
    return if (proxyResult.isSupported) {
      proxyResult.result as String
    } else "DislikeRecommendParams(uid=$uid, secUid=$secUid)"
  }

  companion object {

    /**
     * Shared by all instances and passed into every proxy call below.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
