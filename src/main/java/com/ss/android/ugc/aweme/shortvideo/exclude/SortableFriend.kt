/*
 * Copies a user's display and follow fields into an object that orders friends by sortLetters.
 * Entries whose finalName is null go after named ones.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.profile.model.User

class SortableFriend(user: User?) : User(), Comparable<SortableFriend?> {
  var sortLetters: String? = null

  init {
    avatarThumb = user?.avatarThumb
    uid = user?.uid
    secUid = user?.secUid
    remarkName = user?.remarkName
    nickname = user?.nickname
    // A null user leaves the copied strings null and these counters at 0.
    followStatus = user?.followStatus ?: 0
    followerStatus = user?.followerStatus ?: 0
    uniqueId = user?.uniqueId
    unReadVideoCount = user?.unReadVideoCount ?: 0
    unReadLastTime = user?.unReadLastTime ?: 0
  }

  var finalName: String? = null

  var finalNamePinyin: String? = null

  override fun compareTo(other: SortableFriend?): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 176553)
    if (result.isSupported) {
      return result.result as Int
    } else {
      // finalName decides whether sortLetters is used, so sortLetters must be set whenever
      // finalName is, or the !! throws.
      if (this.finalName != null && other?.finalName != null) {
        return this.sortLetters!!.compareTo(other.sortLetters!!)
      } else {
        // Example: when this is named and other is not, the result is -1, so this comes first.
        return if (this.finalName == null) 1 else -1
      }
    }
  }

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
