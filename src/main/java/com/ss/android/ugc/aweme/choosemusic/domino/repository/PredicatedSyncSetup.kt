/*
 * Supplies the receiver with a check and an update, for the link SyncedMusicListRepository makes
 * to write single MusicModel changes from MusicModelCache back into the cached lists.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class PredicatedSyncSetup : ((com.bytedance.jedi.model.h.a.d<out Any?, MusicModel, out Any?, List<MusicModel>>) -> Unit) {

    override operator fun invoke(receiver: com.bytedance.jedi.model.h.a.d<out Any?, MusicModel, out Any?, List<MusicModel>>) {
        if (PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 61863).isSupported) {
            return
        }
        receiver.a { key, curV ->
            val result = PatchProxy.proxy(arrayOf<Any?>(key, curV), this, changeQuickRedirect, false, 61861)
            if (result.isSupported) {
                return@a result.result as Boolean
            }
            // True only when there is a changed model and the cached list has at least one entry.
            key != null && curV.isNotEmpty()
        }
        receiver.b { key, curV ->
            val result = PatchProxy.proxy(arrayOf<Any?>(key, curV), this, changeQuickRedirect, false, 61862)
            if (result.isSupported) {
                return@b result.result as List<MusicModel>
            }
            // Builds a new list of the same length and order. Every entry whose musicId equals the
            // changed model's musicId is replaced by that model, and all other entries stay as
            // they were.
            curV.map {
                if (it.musicId == key.musicId) key ?: it else it
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
