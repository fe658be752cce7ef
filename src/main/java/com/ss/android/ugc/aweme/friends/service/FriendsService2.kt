package com.ss.android.ugc.aweme.friends.service

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.notification.settings.remark.RemarkStyleConfig
import com.ss.android.ugc.aweme.recommend.users.RecommendCardExperiment

/** What the find-friends rows ask of the friends module: settings, the contacts prompt, invitations. */
object FriendsService2 {
    val instance: FriendsService2
        get() = this

    val service: FriendsService2
        get() = this

    /** The enhanced recommended-user card (experiment "user_recommend_card_enhance"). */
    fun enableFriendRecommendEnhance(): Boolean = RecommendCardExperiment.isRecommendCardEnhanced()

    /** How the remark-name icon shows beside a followed user (setting "show_remark_icon_style"). */
    fun showRemarkIconStyle(): Int = RemarkStyleConfig.showRemarkIconStyle

    /** The contacts card was shown on [enterFrom]. */
    fun showRecommendContact(enterFrom: String?) = ContactRecommendManager.logRecommendShown(enterFrom)

    /** Opens the contacts' users, asking leave to read the contacts first; [callback] hears whether they opened. */
    fun enterContactActivity(activity: Activity, callback: (Boolean) -> Unit) =
            ContactRecommendManager.checkAndRequestContacts(activity, callback)

    /** Invites friends through the app of [channel] ("weixin", "qq"): the system's share sheet with the invitation. */
    fun inviteFriendsByChannel(channel: String, activity: Activity, enterFrom: String) {
        val invitation = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.friends_invite_text))
        activity.startActivity(Intent.createChooser(invitation, channel))
    }
}
