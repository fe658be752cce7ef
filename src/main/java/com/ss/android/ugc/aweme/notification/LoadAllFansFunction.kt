/*
 * Callable reference to FansDetailActivity.loadAllFans, bound to one activity, so that method can
 * be passed as a () -> Any? value. The reflection members report the owner class, name and JVM
 * signature, and invoke calls the method on the bound receiver.
 */
package com.ss.android.ugc.aweme.notification

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Arity 0 with the activity as bound receiver; invoke casts the receiver back to
 * FansDetailActivity.
 */
class LoadAllFansFunction(activity: FansDetailActivity) :
        FunctionReference(0, activity), () -> Any? {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 145165)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(FansDetailActivity::class.java)
    }

    override val name: String
        get() = "loadAllFans"

    override fun getSignature(): String {
        // Must match the method's JVM form: no parameters and a void return.
        return "loadAllFans()V"
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 145164).isSupported) {
            return
        }
        (receiver as FansDetailActivity).loadAllFans()
    }
}
