/*
 * Holds one general notice that Gson parses, with eleven constructor properties mapped to their
 * JSON keys, and gives it value equality, hashing and a readable string. Each of the three methods
 * first returns PatchProxy's result when it reports isSupported. Otherwise it computes from all
 * eleven properties in declaration order.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Every constructor parameter has a default, so Kotlin also emits a parameterless constructor;
 * Gson can use it, which leaves absent keys null and showForm at 0.
 */
class GeneralNoticeStruct (
        @SerializedName("title")
        var title : String ?= null,
        @SerializedName("content")
        var content : String ?= null,
        @SerializedName("hint")
        var hint : String ?= null,
        @SerializedName("sender_image_url")
        var senderImageUrl : UrlModel ?= null,
        @SerializedName("sender_image_url_s")
        var senderImageStaticUrl : String ?= null,
        @SerializedName("sender_name")
        var senderName : String ?= null,
        @SerializedName("schema_url")
        var schemaUrl : String ?= null,
        @SerializedName("schema_text")
        var schemaText : String ?= null,
        @SerializedName("message_extra")
        var messageExtra : String ?= null,
        @SerializedName("image_url")
        var imageUrl : UrlModel ?= null,
        @SerializedName("show_form")
        var showForm : Int = 0) {

    /**
     * The shared redirect handed to each PatchProxy call below.
     */
    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect ?= null
    }

    /**
     * Returns true for the same reference. Otherwise it needs a GeneralNoticeStruct whose eleven
     * properties all match, and the && chain stops at the first mismatch, starting from title.
     */
    override fun equals(other : Any?) : Boolean {
        val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 145098)
        return if (proxy.isSupported)
            proxy.result as Boolean
        else if (this !== other) {
            other is GeneralNoticeStruct && (title == other.title && (content == other.content && (hint == other.hint && (senderImageUrl == other.senderImageUrl && (senderImageStaticUrl == other.senderImageStaticUrl && (senderName == other.senderName && (schemaUrl == other.schemaUrl && (schemaText == other.schemaText && (messageExtra == other.messageExtra && (imageUrl == other.imageUrl && showForm == other.showForm))))))))))
        } else true
    }

    /**
     * Folds title through showForm with multiply-by-31. Nulls count as 0 and showForm is added as
     * is, so the hashed fields are the same ones equals compares.
     */
    override fun hashCode() : Int {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145097)
        if (proxy.isSupported)
            return proxy.result as Int
        val title : String? = title
        val content : String? = content
        val hint : String? = hint
        val senderImageUrl : UrlModel? = senderImageUrl
        val senderImageStaticUrl : String? = senderImageStaticUrl
        val senderName : String? = senderName
        val schemaUrl : String? = schemaUrl
        val schemaText : String? = schemaText
        val messageExtra : String? = messageExtra
        val imageUrl : UrlModel? = imageUrl
        val titleHash : Int = title?.hashCode()?:0
        val contentHash : Int = content?.hashCode()?:0
        // The groupings only split one running fold; 31 * x and x * 31 give the same value.
        val hashThroughSenderImageUrl : Int = (31 * (titleHash * 31 + contentHash) + (hint?.hashCode()?:0)) * 31 + (senderImageUrl?.hashCode()?:0)
        val hashThroughSenderName : Int = (31 * hashThroughSenderImageUrl + (senderImageStaticUrl?.hashCode()?:0)) * 31 + (senderName?.hashCode()?:0)
        // Example: if only showForm = 2 is set, the result is 2; if only imageUrl is non-null, its
        // hash is multiplied by 31 once, for the showForm step.
        return ((31 * (31 * (31 * (31 * hashThroughSenderName + (schemaUrl?.hashCode()?:0)) + (schemaText?.hashCode()?:0)) + (messageExtra?.hashCode()?:0)) + (imageUrl?.hashCode()?:0)) * 31 + showForm)
    }

    /**
     * Uses declaration order and prints a null property as null.
     */
    override fun toString() : String {
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 145099)
        if (proxy.isSupported)
            return proxy.result as String
        val sb = StringBuilder()
        sb.append("GeneralNoticeStruct(title=")
        sb.append(this.title)
        sb.append(", content=")
        sb.append(this.content)
        sb.append(", hint=")
        sb.append(this.hint)
        sb.append(", senderImageUrl=")
        sb.append(this.senderImageUrl)
        sb.append(", senderImageStaticUrl=")
        sb.append(this.senderImageStaticUrl)
        sb.append(", senderName=")
        sb.append(this.senderName)
        sb.append(", schemaUrl=")
        sb.append(this.schemaUrl)
        sb.append(", schemaText=")
        sb.append(this.schemaText)
        sb.append(", messageExtra=")
        sb.append(this.messageExtra)
        sb.append(", imageUrl=")
        sb.append(this.imageUrl)
        sb.append(", showForm=")
        sb.append(this.showForm)
        sb.append(")")
        return sb.toString()
    }
}
