package com.ss.android.ugc.aweme.story.api.model

/** What a story view model is made for (StoryService.createStoryViewModel). */
class StoryCreateParams
