/*
 * Declares a subclass of c, parameterised with String and UserStory, that adds no members of its
 * own.
 */
package com.ss.android.ugc.aweme.story.data.cache

import com.bytedance.jedi.model.cachewrap.c
import com.ss.android.ugc.aweme.story.api.model.UserStory

class UserStoryCache : c<String, UserStory>() {
}
