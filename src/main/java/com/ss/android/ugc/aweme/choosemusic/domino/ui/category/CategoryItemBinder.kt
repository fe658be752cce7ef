/*
 * Binds one MusicCollectionItem to a list row. It obtains an item-level MusicCategoryViewModel
 * whose initial state is seeded with the item. It then inflates layout r5 with a view builder that
 * reads that view model. The state factory and the key factory are built first because viewModel
 * takes both of them.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.xmlTile
import com.bytedance.domino.ext.jedi.recyclerview.JediDominoScope
import com.bytedance.domino.ext.jedi.recyclerview.ItemScope
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm.MusicCategoryState
import com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm.MusicCategoryViewModel
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import kotlin.reflect.KClass

/**
 * Creates the per-item view model seeded with the item and inflates the row layout.
 */
class CategoryItemBinder(internal val parent: CategoryListConfigurer) : (ItemScope, MusicCollectionItem) -> Unit {
    override fun invoke(scope: ItemScope, item: MusicCollectionItem): Unit = PatchProxy.proxy(arrayOf(scope, item), this, changeQuickRedirect, false, 61907)
            .run {
                if (isSupported) return@run
                // The initial state is a copy of the incoming state that carries this item, so
                // each row's view model starts out holding its own item.
                val kStateFactory: (MusicCategoryState) -> MusicCategoryState = CategoryStateUpdater(item)
                val vmClass: KClass<MusicCategoryViewModel> = MusicCategoryViewModel::class
                // The key depends only on the scope's class and the view model class, never on the
                // item.
                val keyFactory: () -> String = CategoryViewModelKeyProvider(scope, vmClass)
                val vm = (scope as JediDominoScope).viewModel(vmClass, keyFactory, kStateFactory)
                val dsl = scope as LayoutDsl<*>
                // delegates[0] is the "vm" property metadata, which the builder uses to read the
                // view model back from the delegate.
                dsl.xmlTile(R.layout.r5, CategoryItemViewBuilder(dsl, this@CategoryItemBinder, vm, MusicCategoryDelegates.delegates[0]))
            }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
