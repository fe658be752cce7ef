/*
 * Exposes the UrlModel selectedImageCover property of ProfileImageCoverListState as a one-argument
 * property reference. Generic code can read it from a list state and obtain its name, declaring
 * class and JVM getter descriptor. get and getOwner each consult PatchProxy first, and return its
 * result instead of their own whenever a patch claims the call.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileImageCoverListState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object SelectedImageCoverPropertyReference : PropertyReference1() {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  override fun get(receiver: Any?): Any? {
    val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 155710)
    if (result.isSupported) {
      return result.result
    }

    // A null receiver, or one of another state class, fails this cast and throws.
    return (receiver as ProfileImageCoverListState).selectedImageCover
  }

  override val name: String
    get() = "selectedImageCover"

  override fun getOwner(): KDeclarationContainer {
    val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155711)
    if (result.isSupported) {
      return result.result as KDeclarationContainer
    }

    return Reflection.getOrCreateKotlinClass(ProfileImageCoverListState::class.java)
  }

  /**
   * Descriptor: no parameters, with UrlModel as the return type.
   */
  override fun getSignature(): String {
    return "getSelectedImageCover()Lcom/ss/android/ugc/aweme/base/model/UrlModel;"
  }
}
