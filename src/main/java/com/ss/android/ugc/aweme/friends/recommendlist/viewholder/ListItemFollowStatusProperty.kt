/*
 * Acts as a Kotlin property reference to UserState.followStatus, so it can be passed wherever a
 * one-receiver property reference is expected. get casts the receiver to UserState and returns its
 * followStatus. name, getOwner and getSignature report the property name, the UserState class and
 * the getter descriptor, which returns an Async.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.user.repository.UserState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ListItemFollowStatusProperty : PropertyReference1() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun `get`(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 112490)
        if (result.isSupported) {
            return result.result
        }
        // A null receiver, or one that is not a UserState, makes this cast throw.
        return ((receiver) as UserState).followStatus
    }

    public override val name: String
        get() = "followStatus"

    public override fun getOwner(): KDeclarationContainer {
        // When the proxy handles this call, its result is cast to KDeclarationContainer.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112491)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(UserState::class.java)
    }

    public override fun getSignature(): String {
        return "getFollowStatus()Lcom/bytedance/jedi/arch/Async;"
    }
}
