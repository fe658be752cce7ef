/*
 * Declares an empty class whose companion object is also empty, so it holds no constants.
 */
package com.ss.android.ugc.aweme.story.feed.common

class StoryFeedConstants {
    companion object
}
