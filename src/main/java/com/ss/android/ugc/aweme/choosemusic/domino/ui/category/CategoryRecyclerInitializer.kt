/*
 * Sets up a category RecyclerView: when invoked with its binder, it installs a layout manager from
 * CategoryLayoutManagerFactory and an adapter from CategoryAdapterProvider, each passed through
 * binder.stash first.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.effects.stash
import com.bytedance.domino.support.v7.recyclerview.RecyclerViewBinder
import com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm.MusicCategoryListViewModel

class CategoryRecyclerInitializer(
    val fragment: MusicCategoryListFragment,
    val lvm: MusicCategoryListViewModel,
    val chooseType: Int
) : (RecyclerViewBinder<RecyclerView>) -> Unit {
    override fun invoke(binder: RecyclerViewBinder<RecyclerView>) {
        binder.setLayoutManager(binder.stash(CategoryLayoutManagerFactory(binder)))

        // The provider gets this initializer, which carries fragment, lvm and chooseType.
        binder.setAdapter(binder.stash(CategoryAdapterProvider(this, binder)))
    }
}
