/*
 * Formats user names for display and classifies follow relationships from a User's followStatus
 * and followerStatus. formatUserNames builds on getDisplayName, which prefers a non-empty remark
 * name over the nickname and returns null for a null user. Proxied methods return a PatchProxy
 * result when it is supported; the three one-line checks skip PatchProxy.
 */
package com.ss.android.ugc.aweme.shortvideo.util

import android.text.TextUtils

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User

object UserDisplayUtils {

  @JvmStatic
  fun formatUserNames(size: Int, users: List<User>?): String {
    val patch = PatchProxy.proxy(arrayOf(size, users), null, changeQuickRedirect, true, 182787)
    return if (patch.isSupported) {
      patch.result as String
    } else {
      // A non-positive size yields an empty string. When size is positive, users must be null or
      // non-empty because element 0 is read.
      if (size <= 0) {
        ""
      } else if (size > 1) {
        // For size 3, this fills the resource with the first user's name and the number 3, not one
        // name per user.
        val result = AppContextManager.getApplicationContext().getString(R.string.str_tip_on_single_material_model_multiple, getDisplayName(users?.get(0)), size)
        result ?: ""
      } else {
        getDisplayName(users?.get(0)) ?: ""
      }
    }
  }

  @JvmStatic
  fun getDisplayName(user: User?): String? {
    val patch = PatchProxy.proxy(arrayOf(user), null, changeQuickRedirect, true, 182789)
    return if (patch.isSupported) {
      patch.result as String?
    } else {
      if (!TextUtils.isEmpty(user?.remarkName)) {
        user?.remarkName
      } else {
        user?.nickname
      }
    }
  }

  @JvmStatic
  fun isNotFollowing(user: User?): Boolean {
    val patch = PatchProxy.proxy(arrayOf(user), null, changeQuickRedirect, true, 182786)
    return if (patch.isSupported) {
      patch.result as Boolean
    } else {
      if (user == null) {
        true
      } else {
        // Not following means followStatus is neither 1 nor 2 and followerStatus is 0; for
        // example, followStatus 0 with followerStatus 1 returns false.
        user.followStatus != 1 && user.followStatus != 2 && user.followerStatus == 0
      }
    }
  }

  /** The account and the user follow each other. */
  @JvmStatic
  fun isFollowedEachOther(user: User?): Boolean = user?.followStatus == 2

  /** The user follows the account. */
  @JvmStatic
  fun isFollower(user: User?): Boolean = user != null && user.followerStatus != 0

  /** The account follows the user. */
  @JvmStatic
  fun isFolloweeStatus(user: User?): Boolean = user?.followStatus == 1

  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
