package com.ss.android.ugc.aweme.im.sdk.media.item

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MediaItem {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    /**
     * Adapts a nullable callback to a no-argument function; a null callback makes invoke do
     * nothing.
     */
    inner class InvokeCallback(private val callback: ((MediaItem) -> Unit)?) : () -> Unit {
        override fun invoke() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 121770).isSupported)
                return
            // Passes the enclosing MediaItem, not this wrapper, to the callback.
            callback?.invoke(this@MediaItem)
        }
    }
}
