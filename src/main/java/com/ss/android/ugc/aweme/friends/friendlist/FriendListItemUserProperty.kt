/*
 * Stands for the user property of FriendListItemState as a singleton property reference, so
 * callers can pass that property around and read it from a state. Each override checks the shared
 * patch hook before its own body runs.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object FriendListItemUserProperty : PropertyReference1() {
    override val name: String get() {
        return "user"
    }

    /**
     * Resolves the owner from FriendListItemState's Java class, which is the same type that get
     * casts its receiver to.
     */
    override fun getOwner(): KDeclarationContainer {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 111937)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(FriendListItemState::class.java)
    }

    override fun getSignature(): String {
        // This is the getter's JVM descriptor: it takes no arguments and returns a profile User.
        return "getUser()Lcom/ss/android/ugc/aweme/profile/model/User;"
    }

    // Hot-patch hook; when a patch supports a call, its result is returned instead
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun get(receiver: Any?): Any? {
        val proxy =
            PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 111936)
        if (proxy.isSupported) {
            return proxy.result
        }
        // The receiver must be a FriendListItemState; null or any other type makes this cast
        // throw.
        return (receiver as FriendListItemState).user
    }
}
