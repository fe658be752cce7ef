/*
 * Acts as a Kotlin property reference to UserState.user, letting callers read the row's user
 * through a one-receiver property reference. get casts the receiver and returns user. The name is
 * "user", the owner is the UserState Kotlin class, and the signature is a getter returning a
 * profile User. A handled patch proxy result replaces the value from get or getOwner.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.user.repository.UserState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object UserStateUserProperty : PropertyReference1() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun `get`(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 112417)
        if (result.isSupported) {
            return result.result
        }
        // A null receiver, or one that is not a UserState, makes this cast throw.
        return ((receiver) as UserState).user
    }

    public override val name: String
        get() = "user"

    public override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112418)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(UserState::class.java)
    }

    public override fun getSignature(): String {
        return "getUser()Lcom/ss/android/ugc/aweme/profile/model/User;"
    }
}
