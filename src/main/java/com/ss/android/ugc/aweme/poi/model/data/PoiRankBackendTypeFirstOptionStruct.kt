/*
 * Represents an option with a code, a name and an optional list of nested entries typed as Any,
 * all decoded by Gson from the named keys. equals and hashCode use all three fields. Like
 * toString, they first defer to the hot-patch proxy.
 */
package com.ss.android.ugc.aweme.poi.model.data

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * The nested entries are untyped, so equality of the whole list depends on how each element's own
 * class defines equals.
 */
class PoiRankBackendTypeFirstOptionStruct(@SerializedName(value = "code") @JvmField val code: String = "",
                                          @SerializedName(value = "name") @JvmField val name: String = "",
                                          @SerializedName(value = "second_backend_types") @JvmField val secondBackendTypes: List<Any>? = null) {

    companion object {
        // Hot-patch hook consulted before each method body runs
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, quickRedirect, false, 150615)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        
        if (this === other) {
            return true
        }

        return when (other) {
            is PoiRankBackendTypeFirstOptionStruct -> {
                // A null secondBackendTypes equals only another null, never an empty list.
                code == other.code && name == other.name && secondBackendTypes == other.secondBackendTypes
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150614)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        
        // code and name are non-null, so they hash directly. Only the list needs a null check,
        // which maps null to 0.
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (secondBackendTypes?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 150616)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        
        return "PoiRankBackendTypeFirstOptionStruct(code=$code, name=$name, poiRankSecondList=$secondBackendTypes)"
    }

}
