/*
 * Wraps the selectedVideoCover property of ProfileVideoCoverListState, typed VideoCover, in a
 * one-argument property reference. Callers can read the value and obtain the property's name,
 * owner class and getter signature. Both get and getOwner route through PatchProxy before their
 * own code, and return the patched result if the proxy says it handled the call.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileVideoCoverListState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object SelectedVideoCoverPropertyReference : PropertyReference1() {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun get(receiver: Any?): Any? {
    val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 155761)
    if (result.isSupported) {
      return result.result
    }

    // The receiver has to be a non-null ProfileVideoCoverListState, otherwise the cast throws.
    return (receiver as ProfileVideoCoverListState).selectedVideoCover
  }

  override val name: String
    get() = "selectedVideoCover"

  override fun getOwner(): KDeclarationContainer {
    val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155762)
    if (result.isSupported) {
      return result.result as KDeclarationContainer
    }

    return Reflection.getOrCreateKotlinClass(ProfileVideoCoverListState::class.java)
  }

  /**
   * Getter descriptor: no arguments, returning VideoCover.
   */
  override fun getSignature(): String {
    return "getSelectedVideoCover()Lcom/ss/android/ugc/aweme/profile/model/VideoCover;"
  }
}
