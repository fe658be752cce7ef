package com.ss.android.ugc.aweme.friends.ui

import android.app.Activity
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.utils.ContactPermissionHelper

/** Hears whether the contacts opened from the full-screen prompt: once they did, the prompt's launcher hears it and the prompt closes. */
class CheckContactFragmentCallback(private val activity: Activity) : (Boolean) -> Unit {
    /** Asked after a refusal (state 2), the leave given only answers true: the Me entry's list opens here. */
    private val refusedBefore = ContactPermissionHelper.checkPermissionState(activity) == 2

    override fun invoke(opened: Boolean) {
        if (!opened) return
        if (refusedBefore) activity.startActivity(ContactsActivity.createIntentWithOptions(activity, "recommend_contact", true, true))
        ContactRecommendManager.notifyPendingResult()
        activity.finish()
    }
}
