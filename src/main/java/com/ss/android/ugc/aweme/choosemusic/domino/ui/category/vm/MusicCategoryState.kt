/*
 * Immutable state holding one music category, which defaults to an empty MusicCollectionItem.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm

import com.bytedance.jedi.arch.JediState
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem

data class MusicCategoryState(
    val musicCategory: MusicCollectionItem = MusicCollectionItem()
) : JediState
