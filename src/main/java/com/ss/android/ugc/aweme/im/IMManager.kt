package com.ss.android.ugc.aweme.im

import android.content.Context
import com.ss.android.ugc.aweme.im.sdk.share.ShareService
import com.ss.android.ugc.aweme.im.service.ImService
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMConversation
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.im.service.share.IShareService
import com.ss.android.ugc.aweme.permission.PermissionStatus
import com.ss.android.ugc.aweme.port.`in`.ServiceLocator
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeApi

/** The main app's way to the IM module's services. */
object IMManager : ImService {
    @JvmStatic
    fun get(): IMManager = this

    @JvmStatic
    fun getIMService(): ImService? = this

    override fun getShareService(): IShareService = ShareService

    /** Nothing in the tree tells when the partner app's sync alert shows, so the change goes on at once. */
    override fun wrapperSyncXAlert(context: Context, type: Int, isFriend: Boolean, callback: Runnable) = callback.run()

    /** The user a contact is: a user's uid; a group chat has none. */
    fun getIMContactUserId(contact: IMContact?): String? = (contact as? IMUser)?.uid

    /** The chat a contact is reached in: a group's conversation id; a single chat is named by the other user's uid. */
    fun getIMContactConversationId(contact: IMContact?): String? = when (contact) {
        is IMConversation -> contact.conversationId
        is IMUser -> contact.uid
        else -> null
    }

    /**
     * The followed users from the server's following list, read page by page until it has no more;
     * a failed page gives null. Blocks: called off the main thread.
     */
    override fun getAllFollowIMUsers(): List<IMUser>? {
        val userService = ServiceLocator.get().userService()
        val users = ArrayList<IMUser>()
        var offset = 0
        do {
            val page = try {
                ExcludeApi.getFollowings(userService.getCurrentUserId(), userService.getCurrentSecUserId(), 0, 50, offset,
                    1, PermissionStatus.primaryStatus(), PermissionStatus.secondaryStatus(), 0, 0).blockingFirst()
            } catch (e: Exception) {
                return null
            }
            if (page.status_code != 0) return null
            page.followings.mapNotNullTo(users) { IMUser.fromUser(it) }
            offset = page.offset
        } while (page.hasMore && page.followings.isNotEmpty())
        return users
    }
}
