/*
 * Turns a BarrageItemBean into a displayable entry and picks its avatar by dataType: the aweme
 * author, the comment's user, or the digger. Gson can fill comment and digg, but aweme has no
 * serialized name and is assigned separately.
 */
package com.ss.android.ugc.aweme.familiar.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme

class BarrageItem() : BarrageImageInfo() {
    @SerializedName("comment")
    @JvmField
    var comment: Comment? = null

    @SerializedName("digg")
    @JvmField
    var digg: DiggInfo? = null

    @JvmField
    var aweme: Aweme? = null
    /**
     * Copies only the three bean fields. aweme stays null, so types 0, 3 and 10 yield no avatar
     * until aweme is set.
     */
    constructor(bean: BarrageItemBean) : this() {
        dataType = bean.dataType
        comment = bean.comment
        digg = bean.digg
    }

    override fun avatarThumb(): UrlModel? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 95637)
        if (proxyResult.isSupported) return proxyResult.result as UrlModel?
        return when (this.dataType) {
            0, 3, 10 ->
                {
                    aweme?.author?.avatarThumb
                }
            1, 11 ->
                {
                    comment?.user?.avatarThumb
                }
            2, 12 ->
                {
                    digg?.user?.avatarThumb
                }
            else ->
                {
                    super.avatarThumb()
                }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
