/*
 * Binds a category row's cover image by reading the row's MusicCollectionItem through the data
 * connection and passing its cover to the image view proxy. CategoryItemViewBuilder creates it for
 * the view with id hcx and passes the "data" property metadata, so getValue resolves the item
 * currently bound to that row.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.ext.jedi.JediConfigurableConnection
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.RemoteImageViewProxy
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.setUrl
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import kotlin.reflect.KProperty

/**
 * Shows the category cover image.
 */
class BindCategoryCoverAction(private val xml: XmlTileProxy,
                              private val data: JediConfigurableConnection<*, *, *, *>,
                              private val dataMetadata: KProperty<*>) : ((RemoteImageViewProxy<RemoteImageView>) -> Unit) {
    override fun invoke(it: RemoteImageViewProxy<RemoteImageView>): Unit = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 61901)
            .run {
                // When the patch proxy reports isSupported, the redirect has handled the call and
                // the default binding below is skipped.
                if (isSupported) return@run
                // The cast throws ClassCastException unless the connection yields a
                // MusicCollectionItem.
                val chooseMusicList = xml.getValue(data, null, dataMetadata) as MusicCollectionItem
                val cover = chooseMusicList.cover
                it.setUrl(cover)
            }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
