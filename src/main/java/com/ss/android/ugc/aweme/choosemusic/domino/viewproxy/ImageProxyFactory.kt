/*
 * Maps a string key to a SmartImageViewLoader. MusicCoverViewBindings exposes it as the proxy
 * factory, and MusicCoverRenderLambda passes it to resolveProxy.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ImageProxyFactory : (String) -> SmartImageViewLoader<SmartImageView>  {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(key: String): SmartImageViewLoader<SmartImageView> {
        val result = PatchProxy.proxy(
            arrayOf(key),
            this,
            changeQuickRedirect,
            false,
            62176
        )
        // A supported redirect supplies the loader itself. Otherwise the loader comes from
        // SmartImageViewLoader.create with the same key.
        if (result.isSupported) return result.result as SmartImageViewLoader<SmartImageView>
        return SmartImageViewLoader.create(key)
    }
}
