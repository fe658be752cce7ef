/*
 * Binding function that passes the tuple's Boolean to setUserVisibleHint on the SmartImageView. If
 * a PatchProxy redirect handles the call first, the view is left as it is.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object UserVisibleHintBinder : (SmartImageView, PropertyTuple1<Boolean>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: SmartImageView, list: PropertyTuple1<Boolean>) {
        if (PatchProxy.proxy(arrayOf(view, list), this, changeQuickRedirect, false, 62173).isSupported) return
        view.setUserVisibleHint(list.value)
    }
}
