/*
 * Supplies the receiver with two lambdas for the link SyncedMusicListRepository makes from
 * MusicListRepository to MusicModelListCache: one turns each request key into Unit, the other
 * merges a fetched page with the stored list based on the request cursor.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class KeySyncSetup : ((com.bytedance.jedi.model.h.a.c<MusicListRequestParams, List<MusicModel>, Unit, List<MusicModel>>) -> Unit) {

    override operator fun invoke(receiver: com.bytedance.jedi.model.h.a.c<MusicListRequestParams, List<MusicModel>, Unit, List<MusicModel>>) {
        // When PatchProxy reports the call as supported, the body is skipped; each lambda below
        // opens with the same check.
        if (PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 61860).isSupported) {
            return
        }

        receiver.a { key, value ->
            val result = PatchProxy.proxy(arrayOf<Any?>(key, value), this, changeQuickRedirect, false, 61858)
            if (result.isSupported) {
                return@a result.result as Unit
            }
            when {
                // These two classes differ, so this branch is false; the next branch always
                // matches, so the result is Unit for any key.
                MusicListRequestParams::class.java == Unit::class.java -> key as Unit
                Unit::class.java == Unit::class.java -> Unit
                else -> throw RuntimeException()
            }
        }
        receiver.a { p, newList, oldList ->
            val result = PatchProxy.proxy(arrayOf<Any?>(p, newList, oldList), this, changeQuickRedirect, false, 61859)
            if (result.isSupported) {
                return@a result.result as List<MusicModel>?
            }
            // Cursor 0 starts over, and the new list replaces the old one. A null new list stays
            // null. At any other cursor, nulls count as empty and the page is appended, e.g. old
            // [a, b] and new [c] give [a, b, c].
            if (p.cursor == 0) {
                if (newList != null) newList else null
            } else {
                val oldItems = oldList ?: emptyList()
                val newItems = newList ?: emptyList()
                oldItems + newItems
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
