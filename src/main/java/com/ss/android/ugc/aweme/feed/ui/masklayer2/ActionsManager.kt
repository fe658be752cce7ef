package com.ss.android.ugc.aweme.feed.ui.masklayer2

import android.app.Dialog
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

/** What the long-press panel's actions act on: the item, the page and the way it was opened. */
class ActionsManager(
    private val dialog: OptionsDialogV2,
    @JvmField val aweme: Aweme?,
    @JvmField val enterFrom: String,
    @JvmField val enterMethod: String?
) {
    @JvmField
    val sharePackage = SharePackage().apply {
        type = "aweme"
        extras.putString("aid", aweme?.aid)
    }

    /** The panel the actions show in. */
    @JvmField
    val maskLayerHost: Dialog? = dialog

    /** A live item's room: the one its author broadcasts in. */
    @JvmField
    val liveRoom: Room? = aweme?.takeIf { it.isLive }?.author?.let { author ->
        Room().apply {
            id = author.roomId
            anchorId = author.uid?.toLongOrNull() ?: 0L
        }
    }

    fun dismiss() = dialog.dismiss()
}
