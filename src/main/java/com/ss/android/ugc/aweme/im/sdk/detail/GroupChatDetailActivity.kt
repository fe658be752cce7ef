package com.ss.android.ugc.aweme.im.sdk.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.MemberItem
import com.ss.android.ugc.aweme.im.sdk.detail.adapter.MemberListAdapter
import com.ss.android.ugc.aweme.im.sdk.detail.model.ActionMemberItem
import com.ss.android.ugc.aweme.im.sdk.detail.model.HeaderMemberItem
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager

/**
 * A group chat's detail page: the group's name, how many members it has, and its announcement, whose
 * row opens the announcement's editor; then its members (MemberListAdapter: a member's row opens
 * the profile), the add entry and, for the group's owner or an admin, the remove entry. Started again from the editor, it comes back to the top
 * (the editor closes) and shows the group as the client holds it now.
 */
class GroupChatDetailActivity : FragmentActivity() {
    private lateinit var conversationId: String
    private val memberAdapter = MemberListAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_group_chat_detail_activity)
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID) ?: ""
        findViewById<TextView>(R.id.im_group_detail_announcement_row).setOnClickListener {
            GroupAnnouncementEditActivity.start(this, conversationId)
        }
        memberAdapter.conversationId = conversationId
        findViewById<RecyclerView>(R.id.im_group_detail_member_list).apply {
            layoutManager = LinearLayoutManager(this@GroupChatDetailActivity)
            adapter = memberAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        val conversation = IMClient.inst().getConversation(conversationId) ?: return
        findViewById<TextView>(R.id.im_group_detail_name).text = conversation.name
        findViewById<TextView>(R.id.im_group_detail_members).text =
            resources.getQuantityString(R.plurals.im_group_detail_members, conversation.memberCount, conversation.memberCount)
        val notice = conversation.coreInfo?.notice
        findViewById<TextView>(R.id.im_group_detail_announcement).text =
            if (notice.isNullOrEmpty()) getString(R.string.im_group_detail_no_announcement) else notice
        val role = conversation.member?.role
        GroupManager.get().queryMembers(conversationId) { members ->
            val rows = ArrayList<MemberItem>(members ?: listOf())
            rows.add(HeaderMemberItem())
            if (role == GroupRole.OWNER.value || role == GroupRole.MANAGER.value) {
                rows.add(ActionMemberItem(conversationId))
            }
            memberAdapter.updateMembers(rows, conversationId)
        }
    }

    companion object {
        private const val EXTRA_CONVERSATION_ID = "conversation_id"

        @JvmStatic
        fun start(context: Context, conversation: ImConversation) {
            val intent = Intent(context, GroupChatDetailActivity::class.java)
                .putExtra(EXTRA_CONVERSATION_ID, conversation.conversationId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
