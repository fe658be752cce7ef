/*
 * Models listState on FriendListState as a singleton property reference, so the property can be
 * handed over as a value and read from any given state. Every override asks the shared patch hook
 * first and only then runs its own code.
 */
package com.ss.android.ugc.aweme.friends.friendlist

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object FriendListListStateProperty : PropertyReference1() {
    override val name: String get() {
        return "listState"
    }

    /**
     * The owner is FriendListState, which matches the receiver type that get casts to.
     */
    override fun getOwner(): KDeclarationContainer {
        val proxy =
            PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112047)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(FriendListState::class.java)
    }

    override fun getSignature(): String {
        // This is the JVM getter descriptor: it takes nothing and returns a jedi ListState.
        return "getListState()Lcom/bytedance/jedi/arch/ext/list/ListState;"
    }

    // Hot-patch hook; when a patch supports a call, its result is returned instead
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun get(receiver: Any?): Any? {
        val proxy =
            PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 112046)
        if (proxy.isSupported) {
            return proxy.result
        }
        // A null receiver, or a receiver that is not a FriendListState, makes this cast throw.
        return (receiver as FriendListState).listState
    }
}
