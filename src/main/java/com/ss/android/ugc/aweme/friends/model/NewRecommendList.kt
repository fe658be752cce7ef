/*
 * A paged list of recommended users read from the next_cursor and users JSON keys and exposed
 * through RecommendList's cursor and user-list accessors; getUserList defers to a supported
 * PatchProxy result.
 */
package com.ss.android.ugc.aweme.friends.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class NewRecommendList : RecommendList() {
  @SerializedName("next_cursor")
  private var nextCursor = 0

  @SerializedName("users")
  private var users: List<User>? = null
  override fun getCursor(): Int {
    return nextCursor
  }

  /**
   * When users is null, each call returns a new empty ArrayList and users stays null, so changes
   * to that returned list are not kept.
   */
  override fun getUserList(): List<User> {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 112190)
    return if (proxyResult.isSupported) {
      proxyResult.result as List<User>
    } else users
            ?: return ArrayList()
  }

  override fun setCursor(cursor: Int) {
    nextCursor = cursor
  }

  override fun setUserList(userList: List<User>) {
    users = userList
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
