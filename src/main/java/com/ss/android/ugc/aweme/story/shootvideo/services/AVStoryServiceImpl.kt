/*
 * Plain stand-in for the recorder's story service (the recorder, a device and an engine, is not
 * rebuilt): a launch shows no recording screen; it keeps the latest launch's intent and logs it.
 */
package com.ss.android.ugc.aweme.story.shootvideo.services

import android.content.Context
import android.content.Intent
import android.util.Log
import com.ss.android.ugc.aweme.story.api.IAVStoryService

class AVStoryServiceImpl private constructor() : IAVStoryService {
    override fun launchRecord(context: Context, intent: Intent) {
        lastLaunch = intent
        Log.i("AVStoryService", "record a story: ${intent.extras}")
    }

    companion object {
        /** The intent of the latest launch (null before any). */
        @JvmStatic
        var lastLaunch: Intent? = null
            private set

        @JvmStatic
        fun createIAVStoryServicebyMonsterPlugin(fromPlugin: Boolean): IAVStoryService = AVStoryServiceImpl()
    }
}
