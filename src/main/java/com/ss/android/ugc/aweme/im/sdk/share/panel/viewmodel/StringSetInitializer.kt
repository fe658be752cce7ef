/*
 * Factory lambda that hands out a new, empty MutableSet<String> on every call, for use where a
 * lazy or deferred initializer is expected.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Lambda

class StringSetInitializer internal constructor() :
    Lambda<MutableSet<String>>(0), () -> MutableSet<String> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MutableSet<String> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 125084)
        if (result.isSupported) {
            return result.result as MutableSet<String>
        }
        // LinkedHashSet: iteration follows insertion order, and duplicate strings are stored once.
        return LinkedHashSet()
    }

    companion object {
        @JvmField
        val INSTANCE = StringSetInitializer()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
