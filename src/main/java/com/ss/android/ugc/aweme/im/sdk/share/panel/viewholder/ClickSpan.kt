/*
 * A clickable text span whose onClick ignores the tapped view. Apart from consulting the patch
 * redirect in changeQuickRedirect, a click has no effect, so only a registered redirect can add
 * behavior.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel.viewholder

import android.text.style.ClickableSpan
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/* Span whose click does nothing. */
class ClickSpan internal constructor() : ClickableSpan() {

    override fun onClick(widget: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(widget), this, changeQuickRedirect, false, 125063).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
