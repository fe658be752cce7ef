package com.ss.android.ugc.aweme.im.sdk.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.model.ImConversation
import com.ss.android.ugc.aweme.R

/**
 * A group chat's detail page: the group's name, how many members it has, and its announcement, whose
 * row opens the announcement's editor. Started again from the editor, it comes back to the top
 * (the editor closes) and shows the group as the client holds it now.
 */
class GroupChatDetailActivity : FragmentActivity() {
    private lateinit var conversationId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_group_chat_detail_activity)
        conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID) ?: ""
        findViewById<TextView>(R.id.im_group_detail_announcement_row).setOnClickListener {
            GroupAnnouncementEditActivity.start(this, conversationId)
        }
    }

    override fun onResume() {
        super.onResume()
        val conversation = IMClient.inst().getConversation(conversationId) ?: return
        findViewById<TextView>(R.id.im_group_detail_name).text = conversation.name
        findViewById<TextView>(R.id.im_group_detail_members).text =
            getString(R.string.im_group_detail_members, conversation.memberCount)
        val notice = conversation.coreInfo?.notice
        findViewById<TextView>(R.id.im_group_detail_announcement).text =
            if (notice.isNullOrEmpty()) getString(R.string.im_group_detail_no_announcement) else notice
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
