/*
 * Binding function that hands the tuple's value to setImageDisplayListener on the given
 * SmartImageView.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.a.c.k
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ImageDisplayListenerBinder : (SmartImageView, PropertyTuple1<k>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: SmartImageView, list: PropertyTuple1<k>) {
        // If a PatchProxy redirect handles this call, the listener is not set here and nothing
        // else runs.
        if (PatchProxy.proxy(arrayOf(view, list), this, changeQuickRedirect, false, 62169).isSupported) return
        view.setImageDisplayListener(list.value)
    }
}
