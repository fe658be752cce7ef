/*
 * Pairs a User with an Aweme under the user and aweme keys, as a Serializable and cloneable value.
 */
package com.ss.android.ugc.aweme.friends.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

import java.io.Serializable

class UserWithAweme(@field:SerializedName("user")
                    val user: User,
                    @field:SerializedName("aweme")
                    val aweme: Aweme) : Serializable, Cloneable {

  /**
   * super.clone() copies shallowly, so the clone shares the same user and aweme objects; a
   * supported PatchProxy result takes precedence.
   */
  public override fun clone(): UserWithAweme {
    val changeQuickRedirect = changeQuickRedirect
    val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false,
                                       112242)
    return if (proxyResult.isSupported) {
      proxyResult.result as UserWithAweme
    } else try {
      // If cloning throws CloneNotSupportedException, the result holds fresh default User and
      // Aweme objects instead of copies of this one.
      super.clone() as UserWithAweme
    } catch (e: CloneNotSupportedException) {
      UserWithAweme(User(), Aweme())
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
