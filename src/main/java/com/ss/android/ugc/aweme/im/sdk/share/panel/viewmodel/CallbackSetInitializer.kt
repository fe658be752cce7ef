/*
 * Supplies a fresh, empty mutable set of no-argument callbacks each time it is invoked. It has the
 * shape of a lazy initializer or any other factory lambda.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class CallbackSetInitializer internal constructor() :
    Lambda<MutableSet<() -> Unit>>(0), () -> MutableSet<() -> Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MutableSet<() -> Unit> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125088)
        if (result.isSupported) {
            return result.result as MutableSet<() -> Unit>
        }
        // LinkedHashSet keeps callbacks in insertion order and ignores a callback that is already
        // present.
        return LinkedHashSet()
    }

    companion object {
        @JvmField
        val INSTANCE = CallbackSetInitializer()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
