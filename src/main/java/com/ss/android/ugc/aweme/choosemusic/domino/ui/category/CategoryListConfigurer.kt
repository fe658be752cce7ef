/*
 * Configures the category list items inside the adapter's item scope. It first applies
 * ListViewSetup's base settings, using the list view model reached through
 * CategoryAdapterProvider's parent. It then registers CategoryItemBinder as the binder for each
 * MusicCollectionItem.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import com.bytedance.domino.ext.jedi.recyclerview.JediListItemScope
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.choosemusic.domino.ui.status.ListViewSetup
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem

/**
 * Applies the shared list settings and registers the category item binder.
 */
class CategoryListConfigurer(internal val parent: CategoryAdapterProvider) : (JediListItemScope<MusicCategoryListFragment, IdentitySubscriber, MusicCollectionItem>) -> Unit {
    override fun invoke(scope: JediListItemScope<MusicCategoryListFragment, IdentitySubscriber, MusicCollectionItem>): Unit = PatchProxy.proxy(arrayOf(scope), this, changeQuickRedirect, false, 61908)
            .run {
                if (isSupported) return@run
                ListViewSetup.applyBaseSetting(scope, parent.parent.lvm)
                // The binder keeps this configurer as its parent, and OpenMusicDetailAction later
                // climbs that chain to reach the fragment and choose type.
                scope.bindItem(block = CategoryItemBinder(this@CategoryListConfigurer))
            }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
