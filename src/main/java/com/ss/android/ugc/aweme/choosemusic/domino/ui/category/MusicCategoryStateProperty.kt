/*
 * Exposes MusicCategoryState's musicCategory field as a property reference, so callers can select
 * it from the state.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.ui.category

import com.ss.android.ugc.aweme.choosemusic.domino.ui.category.vm.MusicCategoryState
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import kotlin.reflect.KProperty1

val MusicCategoryStateProperty: KProperty1<MusicCategoryState, MusicCollectionItem>
    inline get() = MusicCategoryState::musicCategory
