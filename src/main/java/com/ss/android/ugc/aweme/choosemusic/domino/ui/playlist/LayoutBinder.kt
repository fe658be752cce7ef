package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist

import android.view.View
import com.bytedance.domino.dsl.a
import com.bytedance.domino.dsl.b
import com.bytedance.domino.dsl.i
import com.bytedance.domino.ext.jedi.a
import com.bytedance.domino.tile.d
import com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm.MusicPlayListState
import com.ss.android.ugc.aweme.choosemusic.domino.ui.widget.StatusView
import com.ss.android.ugc.aweme.choosemusic.domino.ui.status.TitleBar

/**
 * Builds the title bar, status view and list inside the inflated layout, all tied to the
 * fragment's view model.
 */
internal class LayoutBinder(private val thisXml: b, private val containerBinder: ContainerBinder) : (View, d<View>) -> Unit {
    override fun invoke(p1: View, p2: d<View>) {
        val thisXml = thisXml.a(p2, "Xml", p1, i.a())
        // Binding to the refresh property lets the status view follow refresh changes in the
        // state.
        val refreshJediAttr = thisXml.a(containerBinder.container.provider.fragment.getViewModel(), MusicPlayListState::refresh)

        with(thisXml) {
            // Reads the current refresh state through the view-model connection.
            val refresh by refreshJediAttr

            // A missing "music_class_name" argument gives an empty title.
            TitleBar(2131171309, containerBinder.container.provider.fragment.arguments?.getString("music_class_name") ?: "") {
                // Back is delegated to the activity; nothing happens if the fragment is detached.
                containerBinder.container.provider.fragment.activity?.onBackPressed()
            }

            StatusView(2131171797, refresh) {
                // Asking the view model to refresh updates the refresh state, which the status
                // view reads.
                containerBinder.container.provider.fragment.getViewModel().refresh()
            }

            MusicPlayListView(containerBinder.container.provider.fragment, containerBinder.container.provider.fragment.getViewModel())
        }
    }
}
