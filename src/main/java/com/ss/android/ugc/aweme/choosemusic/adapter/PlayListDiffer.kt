/*
 * Lets DiffUtil compare MusicModel entries in a play list. Identity is decided by id. Content is
 * decided by MusicModel's own equals. Each check yields to a supported PatchProxy result first.
 */
package com.ss.android.ugc.aweme.choosemusic.adapter

import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class PlayListDiffer : DiffUtil.ItemCallback<MusicModel>() {
    override fun areItemsTheSame(oldItem: MusicModel, newItem: MusicModel): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 61687)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Kotlin's == calls equals and is null-safe, so two null ids match each other.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MusicModel, newItem: MusicModel): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 61686)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // What counts as changed content depends entirely on MusicModel.equals; without an
        // override, this is reference identity.
        return oldItem == newItem
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
