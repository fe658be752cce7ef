package com.ss.android.ugc.aweme.feed.ui.masklayer2

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.CleanModeAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.DislikeAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.LiveDislikeAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.LiveFollowAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.LiveUnfollowAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.MaskAction
import com.ss.android.ugc.aweme.feed.ui.masklayer2.actions.ShareAction
import com.ss.android.ugc.aweme.im.IMManager
import com.ss.android.ugc.aweme.im.sdk.share.panel.adapter.SharePanelHeadAdapter
import com.ss.android.ugc.aweme.im.sdk.share.panel.empty.MoreContact
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.utils.DialogUtils

/** The panel a long press on a video opens: chats to send the item to, and its actions on the item ("Not interested", clean mode; on a live item, follow or unfollow its author). */
class OptionsDialogV2(activity: Activity, aweme: Aweme, enterFrom: String?, enterMethod: String?) : BottomSheetDialog(activity) {
    private val actionsManager = ActionsManager(this, aweme, enterFrom ?: "", enterMethod)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feed_options_dialog)
        // A live item's dislike goes to the live server, for its room.
        val dislike: MaskAction = if (actionsManager.liveRoom != null) LiveDislikeAction(actionsManager) else DislikeAction(actionsManager)
        findViewById<android.view.View>(R.id.feed_option_dislike)!!.setOnClickListener {
            dismiss()
            dislike.onClick(it)
        }
        // A live item's author: followed from here, or unfollowed once the account follows them.
        val follow = findViewById<TextView>(R.id.feed_option_follow)!!
        val author = actionsManager.aweme?.author
        if (actionsManager.liveRoom != null && author != null) {
            val followed = author.followStatus != 0
            follow.setText(if (followed) R.string.feed_option_unfollow else R.string.feed_option_follow)
            val action: MaskAction = if (followed) LiveUnfollowAction(actionsManager) else LiveFollowAction(actionsManager)
            follow.visibility = View.VISIBLE
            follow.setOnClickListener {
                dismiss()
                action.onClick(it)
            }
        }
        val cleanMode = CleanModeAction(actionsManager)
        findViewById<android.view.View>(R.id.feed_option_clean_mode)!!.setOnClickListener {
            dismiss()
            cleanMode.onClick(it)
        }
        // The chats the item can be sent to, one cell each, and the "more" cell that opens all the contacts.
        val contacts = findViewById<RecyclerView>(R.id.feed_option_share_contacts)!!
        val head = SharePanelHeadAdapter(SharePanelViewModel({ ShareAction(actionsManager, it).onClick(contacts) }, {
            dismiss()
            IMManager.get().getShareService().shareToContactList(actionsManager.sharePackage)
        }))
        contacts.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        contacts.adapter = head
        IMManager.get().getShareService().fetchContacts { list ->
            findViewById<View>(R.id.feed_option_share_title)!!.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            if (list.isNotEmpty()) {
                (head.contacts as MutableList<IMContact>).apply {
                    addAll(list)
                    add(MoreContact())
                }
                head.notifyDataSetChanged()
            }
        }
        setOnDismissListener { OptionsDialogV2.isShowing = false }
    }

    override fun show() {
        super.show()
        OptionsDialogV2.isShowing = true
        // A panel still open as its screen goes (a turned screen) closes with it, so isShowing does not stay true.
        DialogUtils.closeWithScreen(this)
    }

    companion object {
        /** Whether a panel is open now. */
        var isShowing = false
            private set
    }
}
