/*
 * Tells whether a View is exactly a DmtStatusView; the isDmtStatusView binding points here.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object DmtStatusViewTypeCheck : (View) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: View): Boolean {
        val result = PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 62133)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // This compares classes rather than using instanceof, so a subclass of DmtStatusView
            // yields false.
            view::class.java == DmtStatusView::class.java
        }
    }
}
