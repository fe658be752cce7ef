/*
 * Value pair of an author's uid and an unread status string, filled by Gson from the JSON keys
 * author_id and is_unread. Equality, hashing and the string form all use both fields, and a patch
 * hook can replace each result.
 */
package com.ss.android.ugc.aweme.feed.story

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StoryUnReadMobObj(@JvmField @SerializedName("author_id") val authorUid: String, @JvmField @SerializedName("is_unread") val unreadStatus: String) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Two objects are equal only when both authorUid and unreadStatus match by value; null or
     * another type gives false.
     */
    override fun equals(obj: Any?): Boolean {
        val patchRedirectResult = PatchProxy.proxy(arrayOf(obj), this, patchRedirect, false, 103630)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Boolean
        }
        if (this === obj) {
            return true
        }
        if (obj is StoryUnReadMobObj) {
            val mobUnreadStatus = obj as StoryUnReadMobObj?
            if (this.authorUid == mobUnreadStatus!!.authorUid && this.unreadStatus == mobUnreadStatus!!.unreadStatus) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 103629)
        if (patchRedirectResult.isSupported) {
            return patchRedirectResult.result as Int
        }
        val hashCode = if (this.authorUid != null) this.authorUid.hashCode() else 0
        val hashCode2 = if (this.unreadStatus != null) this.unreadStatus.hashCode() else 0
        // Combines the field hashes as 31*h1+h2, in line with equals. For example, hashes 2 and 5
        // give 67.
        return (hashCode * 31) + hashCode2
    }

    override fun toString(): String {
        val patchRedirectResult =
            PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 103632)
        // Prints, for example, StoryUnReadMobObj(uid=42, status=1).
        return if (patchRedirectResult.isSupported) patchRedirectResult.result as String else "StoryUnReadMobObj(uid=" + this.authorUid + ", status=" + this.unreadStatus + ")"
    }
}
