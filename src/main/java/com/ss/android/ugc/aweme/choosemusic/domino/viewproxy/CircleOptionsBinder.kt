/*
 * Copies the tuple's single value onto a SmartImageView through setCircleOptions whenever the
 * binding runs.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.a.e
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object CircleOptionsBinder : (SmartImageView, PropertyTuple1<e>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: SmartImageView, list: PropertyTuple1<e>) {
        // A supported PatchProxy result means a redirect ran instead, so returning here leaves the
        // view's circle options untouched.
        if (PatchProxy.proxy(arrayOf(view, list), this, changeQuickRedirect, false, 62168).isSupported) return
        view.setCircleOptions(list.value)
    }
}
