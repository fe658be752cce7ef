/*
 * Acts as the function object for a bound reference to updateUserActiveStatus on one
 * SharePanelHeadViewHolder. The holder is stored as the reference's receiver, and invoking the
 * object calls that method on it.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewholder

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/* Bound reference to SharePanelHeadViewHolder.updateUserActiveStatus() */
class UserActiveStatusRef internal constructor(sharePanelHeadViewHolder: SharePanelHeadViewHolder) :
    FunctionReference(0, sharePanelHeadViewHolder), () -> Unit {

    override val name: String
        get() = "updateUserActiveStatus"

    /**
     * Reports the holder class as the declaring container, unless a patch redirect supplies one.
     */
    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125059)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(SharePanelHeadViewHolder::class.java)
    }

    /**
     * JVM descriptor of the target: no parameters, void return.
     */
    override fun getSignature(): String {
        return "updateUserActiveStatus()V"
    }

    /**
     * Each call forwards to the holder captured at construction; the cast depends on the receiver
     * being that holder.
     */
    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125058).isSupported) {
            return
        }
        (this.receiver as SharePanelHeadViewHolder).updateUserActiveStatus()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
