package com.bytedance.android.livesdk.chatroom.viewmodule

import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to TextView.setVisibility; the constructor's text view is stored as the receiver
 * and receives every visibility value passed in.
 */
internal class TextViewVisibilitySetter(textView: TextView) : FunctionReference(1, textView), Function1<Int, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getName(): String {
        return "setVisibility"
    }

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

    override fun invoke(p1: Int) {
        // A supported patch takes over completely and the visibility write below is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(p1), this, changeQuickRedirect, false, 24239).isSupported) {
            return
        }
        (this.receiver as TextView).visibility = p1
    }
}
