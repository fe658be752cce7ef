/*
 * Wraps searchState of FriendListState in a singleton property reference, so the property can be
 * named and read from a state. Each override first tries the shared patch hook and otherwise falls
 * back to plain code.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object FriendListSearchStateProperty : PropertyReference1() {
    override val name: String get() {
        return "searchState"
    }

    /**
     * The owner is the Kotlin class of FriendListState, the type that get expects.
     */
    override fun getOwner(): KDeclarationContainer {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 111984)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(FriendListState::class.java)
    }

    override fun getSignature(): String {
        // The descriptor ends in I, so the getter returns a primitive int.
        return "getSearchState()I"
    }

    // Hot-patch hook; when a patch supports a call, its result is returned instead
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun get(receiver: Any?): Any? {
        val proxy =
            PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 111983)
        if (proxy.isSupported) {
            return proxy.result
        }
        // The int comes back boxed as Any?. A receiver that is null or not a FriendListState makes
        // the cast throw.
        return (receiver as FriendListState).searchState
    }
}
