/*
 * Fills a title and description TextView with fixed string resources, and can be used wherever a
 * (TextView, TextView) -> Unit callback is expected.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object TitleDescSetter : (TextView, TextView) -> Unit {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(title: TextView, desc: TextView) {
        // When a patch handles the call, neither text is set.
        if (PatchProxy.proxy(arrayOf(title, desc), this, changeQuickRedirect, false, 187864).isSupported) return
        title.setText(2131564718)
        desc.setText(2131572718)
    }
}
