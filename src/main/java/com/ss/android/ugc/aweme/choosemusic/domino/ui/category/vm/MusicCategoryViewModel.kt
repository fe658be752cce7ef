/*
 * View model whose state starts as a MusicCategoryState holding the default, empty category.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm

import com.bytedance.jedi.arch.JediViewModel

class MusicCategoryViewModel : JediViewModel<MusicCategoryState>() {
    override fun createInitialState(): MusicCategoryState {
        return MusicCategoryState()
    }
}
