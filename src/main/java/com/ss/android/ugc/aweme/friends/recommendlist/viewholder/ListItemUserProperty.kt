/*
 * Acts as a Kotlin property reference to UserState.user. get casts its receiver to UserState and
 * reads user. name, getOwner and getSignature report the property name, the UserState Kotlin class
 * and the JVM getter descriptor, which returns a profile User. Both get and getOwner first ask the
 * patch proxy and return its result when it reports the call handled.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.user.repository.UserState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ListItemUserProperty : PropertyReference1() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun `get`(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 112487)
        if (result.isSupported) {
            return result.result
        }
        // A null receiver, or one that is not a UserState, makes this cast throw.
        return ((receiver) as UserState).user
    }

    public override val name: String
        get() = "user"

    public override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112488)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(UserState::class.java)
    }

    public override fun getSignature(): String {
        return "getUser()Lcom/ss/android/ugc/aweme/profile/model/User;"
    }
}
