/*
 * A paged list of recommended users for a dialog, read from next_cursor and users, with public
 * cursor and list properties behind RecommendList's accessors.
 */
package com.ss.android.ugc.aweme.friends.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class RecommendUserDialogList : RecommendList() {
  @SerializedName("next_cursor")
  var nextCursor = 0

  @SerializedName("users")
  var recommendUsers: List<User>? = null
  override fun getCursor(): Int {
    return nextCursor
  }

  /**
   * A null recommendUsers is replaced by an empty list that is stored, so repeated calls return
   * that same instance until setUserList or a direct assignment replaces it.
   */
  override fun getUserList(): List<User> {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 112198)
    return if (proxyResult.isSupported) {
      proxyResult.result as List<User>
    } else {
      if (recommendUsers == null) {
        recommendUsers = ArrayList<User>(0)
      }
      recommendUsers!!
    }
  }

  override fun setCursor(cursor: Int) {
    nextCursor = cursor
  }

  override fun setUserList(userList: List<User>) {
    recommendUsers = userList
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
