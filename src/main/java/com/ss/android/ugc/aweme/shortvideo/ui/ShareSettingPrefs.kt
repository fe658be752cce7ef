package com.ss.android.ugc.aweme.shortvideo.ui

import com.bytedance.keva.Keva

/** The publish screen's share-to-chat settings, kept in the IM publish share repository. */
object ShareSettingPrefs {
    val store by lazy { Store(ImShareKevaRepoProvider()) }

    class Store(private val repo: Keva) {
        fun saveListVisible(visible: Boolean) {
            repo.storeBoolean("share_list_visible", visible)
        }
    }
}
