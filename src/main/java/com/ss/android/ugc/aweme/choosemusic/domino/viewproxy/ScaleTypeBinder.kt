/*
 * Binding function that passes the tuple's value to setActualImageScaleType on the SmartImageView
 * each time it runs.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.a.u
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ScaleTypeBinder : (SmartImageView, PropertyTuple1<u>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: SmartImageView, list: PropertyTuple1<u>) {
        // Skipped entirely when a PatchProxy redirect reports that it handled the call.
        if (PatchProxy.proxy(arrayOf(view, list), this, changeQuickRedirect, false, 62165).isSupported) return
        view.setActualImageScaleType(list.value)
    }
}
