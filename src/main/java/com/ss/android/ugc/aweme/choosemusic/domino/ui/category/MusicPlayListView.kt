package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.domino.dsl.DominoViewDslMarker
import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.support.v7.appcompat.RecyclerView
import com.bytedance.domino.tile.Tile
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm.MusicCategoryListViewModel

/** The categories' recycler of the list layout, set up by [CategoryRecyclerInitializer]. */
@DominoViewDslMarker
fun XmlTileProxy.MusicPlayListView(
    fragment: MusicCategoryListFragment,
    lvm: MusicCategoryListViewModel,
    chooseType: Int
): Tile<RecyclerView> = RecyclerView(R.id.music_category_list, CategoryRecyclerInitializer(fragment, lvm, chooseType))
