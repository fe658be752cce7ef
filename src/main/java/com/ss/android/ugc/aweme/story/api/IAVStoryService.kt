package com.ss.android.ugc.aweme.story.api

import android.content.Context
import android.content.Intent

/** The recorder's story service: records a story (the intent says for whom and from where). */
interface IAVStoryService {
    fun launchRecord(context: Context, intent: Intent)
}
