package com.ss.android.ugc.aweme.share.improve.model

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

/** What is shared of an item: kind "aweme", its id, text, cover, author, and the page it is shared from. */
class ShareModel : SharePackage() {
    companion object {
        @JvmStatic
        fun fromAweme(aweme: Aweme, context: Context, enterFrom: String, shareFrom: String): ShareModel = ShareModel().apply {
            type = "aweme"
            extras.putString("aid", aweme.aid)
            extras.putString("desc", aweme.desc)
            extras.putString("author_id", aweme.authorUid)
            extras.putString("cover", aweme.video?.cover?.urlList?.firstOrNull())
            extras.putString("enter_from", enterFrom)
            extras.putString("share_from", shareFrom)
        }
    }
}
