/*
 * Binding function that sets a Drawable from the tuple as the SmartImageView's placeholder image.
 * PlaceholderResIdBinder feeds the same setter an Int instead.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.graphics.drawable.Drawable
import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object PlaceholderDrawableBinder : (SmartImageView, PropertyTuple1<Drawable>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: SmartImageView, list: PropertyTuple1<Drawable>) {
        // Returning on a supported PatchProxy result leaves the placeholder unchanged.
        if (PatchProxy.proxy(arrayOf(view, list), this, changeQuickRedirect, false, 62171).isSupported) return
        view.setPlaceholderImage(list.value)
    }
}
