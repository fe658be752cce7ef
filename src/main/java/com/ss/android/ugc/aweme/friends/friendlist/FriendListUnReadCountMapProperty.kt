/*
 * Singleton property reference for unReadCountMap on FriendListState, letting code pass that
 * property around and read it from a state. Every override consults the shared patch hook before
 * its own body.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object FriendListUnReadCountMapProperty : PropertyReference1() {
    override val name: String get() {
        return "unReadCountMap"
    }

    /**
     * Builds the owner from FriendListState's Java class, in step with the cast in get.
     */
    override fun getOwner(): KDeclarationContainer {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 111945)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(FriendListState::class.java)
    }

    override fun getSignature(): String {
        // The descriptor names only the raw java.util.Map, because the key and value types are
        // erased on the JVM.
        return "getUnReadCountMap()Ljava/util/Map;"
    }

    // Hot-patch hook; when a patch supports a call, its result is returned instead
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val proxy =
            PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 111944)
        if (proxy.isSupported) {
            return proxy.result
        }
        // Any receiver that is null or not a FriendListState makes this cast throw.
        return (receiver as FriendListState).unReadCountMap
    }
}
