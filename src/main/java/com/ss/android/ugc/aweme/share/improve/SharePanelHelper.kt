/*
 * Builds the share package for the video, the list of actions and a head view holding a horizontal
 * contacts row, then shows the panel and returns it. The head's adapter gets two callbacks, and
 * each one closes the panel before it hands the package to the IM share service: one shares to a
 * single contact, the other to the full contact list. Contacts come in through fetchContacts and
 * fill the row.
 */
package com.ss.android.ugc.aweme.share.improve

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.utils.FeedUtils
import com.ss.android.ugc.aweme.im.IMManager
import com.ss.android.ugc.aweme.im.sdk.share.panel.adapter.SharePanelHeadAdapter
import com.ss.android.ugc.aweme.im.sdk.share.panel.empty.MoreContact
import com.ss.android.ugc.aweme.im.sdk.share.panel.viewmodel.SharePanelViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.share.improve.action.DouPlusShareAction
import com.ss.android.ugc.aweme.share.improve.action.WorkDetailShareAction
import com.ss.android.ugc.aweme.share.improve.model.ShareModel
import com.ss.android.ugc.aweme.sharer.ui.ActionItemView
import com.ss.android.ugc.aweme.sharer.ui.SharePanel

/**
 * Opens the share panel on a video (its share button): at its head the chats to send the video to, and "more" for
 * all the contacts; then the promote (DOU+) action and, on one's own video, the work's data page.
 */
object SharePanelHelper {
    @JvmStatic
    fun showSharePanel(activity: Activity, aweme: Aweme, enterFrom: String): SharePanel {
        val sharePackage = ShareModel.fromAweme(aweme, activity, enterFrom, "video_share_panel")
        val douPlus = DouPlusShareAction(activity, aweme, enterFrom)
        val actions = mutableListOf<ActionItemView>(douPlus)
        if (FeedUtils.isSelfAweme(aweme)) {
            actions.add(WorkDetailShareAction(aweme.aid, enterFrom))
        }
        // Declared before the callbacks that dismiss it and assigned near the end; the callbacks
        // run on a tap in the shown panel, so the value is set by then.
        lateinit var panel: SharePanel
        val head = LayoutInflater.from(activity).inflate(R.layout.share_panel_head, null)
        val contacts = head.findViewById<RecyclerView>(R.id.share_panel_head_contacts)
        // The first lambda gets the tapped contact and shares to that one contact only.
        val headAdapter = SharePanelHeadAdapter(SharePanelViewModel({
            panel.dismiss()
            IMManager.get().getShareService().share(sharePackage, listOf(it))
        }, {
            panel.dismiss()
            IMManager.get().getShareService().shareToContactList(sharePackage)
        }))
        contacts.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        contacts.adapter = headAdapter
        IMManager.get().getShareService().fetchContacts { list ->
            head.findViewById<View>(R.id.share_panel_head_title).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            // An empty result hides the head's title and leaves the row empty; otherwise the
            // contacts go in, followed by one MoreContact entry at the end.
            if (list.isNotEmpty()) {
                (headAdapter.contacts as MutableList<IMContact>).apply {
                    addAll(list)
                    add(MoreContact())
                }
                headAdapter.notifyDataSetChanged()
            }
        }
        panel = SharePanel(activity, sharePackage, actions, head)
        panel.show()
        // The show event is sent after the panel is shown, and only for the DOU+ action, which is
        // always in the list.
        douPlus.sendShowEvent(activity)
        return panel
    }
}
