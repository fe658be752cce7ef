package com.bytedance.android.livesdk.chatroom.viewmodule

import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Applies an incoming int as the view's visibility, so only View constants should be passed.
 * It is a bound reference to View.setVisibility: the view is the receiver of every call.
 */
class ViewVisibilitySetter(private val view: View) : FunctionReference(1, view), (Int) -> Any? {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override val name: String
        get() = "setVisibility"

    override fun getOwner(): KDeclarationContainer {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 24242)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        // Owner is View, matching the "setVisibility(I)V" signature which takes one int and
        // returns void.
        return Reflection.getOrCreateKotlinClass(View::class.java)
    }

    override fun getSignature(): String {
        return "setVisibility(I)V"
    }

    override fun invoke(integer: Int) {
        // A supported patch replaces the write, leaving the view's visibility untouched here.
        if (PatchProxy.proxy(arrayOf(integer), this, changeQuickRedirect, false, 24196).isSupported) {
            return
        }
        view.visibility = integer
    }
}
