/*
 * Rejects each view it is given: the default answer is false, and only a supported patch can
 * change it.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object RejectViewPredicate : (View) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The View is passed to the patch but not inspected by the default path.
     */
    override fun invoke(view: View): Boolean {
        val patch = PatchProxy.proxy(
            arrayOf<Any>(view),
            this,
            changeQuickRedirect, false, 69984
        )
        return if(patch.isSupported) patch.result as Boolean else false
    }
}
