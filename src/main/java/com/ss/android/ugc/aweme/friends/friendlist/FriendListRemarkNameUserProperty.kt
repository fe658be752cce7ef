/*
 * Singleton property reference for remarkNameUser on FriendListState, letting code name that
 * property and read it from a state instance. Before its own body, each override consults the
 * patch hook held in this object.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object FriendListRemarkNameUserProperty : PropertyReference1() {
    override val name: String get() {
        return "remarkNameUser"
    }

    /**
     * Returns the Kotlin class of FriendListState, which is the same owner used by the other
     * FriendListState property objects here.
     */
    override fun getOwner(): KDeclarationContainer {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 111987)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(FriendListState::class.java)
    }

    override fun getSignature(): String {
        // The descriptor shows a getter with no arguments that returns a profile User.
        return "getRemarkNameUser()Lcom/ss/android/ugc/aweme/profile/model/User;"
    }

    // Hot-patch hook; when a patch supports a call, its result is returned instead
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun get(receiver: Any?): Any? {
        val proxy =
            PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 111986)
        if (proxy.isSupported) {
            return proxy.result
        }
        // The cast fails at runtime for a null receiver or for any type other than
        // FriendListState.
        return (receiver as FriendListState).remarkNameUser
    }
}
