/*
 * Clickable text span bound to one EmojiItem. A click opens the "//gif_emoji" route with that item
 * passed under the "gif_emoji" parameter.
 */
package com.ss.android.ugc.aweme.comment

import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.emoji.model.EmojiItem
import java.io.Serializable

class EmojiClickSpan(private val emoji: EmojiItem) : ClickableSpan() {
    override fun onClick(view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any>(view),
                this,
                changeQuickRedirect,
                false,
                63604
            ).isSupported
        ) {
            return
        }
        // If the application context is null, the click does nothing.
        AppContextManager.getApplicationContext()?.let {
            // The item is handed over as Serializable, so the cast succeeds only if EmojiItem
            // implements it.
            SmartRouter.buildRoute(it,"//gif_emoji").withParam("gif_emoji",emoji as Serializable).open()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
