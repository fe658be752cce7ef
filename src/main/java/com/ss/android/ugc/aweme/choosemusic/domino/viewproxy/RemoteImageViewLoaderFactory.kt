/*
 * Backs loaderFactory by turning a key into a RemoteImageViewLoader, which RemoteImageViewRenderer
 * hands to resolveProxy.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

internal object RemoteImageViewLoaderFactory : (String) -> RemoteImageViewLoader<RemoteImageView> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(key: String): RemoteImageViewLoader<RemoteImageView> {
        val result = PatchProxy.proxy(arrayOf(key), this, changeQuickRedirect, false, 62149)
        // A supported PatchProxy result is cast and returned in place of a new loader; otherwise
        // each call makes a fresh loader.
        return if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            result.result as RemoteImageViewLoader<RemoteImageView>
        } else {
            RemoteImageViewLoader<RemoteImageView>(key)
        }
    }
}
