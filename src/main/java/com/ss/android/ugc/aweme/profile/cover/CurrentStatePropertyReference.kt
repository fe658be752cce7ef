/*
 * Wraps the int currentState property of ProfileCoverCropState in a one-argument property
 * reference. Generic code can then read the value and query the property's name, declaring class
 * and JVM getter descriptor. Before running their own logic, get and getOwner ask PatchProxy
 * whether an installed patch handles the call, and return the proxy's result if so.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.cover.viewmodel.ProfileCoverCropState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object CurrentStatePropertyReference : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 155579)
        if (result.isSupported) {
            return result.result
        }

        // The receiver must be a non-null ProfileCoverCropState, and anything else fails the cast.
        return (receiver as ProfileCoverCropState).currentState
    }

    override val name: String
        get() = "currentState"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 155580)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(ProfileCoverCropState::class.java)
    }

    /**
     * Descriptor reads as no arguments and an int result.
     */
    override fun getSignature(): String {
        return "getCurrentState()I"
    }
}
