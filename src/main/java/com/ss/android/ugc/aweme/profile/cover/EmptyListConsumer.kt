/*
 * A shared callback that accepts any value and a list and ignores both; its body does nothing
 * beyond the PatchProxy check.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object EmptyListConsumer : (Any?, List<Any?>) -> Unit{
    @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
    override fun invoke(p1: Any?, p2: List<Any?>) {
        // A supported PatchProxy result returns early, and so does the body.
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any?>(p1, p2), this, changeQuickRedirect, false, 155754)
        if (patchRedirectResult.isSupported) {
            return
        }
    }

}
