/*
 * Serves as a hand-written KProperty1 reference to PoiDouDiscountState.isShowPoiDouWeb. get reads
 * the flag from a state object, while name, getOwner and getSignature describe the property
 * reflectively. Each of get and getOwner first gives PatchProxy the chance to supply the result.
 */
package com.ss.android.ugc.aweme.detail.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object ShowPoiDouWebProperty : PropertyReference1() {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect?=null;

    override fun get(receiver: Any?): Any {
        val patchProxyResult=PatchProxy.proxy(arrayOf(receiver),this, changeQuickRedirect,false,82501)
       // Any receiver that is not a PoiDouDiscountState fails the cast with ClassCastException.
       return if (patchProxyResult.isSupported) patchProxyResult.result else (receiver as PoiDouDiscountState).isShowPoiDouWeb;
    }

    override val name get() = "isShowPoiDouWeb"

    override fun getOwner(): KDeclarationContainer {
        val patchProxyResult=PatchProxy.proxy(arrayOf(),this, changeQuickRedirect,false,82502)
        return if (patchProxyResult.isSupported) patchProxyResult.result as KDeclarationContainer else Reflection.getOrCreateKotlinClass(PoiDouDiscountState::class.java)
    }

    /**
     * The JVM getter descriptor: no parameters, returning a boolean (Z).
     */
    override fun getSignature()= "isShowPoiDouWeb()Z"
}
