package com.bytedance.android.livesdk.chatroom.viewmodule

import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Applies an incoming int as the text view's visibility, so only View constants should be passed.
 * It is a bound reference to TextView.setVisibility: the text view is the receiver of every call.
 */
class TextViewVisibilitySetter(private val view: TextView) : FunctionReference(1, view), (Int) -> Any? {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override val name: String
        get() = "setVisibility"

    override fun getOwner(): KDeclarationContainer {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 24240)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        // Reports TextView as the declaring class so reflection on this reference matches the
        // signature string.
        return Reflection.getOrCreateKotlinClass(TextView::class.java)
    }

    override fun getSignature(): String {
        return "setVisibility(I)V"
    }

    override fun invoke(int: Int) {
        // A supported patch takes over completely and the visibility write below is skipped.
        if (PatchProxy.proxy(arrayOf(int), this, changeQuickRedirect, false, 24194).isSupported) {
            return
        }
        view.visibility = int
    }
}
