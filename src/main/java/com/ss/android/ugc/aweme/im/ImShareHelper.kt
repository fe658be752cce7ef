/*
 * Shares a just-published video with the IM contacts picked for it. The contact list sits in a
 * shared concurrent map keyed by id, and shareAfterPublish takes it out. It then turns the
 * contacts into IM user and conversation objects and hands them to the IM share service, together
 * with a share package built from the video and the top activity. At each step, if nothing is left
 * to work with, the method logs and stops.
 */
package com.ss.android.ugc.aweme.im

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.service.log.ImLogger
import com.ss.android.ugc.aweme.im.service.model.IMConversation
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.share.improve.model.ShareModel
import com.ss.android.ugc.aweme.shortvideo.model.GroupImShareContactStruct
import com.ss.android.ugc.aweme.shortvideo.model.ImShareContactListStruct
import com.ss.android.ugc.aweme.shortvideo.model.SingleImShareContactStruct
import com.bytedance.ies.ugc.appcontext.ActivityStack
import java.util.concurrent.ConcurrentHashMap

object ImShareHelper {

    // pending share contacts, keyed by the id passed to shareAfterPublish
    private val shareContactCache by lazy(ShareContactMapFactory)

    /**
     * Returns the live map, not a copy, so callers can put a contact list under an id before
     * shareAfterPublish runs.
     */
    fun getShareContactMap():ConcurrentHashMap<String, ImShareContactListStruct>{
        return shareContactCache
    }

    fun shareAfterPublish(aweme: Aweme?, awemeId: String?) {
        ImLogger.info("publish_im_share", "shareAfterPublish: ${aweme?.aid}, $awemeId")
        // A null aweme or an empty id returns before the map is touched, so any entry for that id
        // stays in place.
        if (aweme == null || awemeId.isNullOrEmpty()) {
            return
        }
        // The entry is removed before the activity check. If there is no top activity, the pending
        // contacts are dropped and are not kept for a later try.
        val contactList = getShareContactMap().remove(awemeId)
        val imShareDataList = contactList?.data
        val activity = ActivityStack.getTopActivity()
        if (activity == null || imShareDataList.isNullOrEmpty()) {
            ImLogger.info(
                "publish_im_share",
                "shareAfterPublish activity null or share list empty: $activity, ${imShareDataList?.size}"
            )
            return
        }

        val contactList2 = mutableListOf<Any>()
        for (item in imShareDataList) {
            // Items that are neither single nor group structs are skipped silently. For example,
            // one single contact and one group give a list holding an IMUser and an
            // IMConversation.
            when (item) {
                is SingleImShareContactStruct -> {
                    val user = IMUser()
                    user.setUid(item.uid)
                    user.setSecUid(item.secUid)
                    user.setAvatarThumb(item.avatar)
                    user.setFollowStatus(item.followStatus)
                    user.setNickName(item.nickname)
                    user.setRemarkName(item.remarkName)
                    contactList2.add(user)
                }
                is GroupImShareContactStruct -> {
                    val conversation = IMConversation()
                    conversation.setConversationId(item.conversationId)
                    conversation.setConversationAvatar(item.avatar)
                    conversation.setConversationName(item.conversationName)
                    contactList2.add(conversation)
                }
            }
        }
        if (contactList2.isEmpty()) {
            ImLogger.warning(
                "publish_im_share",
                "shareAfterPublish converted list empty"
            )
            return
        }
        ImLogger.info("publish_im_share", "shareAfterPublish share real: ${contactList2.size}")

        val publishSharePackage = ShareModel
            .fromAweme(aweme, activity, enterFrom = "video_post_page", shareFrom = "publish_share")
            .also {
                it.extras.putString("platform", "chat_publish")
            }

        // If the IM service or its share service is null, the safe calls turn this into a no-op
        // with no log.
        IMManager.getIMService()?.getShareService()?.shareToContacts(publishSharePackage, contactList2)
    }
}
