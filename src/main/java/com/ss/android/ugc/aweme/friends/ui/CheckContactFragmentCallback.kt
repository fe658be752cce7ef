package com.ss.android.ugc.aweme.friends.ui

import android.app.Activity
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager

/** Hears whether the contacts opened from the full-screen prompt: once they did, the prompt's launcher hears it and the prompt closes. */
class CheckContactFragmentCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(opened: Boolean) {
        if (!opened) return
        ContactRecommendManager.notifyPendingResult()
        activity.finish()
    }
}
