/*
 * Generic builder that wraps a single instance, mutates it in place through fill and hands it back
 * from build.
 */
package com.ss.android.ugc.aweme.miniapp_api.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class LightBuilder<T>(private val inst: T) {
    fun fill(block: T.() -> Unit)= PatchProxy.proxy(arrayOf(block), this, changeQuickRedirect, false,
            139819).let {
        if (it.isSupported) {
            it.result as LightBuilder<T>
        } else {
            block(inst)
            // Returning this lets fill calls be chained.
            this
        }
    }

    /**
     * Returns the same wrapped object, not a copy, so a fill call made after build still changes
     * it.
     */
    fun build() = inst

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
