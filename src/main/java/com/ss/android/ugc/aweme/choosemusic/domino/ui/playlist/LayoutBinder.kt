/*
 * Fills the playlist tile with a title bar, a status view and the music list, all wired to the
 * fragment and view model reached through ContainerBinder's container.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.view.View
import com.bytedance.domino.dsl.LayoutDsl
import com.bytedance.domino.dsl.defaultTileConfig
import com.bytedance.domino.dsl.viewProxy
import com.bytedance.domino.ext.jedi.select
import com.bytedance.domino.tile.Tile
import com.bytedance.jedi.arch.ext.list.refresh
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListState
import com.ss.android.ugc.aweme.choosemusic.domino.ui.status.StatusViewDsl.statusView
import com.ss.android.ugc.aweme.choosemusic.domino.ui.status.titleBar

internal class LayoutBinder(private val thisXml: LayoutDsl<*>, private val containerBinder: ContainerBinder) : (View, Tile<View>) -> Unit {
    override fun invoke(p1: View, p2: Tile<View>) {
        // Wraps the given view and tile in a proxy so the DSL calls below attach to this tile.
        val thisXml = thisXml.viewProxy(p2, "Xml", p1, defaultTileConfig())
        // Subscribes to the refresh field of MusicPlayListState so the status view follows its
        // changes.
        val refreshJediAttr = thisXml.select(containerBinder.container.provider.fragment.getViewModel(), MusicPlayListState::refresh)

        with(thisXml) {
            // Reads the current refresh state through the view-model connection.
            val refresh by refreshJediAttr

            // The title falls back to an empty string when the argument is missing, and the back
            // action does nothing once the fragment has no activity.
            titleBar(2131171309, containerBinder.container.provider.fragment.arguments?.getString("music_class_name") ?: "") {
                containerBinder.container.provider.fragment.activity?.onBackPressed()
            }

            // The status view's action calls refresh() again on the same view model.
            statusView(2131171797, refresh) {
                containerBinder.container.provider.fragment.getViewModel().refresh()
            }

            MusicPlayListView(containerBinder.container.provider.fragment, containerBinder.container.provider.fragment.getViewModel())
        }
    }
}
