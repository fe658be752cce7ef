/*
 * Acts as a Kotlin property reference to RecommendListState.hideRecommendMask, a Boolean, as the
 * getter descriptor ending in Z shows. get casts the receiver and reads the flag, returning it
 * boxed as Any?. getOwner reports the RecommendListState class, and name and getSignature identify
 * the getter. A handled patch proxy result overrides both get and getOwner.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object RecommendListHideMaskProperty : PropertyReference1() {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    public override fun `get`(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 112454)
        if (result.isSupported) {
            return result.result
        }
        // A null receiver, or one that is not a RecommendListState, makes this cast throw.
        return ((receiver) as RecommendListState).hideRecommendMask
    }

    public override val name: String
        get() = "hideRecommendMask"

    public override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 112455)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(RecommendListState::class.java)
    }

    public override fun getSignature(): String {
        // The descriptor is a no-argument getter returning a primitive boolean.
        return "getHideRecommendMask()Z"
    }
}
