/*
 * Wraps the tutorial video info and unread count that Gson reads from a response, extending
 * BaseResponse. Its equals, hashCode and toString cover only info and count, so fields from
 * BaseResponse never affect equality, and each first lets PatchProxy return a patched result.
 */
package com.ss.android.ugc.aweme.notice.repo

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class TutorialVideoResp(
    @SerializedName("tutorial_video_info")
    val info: TutorialVideoInfo,
    @SerializedName("unread_count")
    val count: Int
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        var patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 145058);
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        // Compares info through TutorialVideoInfo.equals, so two separately parsed responses with
        // identical content are equal.
        return this === other ||
                (other is TutorialVideoResp &&
                        this.info == other.info && this.count == other.count)
    }

    override fun hashCode(): Int {
        var patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145056);
        if (patch.isSupported) {
            return patch.result as Int
        }
        // With an info hash of 30784 and count 2, this gives 30784*31+2 = 954306.
        var result = info.hashCode()
        result = result * 31 + count
        return result
    }

    override fun toString(): String {
        var patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145059);
        if (patch.isSupported) {
            return patch.result as String
        }
        return "TutorialVideoResp(info=$info, count=$count)"
    }

    companion object {
              @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
