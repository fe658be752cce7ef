package com.ss.android.ugc.aweme.friends.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl
import com.ss.android.ugc.aweme.face2face.Face2FaceActivity
import com.ss.android.ugc.aweme.notification.settings.remark.RemarkStyleConfig
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.recommend.users.RecommendCardExperiment

/** What the find-friends rows ask of the friends module: settings, the contacts prompt, invitations. */
object FriendsService2 {
    val instance: FriendsService2
        get() = this

    val service: FriendsService2
        get() = this

    val INSTANCE: FriendsService2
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

    /** Invites friends through any app: the system's share sheet with the invitation. */
    fun inviteFriends(activity: Activity?, enterFrom: String) {
        val invitation = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (activity ?: return).getString(R.string.friends_invite_text))
        activity.startActivity(Intent.createChooser(invitation, null))
    }

    /**
     * Scans a QR code: the app's own scan screen is not in the tree, so the scan is handed to a scanner
     * on the device (zxing's SCAN intent), offered in a chooser. What [option] chooses is not shown by
     * the callers (they pass false).
     */
    @Suppress("UNUSED_PARAMETER")
    fun launchQRCodePermissionActivity(context: Context, option: Boolean) {
        context.startActivity(Intent.createChooser(Intent("com.google.zxing.client.android.SCAN"), null))
    }

    /** Opens add friends face to face, from [enterFrom]. */
    fun startFace2FacePermissionActivity(context: Context, enterFrom: String) {
        context.startActivity(Intent(context, Face2FaceActivity::class.java).putExtra("enter_from", enterFrom))
    }

    /** Opens the live room of [user], found by a user search on [enterFrom]. */
    fun watchFromSearch(context: Context, user: User, enterFrom: String) =
            LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false).getILiveAllService().watchLive(context, user, enterFrom)

    /** Logs that a found user's profile is opened from the search ([keyword]) of find friends, at [position] of the list. */
    fun sendEnterPersonalDetailForAddFriend(position: Int, keyword: String, type: Int, requestId: String?, uid: String?, enterMethod: String) {
        EventLogger.onEventV3("enter_personal_detail", hashMapOf("enter_from" to "find_friends", "enter_method" to enterMethod,
                "search_keyword" to keyword, "rank" to position.toString(), "search_type" to type.toString(),
                "request_id" to (requestId ?: ""), "to_user_id" to (uid ?: "")))
    }

    /** Opens [user]'s profile ("aweme://user/profile/<uid>") from [enterFrom]. */
    fun launchProfileActivity(context: Context, user: User, enterFrom: String, previousPage: String, enterMethod: String) {
        SmartRouter.buildRoute(context, "aweme://user/profile/${user.uid}")
                .withParam("enter_from", enterFrom)
                .withParam("previous_page", previousPage)
                .withParam("enter_method", enterMethod)
                .open()
    }
}
