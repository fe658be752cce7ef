/*
 * Extension that appends all elements of a nullable list to a mutable list. A null argument leaves
 * the receiver unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.animation

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun <E> MutableList<E>.addAllIfNotNull(elements: List<E>?) {
    // When a patch redirect reports the call as handled, the body is skipped entirely.
    if (PatchProxy.proxy(
            arrayOf(this, elements),
            null,
            changeQuickRedirect,
            true,
            122975
        ).isSupported
    ) {
        return
    }

    if (elements != null) {
        addAll(elements)
    }
}
