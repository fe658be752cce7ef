/*
 * Supplies the receiver with a lambda that turns a list of MusicModel into (musicId, model) pairs,
 * for the link SyncedMusicListRepository makes from the list cache to MusicModelCache.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicIdPairMapper : ((com.bytedance.jedi.model.h.a.a_2<out Any?, List<MusicModel>, String, MusicModel>) -> Unit) {

    override operator fun invoke(receiver: com.bytedance.jedi.model.h.a.a_2<out Any?, List<MusicModel>, String, MusicModel>) {
        if (PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 61865).isSupported) {
            return
        }
        receiver.a { list ->
            val result = PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 61864)
            if (result.isSupported) {
                return@a result.result as List<Pair<String, MusicModel>>
            }
            // Order and duplicates are kept: two entries with the same musicId give two pairs, and
            // an empty list gives no pairs.
            list.map { it.musicId to it }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
