package com.ss.android.ugc.aweme.story.feed.model

import com.ss.android.ugc.aweme.story.api.model.UserStory

/** One entry of the life (story) feed: a user's stories. */
class LifeFeedItem(@JvmField val userStory: UserStory?)
