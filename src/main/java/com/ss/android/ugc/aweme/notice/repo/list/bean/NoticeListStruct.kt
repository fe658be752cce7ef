/*
 * Carries one notice-list response as Gson parses it. It holds the BaseNotice items under
 * notice_list_v2 together with group, the has_more flag, time values, total, last read time and
 * display fields. toString dumps every property, including the private hasMore.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.model.UrlModel

class NoticeListStruct {
    @SerializedName("group")
    var group : Int = 0
    @SerializedName("notice_list_v2")
    var noticeList : List<BaseNotice> ?= null
    @SerializedName("has_more")
    private var hasMore : Int = 0
    @SerializedName("max_time")
    var maxTime : Long = 0
    @SerializedName("min_time")
    var minTime : Long = 0
    @SerializedName("total")
    var total : Int = 0
    @SerializedName("last_read_time")
    var lastReadTime : Long = 0
    /**
     * name and jumpSchema start as an empty string when their keys are absent, but their types
     * stay nullable, so readers must still handle null.
     */
    @SerializedName("name")
    var name : String ?= ""
    @SerializedName("image_url")
    var iconUrl : UrlModel ?= null
    @SerializedName("label_text")
    var labelText : String ?= null
    @SerializedName("jump_schema")
    var jumpSchema : String ?= ""

    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect ?= null
    }

    /**
     * Prints properties in declaration order; noticeList is rendered by the List's own toString,
     * which calls toString on each notice in turn.
     */
    override fun toString() : String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145104)
        if (proxy.isSupported)
            return proxy.result as String
        val sb : StringBuilder = StringBuilder()
        sb.append("NoticeListStruct(group=")
        sb.append(group)
        sb.append(", noticeList=")
        sb.append(noticeList)
        sb.append(", hasMore=")
        sb.append(hasMore)
        sb.append(", maxTime=")
        sb.append(maxTime)
        sb.append(", minTime=")
        sb.append(minTime)
        sb.append(", total=")
        sb.append(total)
        sb.append(", lastReadTime=")
        sb.append(lastReadTime)
        sb.append(", name=")
        sb.append(name)
        sb.append(", iconUrl=")
        sb.append(iconUrl)
        sb.append(", labelText=")
        sb.append(labelText)
        sb.append(", jumpSchema=")
        sb.append(jumpSchema)
        sb.append(')')
        return sb.toString()
    }
}
