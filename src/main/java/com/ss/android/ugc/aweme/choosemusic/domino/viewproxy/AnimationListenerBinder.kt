/*
 * Binding function that copies the single value held in a PropertyTuple1 onto a SmartImageView as
 * its animation listener each time it runs.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.lighten.a.c.a
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AnimationListenerBinder : (SmartImageView, PropertyTuple1<a>) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: SmartImageView, list: PropertyTuple1<a>) {
        // When PatchProxy reports the call as supported, a redirect has handled it and the setter
        // is skipped.
        if (PatchProxy.proxy(arrayOf(view, list), this, changeQuickRedirect, false, 62166).isSupported) return
        view.setAnimationListener(list.value)
    }
}
