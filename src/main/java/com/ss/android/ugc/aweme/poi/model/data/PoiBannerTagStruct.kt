/*
 * Models a banner tag as a name plus a numeric code read through Gson. equals and hashCode are
 * built from both fields, so tags can be compared or kept in hash-based collections. Each method
 * defers to the hot-patch proxy when it takes the call.
 */
package com.ss.android.ugc.aweme.poi.model.data

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class PoiBannerTagStruct {

    companion object {
        // Hot-patch hook consulted before each method body runs
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    @SerializedName(value = "tag_name")
    @JvmField
    var tagName: String? = null
    /**
     * Stays 0 when the tag_code key is absent, because the field initializer's value is left in
     * place.
     */
    @SerializedName(value = "tag_code")
    @JvmField
    var tagCode: Long = 0

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 150608)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        
        if (this === other) {
            return true
        }

        return when (other) {
            is PoiBannerTagStruct -> {
                // Both fields must match, and a null name equals only another null name.
                tagName == other.tagName && tagCode == other.tagCode
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150607)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        
        var result = 0
        result = 31 * result + (tagName?.hashCode()?:0)
        // For a null name and code 5: 31*0+0 gives 0, then 31*0+5 gives 5. A Long's hash of a
        // small non-negative value is the value itself.
        result = 31 * result + tagCode.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150610)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        
        return "PoiBannerTagStruct(tagName=$tagName, tagCode=$tagCode)"
    }

}
