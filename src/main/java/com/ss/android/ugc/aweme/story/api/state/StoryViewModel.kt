package com.ss.android.ugc.aweme.story.api.state

import android.view.View

/** A story view that a page places: made by [createView], showing the stories of the user [bindUser] names. */
interface StoryViewModel {
    fun createView(): View

    fun bindUser(uid: String)
}
