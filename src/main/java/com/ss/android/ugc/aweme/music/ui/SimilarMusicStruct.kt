/*
 * Pairs one music with a list of awemes, as Gson reads them from the music_info and aweme_list
 * keys, and gives the pair value-style equality. equals, hashCode and toString each offer the call
 * to a patch hook first. If the hook declines, they compare, hash or print both fields.
 */
package com.ss.android.ugc.aweme.music.ui

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.model.Music

class SimilarMusicStruct {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    @SerializedName("music_info")
    var musicInfo: Music? = null

    @JvmField
    @SerializedName("aweme_list")
    var awemeList: MutableList<Aweme>? = null

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 142662)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        if (this === other) return true
        if (other !is SimilarMusicStruct) return false
        // Equality delegates to Music.equals and to List.equals, which compares element by
        // element. Two structs with equal content therefore match even when their list instances
        // differ.
        return (this.musicInfo == other.musicInfo && this.awemeList == other.awemeList)
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 142661)
        if (result.isSupported) {
            return (result.result as Int)
        }
        // A null field hashes as 0, and the result is 31 times the music hash plus the list hash,
        // consistent with equals. Both fields are mutable, so changing one after the struct is put
        // in a hash set or map makes that entry unfindable.
        var hash = musicInfo?.hashCode() ?: 0
        hash = 31 * hash + (awemeList?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 142665)
        if (result.isSupported) {
            return (result.result as String)
        }
        return "SimilarMusicStruct(musicInfo=" + musicInfo + ", awemeList=" + awemeList + ")"
    }
}
