/*
 * Holds a POI tag read by Gson from tag_name and tag_type, with value equality over both fields.
 * equals, hashCode and toString each first call PatchProxy.proxy and return its result when
 * isSupported is set.
 */
package com.ss.android.ugc.aweme.poi.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PoiTagStruct {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName("tag_name")
    @JvmField
    var tagName: String? = null

    @SerializedName("tag_type")
    @JvmField
    var tagType: Int = 0

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            150568
        )
        return if (proxyResult.isSupported) {
            proxyResult.result as Boolean
        } else {
            when {
                this === other -> true
                // A null other also fails the is-check, so it compares as unequal instead of
                // throwing.
                other !is PoiTagStruct -> false
                else -> {
                    val tmp = other as PoiTagStruct?
                    tagName == tmp!!.tagName && tagType == tmp.tagType
                }
            }
        }
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(
            emptyArray<Any?>(),
            this,
            changeQuickRedirect,
            false,
            150567
        )
        // Uses the same two fields as equals, so equal tags hash alike. Kotlin's nullable hashCode
        // gives 0 for a null tagName, so a tag with a null name and type 3 hashes to 3.
        return if (proxyResult.isSupported) {
            proxyResult.result as Int
        } else tagName.hashCode() * 31 + tagType
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(
            emptyArray<Any?>(),
            this,
            changeQuickRedirect,
            false,
            150570
        )
        return if (proxyResult.isSupported) {
            proxyResult.result as String
        } else "PoiTagStruct(tagName=" + tagName +
            ", tagType=" + tagType + ")"
    }
}
