/*
 * Describes unReadUidList on FriendListState as a singleton property reference, so the property
 * can be named and read from a state. Each override first checks the shared patch hook and
 * otherwise runs its plain body.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object FriendListUnReadUidListProperty : PropertyReference1() {
    override val name: String get() {
        return "unReadUidList"
    }

    /**
     * The owner is the Kotlin class of FriendListState, the same type that get casts to.
     */
    override fun getOwner(): KDeclarationContainer {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 111947)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(FriendListState::class.java)
    }

    override fun getSignature(): String {
        // The descriptor shows the raw java.util.List, since the element type is erased on the
        // JVM.
        return "getUnReadUidList()Ljava/util/List;"
    }

    // Hot-patch hook; when a patch supports a call, its result is returned instead
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val proxy =
            PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 111946)
        if (proxy.isSupported) {
            return proxy.result
        }
        // Passing null or a receiver that is not a FriendListState makes this cast throw.
        return (receiver as FriendListState).unReadUidList
    }
}
