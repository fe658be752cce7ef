/*
 * View predicate that answers false for every view unless a patch supplies another answer.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object RejectOtherViewPredicate : (View) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: View): Boolean {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(view),
            this,
            changeQuickRedirect, false, 70000
        )
        // patch.result is cast to Boolean, so a patch must return a non-null Boolean.
        return if(patch.isSupported) patch.result as Boolean else false
    }
}
