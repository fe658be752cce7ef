/*
 * Holds one tutorial video entry that Gson fills from the item_id, title, content and button keys.
 * equals, hashCode and toString are spelled out over those four fields, and each first lets
 * PatchProxy return a patched result when it reports support.
 */
package com.ss.android.ugc.aweme.notice.repo

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class TutorialVideoInfo(
    @SerializedName("item_id")
    val awemeId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("button")
    val button: String
) {
    /**
     * Equal only when all four strings match, which keeps equal objects with equal hashCode.
     */
    override fun equals(other: Any?): Boolean {
        var patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 145053);
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return this === other ||
                (other is TutorialVideoInfo &&
                        this.awemeId == other.awemeId && this.title == other.title &&
                        this.content == other.content && this.button == other.button)
    }

    override fun hashCode(): Int {
        var patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145052);
        if (patch.isSupported) {
            return patch.result as Int
        }
        // Folds each field hash with 31: if all four hashes were 1, the result is
        // ((1*31+1)*31+1)*31+1 = 30784; larger values wrap around Int.
        var result = awemeId.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + button.hashCode()
        return result
    }

    override fun toString(): String {
        var patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145055);
        if (patch.isSupported) {
            return patch.result as String
        }
        return "TutorialVideoInfo(awemeId=$awemeId, title=$title, content=$content, button=$button)"
    }

    companion object {
              @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
