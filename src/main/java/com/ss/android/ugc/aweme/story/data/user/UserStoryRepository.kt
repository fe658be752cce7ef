package com.ss.android.ugc.aweme.story.data.user

import com.bytedance.jedi.model.i.b
import com.ss.android.ugc.aweme.story.api.model.UserStory
import com.ss.android.ugc.aweme.story.data.cache.UserStoryCache

/** The stories of each user, by uid, as the life feed's syncs keep them in [cache]. */
class UserStoryRepository(private val cache: UserStoryCache) : b() {
    fun getUserStory(uid: String): UserStory? = cache.get(uid)
}
