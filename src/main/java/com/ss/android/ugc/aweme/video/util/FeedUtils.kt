package com.ss.android.ugc.aweme.video.util

import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R

/** The feed's video helpers. */
object FeedUtils {
    /** The message shown when a video could not be saved to the phone. */
    @JvmStatic
    fun getMessage(): String =
            AppContextManager.getApplicationContext().getString(R.string.profile_cover_save_failed)
}
