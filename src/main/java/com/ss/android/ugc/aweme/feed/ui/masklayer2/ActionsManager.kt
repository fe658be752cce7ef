package com.ss.android.ugc.aweme.feed.ui.masklayer2

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

/** What the long-press panel's actions act on: the item, the page and the way it was opened. */
class ActionsManager(
    private val dialog: OptionsDialogV2,
    @JvmField val aweme: Aweme?,
    @JvmField val enterFrom: String?,
    @JvmField val enterMethod: String?
) {
    @JvmField
    val sharePackage = SharePackage().apply {
        type = "aweme"
        extras.putString("aid", aweme?.aid)
    }

    fun dismiss() = dialog.dismiss()
}
