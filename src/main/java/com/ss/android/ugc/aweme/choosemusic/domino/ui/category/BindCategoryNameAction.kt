/*
 * Binds a category row's title by reading the row's MusicCollectionItem from the data connection
 * and writing its mcName into the text view binder. CategoryItemViewBuilder creates it for the
 * view with id hcy and passes the "data" property metadata, so getValue returns the current row's
 * item.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.ext.jedi.JediConfigurableConnection
import com.bytedance.domino.support.v7.recyclerview.TextViewBinder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import kotlin.reflect.KProperty

/**
 * Shows the category name.
 */
class BindCategoryNameAction(private val xml: XmlTileProxy,
                             private val data: JediConfigurableConnection<*, *, *, *>,
                             private val dataMetadata: KProperty<*>) : ((TextViewBinder<AppCompatTextView>) -> Unit) {
    override fun invoke(it: TextViewBinder<AppCompatTextView>): Unit = PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 61900)
            .run {
                // When the patch proxy has taken over this call, the text is left untouched.
                if (isSupported) return@run
                val chooseMusicList = xml.getValue(data, null, dataMetadata) as MusicCollectionItem
                it.text = chooseMusicList.mcName
            }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
