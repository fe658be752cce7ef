package com.ss.android.ugc.aweme.story.api.model

/** What opens the story screen (StoryService.createStoryIntent). */
class StoryEntryParams
