package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import com.bytedance.domino.proxy.XmlTileProxy
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.xmlTile
import com.bytedance.domino.support.v7.appcompat.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicItemViewModel
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListViewModel

/** The playlist's list: the screen layout's recycler view, filled with the music of [vm]. */
internal fun XmlTileProxy.MusicPlayListView(fragment: MusicPlayListFragment, vm: MusicPlayListViewModel) =
        RecyclerView(R.id.music_category_list, PlayListPropertyHolder.PlayListRecyclerSetup(fragment, vm))

/** One row of the playlist: the music at [position], its own view model [vm] and the list's [lvm]. */
internal fun LayoutDsl<*>.MusicPlayListItemView(position: Int, vm: MusicItemViewModel, lvm: MusicPlayListViewModel) =
        xmlTile(R.layout.playlist_music_item, MusicItemBinder(this, vm, lvm, position))
