package com.bytedance.android.livesdk.chatroom.viewmodule

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to View.setVisibility; the given view is kept as the receiver for every call.
 */
internal class ViewVisibilitySetter(view: View) : FunctionReference(1, view), Function1<Int, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getName(): String {
        return "setVisibility"
    }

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

    override fun invoke(p1: Int) {
        // A supported patch replaces the write, leaving the view's visibility untouched here.
        if (PatchProxy.proxy(arrayOf<Any?>(p1), this, changeQuickRedirect, false, 24241).isSupported) {
            return
        }
        (this.receiver as View).visibility = p1
    }
}
