/*
 * Playlist screen state: the mCid string, an optional helper, the playing music (null by default)
 * and a nested list of music models. The nested list starts empty and is replaced through
 * newSubstate.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm

import com.bytedance.jedi.arch.NestedState
import com.bytedance.jedi.arch.ext.list.ICommonListState
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.r
import com.ss.android.ugc.aweme.choosemusic.domino.helper.MusicHelper
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

data class MusicPlayListState(
        val mCid: String = "",
        val helper: MusicHelper? = null,
        val curPlayingMusic: String? = null,
        override val substate: ListState<MusicModel, r> = ListState(r())
) : ICommonListState<MusicModel> {
    /**
     * Returns a new state with only the substate swapped; copy keeps mCid, helper and
     * curPlayingMusic unchanged.
     */
    override fun newSubstate(sub: ListState<MusicModel, r>): NestedState<ListState<MusicModel, r>> {
        return copy(substate = sub)
    }
}
