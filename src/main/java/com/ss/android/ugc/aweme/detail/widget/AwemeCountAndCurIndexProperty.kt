/*
 * Exposes the awemeCountAndCurIndex property of PoiDouDiscountState as a Kotlin property reference
 * object, so code expecting a KProperty1 can read that field through it. Both get and getOwner
 * first ask PatchProxy.proxy whether the call is redirected through changeQuickRedirect, and run
 * their normal body only when the proxy reports no support.
 */
package com.ss.android.ugc.aweme.detail.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to PoiDouDiscountState.awemeCountAndCurIndex.
object AwemeCountAndCurIndexProperty : PropertyReference1() {
    /**
     * Null unless assigned from outside; it is handed to PatchProxy.proxy on every get and
     * getOwner call.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 82598)
        // The receiver is cast without a check, so any receiver other than a PoiDouDiscountState
        // throws ClassCastException.
        return if (proxy.isSupported) proxy.result else (receiver as PoiDouDiscountState).awemeCountAndCurIndex
    }

    /**
     * JVM getter signature of the referenced property; unlike get and getOwner, this returns a
     * constant without consulting PatchProxy.
     */
    override fun getSignature(): String =
        "getAwemeCountAndCurIndex()Lcom/ss/android/ugc/aweme/detail/viewmodel/AwemeCountAndCurIndex;"
    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 82599)
        return (if (proxy.isSupported) proxy.result else Reflection.getOrCreateKotlinClass(
            PoiDouDiscountState::class.java
        )) as KDeclarationContainer
    }
    override val name: String
        get() = "awemeCountAndCurIndex"
}
