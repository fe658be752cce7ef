/*
 * Tests whether a View is a SmartImageView. MusicCoverViewBindings keeps it as its cover view
 * predicate.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SmartImageViewPredicate : (View) -> Boolean {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(view: View): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(view),
            this,
            changeQuickRedirect,
            false,
            62175
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Compares exact runtime classes rather than using an instance check, so a subclass of
        // SmartImageView returns false.
        return view.javaClass == SmartImageView::class.java
    }
}
