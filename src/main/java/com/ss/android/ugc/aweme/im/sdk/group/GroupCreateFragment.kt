/*
 * Lets the account pick followings and start a chat. One pick opens a chat with that user straight
 * away; more go to GroupManager.createGroup, whose callback records the new group and opens its
 * chat, or shows a toast on failure.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateParams
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.PickFragment
import com.ss.android.ugc.aweme.im.service.model.ChatRoomBuilderFactory
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * The full-screen form of the new chat (select types 0 and 12; the bottom-sheet form is
 * GroupCreateBottomSheetFragment): the followings; confirm with one picked opens the chat with it,
 * with more makes a group of them and opens its chat.
 */
class GroupCreateFragment : PickFragment() {
    /**
     * The view model is keyed by its class name in the activity's store, so it lasts as long as
     * the host activity does.
     */
    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel =
        ViewModelProvider(requireActivity(), getViewModelFactory())
            .get(RelationMemberListViewModel::class.java.name, RelationMemberListViewModel::class.java)
            .let(GroupModeEnabler)

    override fun getTitle(): String = getString(R.string.im_create_group)

    override fun onPicked(picked: List<IMContact>) {
        val context = requireContext()
        // A single pick skips group creation, so picking one user opens a chat with that user and
        // makes no group.
        if (picked.size == 1) {
            ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(context, picked[0] as IMUser).setEnterFrom(4).params)
            activity?.finish()
            return
        }
        // The callback can run after this page has closed, so the context is taken before the call
        // and the page is finished through activity?.
        GroupManager.getInstance().createGroup(picked.map { it as IMUser }, GroupCreateParams.build(6), false) { conversation, _ ->
            if (conversation == null) {
                ToastBuilder.makeText(context, context.getString(R.string.im_create_group_failed)).show()
                return@createGroup
            }
            // Recording the group lets GroupManager.bindAvatar show the group's icon in later
            // contact lists.
            GroupManager.getInstance().onConversationCreated(conversation)
            ChatRoomActivity.start(ChatRoomBuilderFactory.newBuilder(context, 3, conversation.conversationId).setEnterFrom(9).params)
            activity?.finish()
        }
    }
}
