package com.ss.android.ugc.aweme.discover.widget

import com.ss.android.ugc.aweme.discover.model.GuideSearchWord

/** Told which trending word was picked in the new-style head. */
interface ListProperty {
    fun onItemClick(word: GuideSearchWord)
}
