/*
 * Wraps the boolean isShowPoiDouWeb of PoiDouDiscountState as a Kotlin property reference object,
 * letting code that expects a KProperty1 read it. Both get and getOwner try PatchProxy.proxy first
 * and fall back to the direct read or class lookup only when the proxy does not handle the call.
 */
package com.ss.android.ugc.aweme.detail.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Property reference to PoiDouDiscountState.isShowPoiDouWeb.
object IsShowPoiDouWebProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val proxy = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 82601)
        // A non-PoiDouDiscountState receiver fails the cast with ClassCastException; the Boolean
        // comes back boxed as Any.
        return if (proxy.isSupported) proxy.result else (receiver as PoiDouDiscountState).isShowPoiDouWeb
    }

    /**
     * The trailing Z is the JVM descriptor for a boolean return, matching the property's type.
     */
    override fun getSignature(): String =
        "isShowPoiDouWeb()Z"
    override fun getOwner(): KDeclarationContainer {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 82602)
        return (if (proxy.isSupported) proxy.result else Reflection.getOrCreateKotlinClass(
            PoiDouDiscountState::class.java
        )) as KDeclarationContainer
    }
    override val name: String
        get() = "isShowPoiDouWeb"
}
