package com.ss.android.ugc.aweme.feed.story.viewmodel

/** The story feed: the feeds whose items show their authors' stories. */
class StoryFeedViewModel {
    companion object {
        /** The follow and familiar feeds show stories. */
        @JvmStatic
        fun isStoryEventType(eventType: String?): Boolean = eventType == "homepage_follow" || eventType == "homepage_familiar"

        @JvmStatic
        fun isStoryFeedEvent(eventType: String?): Boolean = isStoryEventType(eventType)
    }
}
