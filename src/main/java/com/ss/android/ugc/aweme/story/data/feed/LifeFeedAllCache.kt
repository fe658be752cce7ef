/*
 * Subclass of e typed to UserStory, with no members of its own.
 */
package com.ss.android.ugc.aweme.story.data.feed

import com.bytedance.jedi.model.cachewrap.e
import com.ss.android.ugc.aweme.story.api.model.UserStory

class LifeFeedAllCache : e<UserStory>()
