/*
 * Removes duplicate music collection items by name. The first item with each mcName is kept in
 * source order and later ones are dropped, unless a patch registered through changeQuickRedirect
 * returns its own list first.
 */
package com.ss.android.ugc.aweme.music.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import java.util.ArrayList
import java.util.HashSet

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun distinctByName(src: List<MusicCollectionItem>): List<MusicCollectionItem> {
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf(src), null, changeQuickRedirect, true, 141721)
    if (result.isSupported) {
        return (result.result as List<MusicCollectionItem>)
    }
    val set = HashSet<String>()
    val list = ArrayList<MusicCollectionItem>()
    for (musicCollectionItem in src) {
        // HashSet.add returns false for a name already seen, so names A, B, A yield the items for
        // A and B.
        if (set.add(musicCollectionItem.mcName)) {
            list.add(musicCollectionItem)
        }
    }
    return list
}
