/*
 * Handles a click on a category row. It reads the row's MusicCollectionItem from the data
 * connection and returns without action when the item's mcId is null or empty. Otherwise it starts
 * MusicDetailListActivity for a result, passing the category's id, name, hot flag and level plus
 * the choose type, and then logs the click. The fragment and choose type come from
 * CategoryRecyclerInitializer, reached through five parent links.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import android.content.Intent
import com.bytedance.domino.ext.jedi.JediConfigurableConnection
import com.bytedance.domino.dsl.resolveContext
import com.bytedance.domino.proxy.XmlTileProxy
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity
import com.ss.android.ugc.aweme.choosemusic.log.ChooseMusicLogger
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import kotlin.reflect.KProperty

/**
 * Opens the music list of the clicked category, unless the category has no id.
 */
class OpenMusicDetailAction(private val xml: XmlTileProxy,
                            private val connection: JediConfigurableConnection<*, *, *, *>,
                            private val dataMetadata: KProperty<*>,
                            private val parent: CategoryItemViewBuilder) : (() -> Unit) {
    override fun invoke(): Unit = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 61899)
            .run {
                if (isSupported) return@run
                val chooseMusicList = xml.getValue(connection, null, dataMetadata) as MusicCollectionItem
                val mcId = chooseMusicList.mcId
                // Null and empty ids both stop here, so no activity starts and nothing is logged.
                if (mcId.isNullOrEmpty()) {
                    return@run
                } else {
                    with(Intent(xml.resolveContext(), MusicDetailListActivity::class.java)) intent@{
                        this@intent.putExtra("music_type", 2)
                        this@intent.putExtra("music_class_id", (xml.getValue(connection, null, dataMetadata) as MusicCollectionItem).mcId)
                        this@intent.putExtra("music_class_name", (xml.getValue(connection, null, dataMetadata) as MusicCollectionItem).mcName)
                        this@intent.putExtra("music_category_is_hot", (xml.getValue(connection, null, dataMetadata) as MusicCollectionItem).isHot)
                        // The five parent links walk CategoryItemViewBuilder, CategoryItemBinder,
                        // CategoryListConfigurer and CategoryAdapterProvider, ending at
                        // CategoryRecyclerInitializer.
                        this@intent.putExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_MUSIC_TYPE", parent.parent.parent.parent.parent.chooseType)
                        // This enter method string matches the second argument passed to the
                        // logger below.
                        this@intent.putExtra("music_class_enter_method", "click_category_list")
                        this@intent.putExtra("music_class_level", (xml.getValue(connection, null, dataMetadata) as MusicCollectionItem).level)
                        // The activity is started from the fragment, so the result is delivered to
                        // that fragment's onActivityResult with this request code.
                        parent.parent.parent.parent.parent.fragment.startActivityForResult(this@intent, 10001)
                        ChooseMusicLogger.logCategoryClick((xml.getValue(connection, null, dataMetadata) as MusicCollectionItem).mcName, "click_category_list", "", "change_music_page_detail", (xml.getValue(connection, null, dataMetadata) as MusicCollectionItem).mcId)
                    }
                }
            }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
