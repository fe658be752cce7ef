/*
 * Provides a share-panel action item that logs an analytics event with the item id and entry
 * source, then routes to a schema built from that id. Its label, icon and type name are fixed
 * values, and prepare, bindIcon and bindText only call the interface defaults.
 */
package com.ss.android.ugc.aweme.share.improve.action

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.e.EventBuilder
import com.ss.android.ugc.aweme.router.AppRouter
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.sharer.ui.ActionItemView
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

class WorkDetailShareAction(@JvmField val awemeId: String, @JvmField val enterFrom: String) : ActionItemView {

    // Router schema for the creator-center work detail page of this aweme
    @JvmField
    val shareUrl =
        "aweme://webview/?url=https%3A%2F%2Fwebapp.example%2Ffalcon%2Fdouyin%2Fcreator_cente_work_detail%2F%3Fhide_nav_bar%3D1%26itemId%3D${awemeId}%26enter_from%3Dvideo_share_panel" +
            "&hide_nav_bar=1&itemId=${awemeId}&enter_from=video_share_panel" +
            "&rn_schema=aweme%3A%2F%2Freactnative%2F%3Fchannel%3Dfe_lynx_main_creator_center_work_detail%26bundle%3Dindex.js%26module_name%3Dpage_creator_center_work_detail%26hide_nav_bar%3D1%26loading_bgcolor%3D%2523161823%26itemId%3D${awemeId}%26enter_from%3Dvideo_share_panel"

    override fun canShow(): Boolean = true

    override fun getTypeName(): String = "DATA_ANALYSIS"

    override fun isLocked(): Boolean = false

    override fun getLabelRes(): Int = R.string.act_data_title

    override fun getIconRes(): Int = R.drawable.ic_action_data

    override fun isAvailable(): Boolean = false

    override fun prepare(context: Context) {
        super.prepare(context)
    }

    override fun execute(context: Context, sharePackage: SharePackage) {
        // The event is sent before routing, with the id under the key groud_id as written.
        EventLogger.onEventV3(
            "enter_dashboard_item_detail",
            EventBuilder()
                .appendParam("enter_from", enterFrom)
                .appendParam("enter_method", "entrance")
                .appendParam("groud_id", awemeId)
                .builder
        )
        // The whole schema string, including both nested targets, is handed to the router.
        AppRouter.getInstance().router(shareUrl)
    }

    override fun bindIcon(iconView: ImageView) {
        super.bindIcon(iconView)
    }

    override fun bindText(textView: TextView) {
        super.bindText(textView)
    }
}
