package com.ss.android.ugc.aweme.story.feed.util

import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.story.api.model.UserStory

object StoryFeedUtil {
    /** Puts a fetched story's videos into the app's aweme store, the story keeping the stored instances. */
    @JvmStatic
    fun prepare(story: UserStory) {
        val service = AwemeService.getService(false) as IAwemeService
        story.awemeList = story.awemeList?.map { service.updateAweme(it) }
    }
}
