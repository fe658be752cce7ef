/*
 * Immutable state for one music row: the music shown, an empty MusicModel by default, and an
 * optional helper.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.playlist.vm

import com.bytedance.jedi.arch.ab
import com.ss.android.ugc.aweme.choosemusic.domino.helper.MusicHelper
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

data class MusicItemState(val music: MusicModel = MusicModel(),
                          val helper: MusicHelper? = null) : ab
