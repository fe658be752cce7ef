/*
 * Checks whether a View is exactly a RemoteImageView; the private isRemoteImageView binding points
 * here.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

internal object RemoteImageViewTypeCheck : (View) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(view: View): Boolean {
        val result = PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 62147)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // This uses class equality, so any subclass of RemoteImageView returns false.
            view::class.java == RemoteImageView::class.java
        }
    }
}
