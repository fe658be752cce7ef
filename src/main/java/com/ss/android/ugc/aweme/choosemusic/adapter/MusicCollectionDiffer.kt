/*
 * Tells DiffUtil how to match MusicCollectionItem entries when a list is updated. Both identity
 * and content are decided by comparing mcId alone. Each check first offers PatchProxy the chance
 * to supply the answer through isSupported.
 */
package com.ss.android.ugc.aweme.choosemusic.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem

class MusicCollectionDiffer : DiffUtil.ItemCallback<MusicCollectionItem>() {
    override fun areItemsTheSame(pre: MusicCollectionItem, post: MusicCollectionItem): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(pre, post), this, changeQuickRedirect, false, 61668)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // TextUtils.equals treats two null ids as equal, and a null id against a non-null one as
        // different.
        return TextUtils.equals(pre.mcId, post.mcId)
    }

    override fun areContentsTheSame(pre: MusicCollectionItem, post: MusicCollectionItem): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(pre, post), this, changeQuickRedirect, false, 61669)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The content check uses the same mcId test as identity, so any two items matched by id
        // count as unchanged.
        return TextUtils.equals(pre.mcId, post.mcId)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
