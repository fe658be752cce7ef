/*
 * Fills one inflated category row. It wraps the row view in an XML tile proxy and resolves a
 * connection from the item view model's MusicCategoryState. It then attaches three handlers that
 * share that connection and the "data" property metadata: a click action that opens the category,
 * a name binder and a cover binder. The view model itself is read from the delegate that
 * CategoryItemBinder passes in.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import android.view.View
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.defaultViewConfig
import com.bytedance.domino.dsl.viewProxy
import com.bytedance.domino.ext.jedi.resolveConnection
import com.bytedance.domino.support.v7.appcompat.textView
import com.bytedance.domino.tile.Tile
import com.bytedance.jedi.arch.JediViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.choosemusic.domino.viewproxy.RemoteImageView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Builds one category row: click opens the category, name and cover are bound to the item.
 */
class CategoryItemViewBuilder(private val xml: LayoutDsl<*>,
                              internal val parent: CategoryItemBinder,
                              private val vm: ReadOnlyProperty<Any?, *>,
                              private val vmMetadata: KProperty<*>) : ((View, Tile<View>) -> Unit) {
    override fun invoke(view: View, tile: Tile<View>): Unit = PatchProxy.proxy(arrayOf(view, tile), this, changeQuickRedirect, false, 61902)
            .run {
                if (isSupported) return@run
                // This local shadows the LayoutDsl field with the tile proxy for this view, and
                // the handlers below are built on this proxy rather than on the DSL.
                val xml = this@CategoryItemViewBuilder.xml.viewProxy(tile, "Xml", view, defaultViewConfig())
                // vmMetadata is the "vm" property, and the cast requires the delegate to hold a
                // JediViewModel.
                val data = xml.resolveConnection(vm.getValue(null, vmMetadata) as JediViewModel<*>, MusicCategoryStateProperty)
                xml.setClickListener(OpenMusicDetailAction(xml, data, MusicCategoryDelegates.delegates[1], this@CategoryItemViewBuilder))
                xml.textView(R.id.hcy, BindCategoryNameAction(xml, data, MusicCategoryDelegates.delegates[1]))
                xml.RemoteImageView(R.id.hcx, BindCategoryCoverAction(xml, data, MusicCategoryDelegates.delegates[1]))
            }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
