/*
 * Exposes PoiDouDiscountState.cityName as a Kotlin property reference, so the state's city name
 * can be passed wherever a KProperty1 is expected, as the discount widget's subscription does. get
 * reads the value from the receiver. The name, owner and JVM signature describe that same getter.
 */
package com.ss.android.ugc.aweme.detail.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.viewmodel.PoiDouDiscountState
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer

object CityNameProperty : PropertyReference1() {

    /**
     * Passed to every PatchProxy.proxy call in this object; when a call reports isSupported, its
     * result replaces the method body.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any?>(receiver),
            this,
            changeQuickRedirect,
            false,
            82595
        )
        // The receiver is cast without a check, so a null receiver or one that is not a
        // PoiDouDiscountState makes the cast throw.
        return if (result.isSupported) result.result else (receiver as PoiDouDiscountState).cityName
    }

    override val name: String
        get() {
            return "cityName"
        }

    override fun getOwner(): KDeclarationContainer {
        var changeQuickRedirect = changeQuickRedirect
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            82596
        )
        return (if (result.isSupported) result.result else PoiDouDiscountState::class) as KDeclarationContainer
    }

    override fun getSignature(): String {
        // JVM descriptor of the getter: no parameters, returning java.lang.String.
        return "getCityName()Ljava/lang/String;"
    }
}
