/*
 * Sets the SmartImageView placeholder from an Int held in the tuple. It calls the Int overload of
 * setPlaceholderImage rather than the Drawable one used by PlaceholderDrawableBinder.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PlaceholderResIdBinder : (SmartImageView, PropertyTuple1<Int>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: SmartImageView, list: PropertyTuple1<Int>) {
        if (PatchProxy.proxy(arrayOf(view, list), this, changeQuickRedirect, false, 62172).isSupported) return
        view.setPlaceholderImage(list.value)
    }
}
