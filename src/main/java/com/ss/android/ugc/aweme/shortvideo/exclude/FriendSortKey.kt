package com.ss.android.ugc.aweme.shortvideo.exclude

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Order: friends with unread videos first, newest unReadLastTime first. Then the rest by
 * sortLetters, with no finalName last.
 */
internal class FriendSortKey(val friend: SortableFriend) : Comparable<FriendSortKey> {

  override fun compareTo(other: FriendSortKey): Int {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(other), this, changeQuickRedirect, false, 176554)
    if (result.isSupported) {
      return result.result as Int
    } else {
      if (friend.unReadVideoCount != 0 && other.friend.unReadVideoCount == 0) {
        return -1
      }
      if (friend.unReadVideoCount == 0 && other.friend.unReadVideoCount != 0) {
        return 1
      }
      if (friend.unReadVideoCount != 0 && other.friend.unReadVideoCount != 0) {
        // Equal times return 1 instead of 0, so two such keys each compare greater than the other.
        return if (friend.unReadLastTime > other.friend.unReadLastTime) {
          -1
        } else {
          1
        }
      }
      if (friend.finalName != null && other.friend.finalName != null) {
        // A null sortLetters on this side puts this friend last. A null on the other side compares
        // as the empty string, which sorts first.
        return (friend.sortLetters
            ?: return 1).compareTo(other.friend.sortLetters ?: "")
      }
      if (friend.finalName == null) {
        return 1
      }

      return -1
    }
  }

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
