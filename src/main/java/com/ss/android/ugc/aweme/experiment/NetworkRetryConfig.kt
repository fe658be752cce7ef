/*
 * Gson-mapped pair of an experiment name and a retry count, with value-based equality. equals,
 * hashCode and toString each consult PatchProxy first, then compare, hash or print both fields,
 * treating null as a value in its own right.
 */
package com.ss.android.ugc.aweme.experiment

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class NetworkRetryConfig {
    @JvmField
    @SerializedName("ab_name")
    var abName: String? = null

    @JvmField
    @SerializedName("retry_count")
    var retryCount: Int? = null

    /**
     * Two configs are equal when both fields match, nulls included; the same instance
     * short-circuits to true.
     */
    override fun equals(other: Any?): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 94487)
        return if (patch.isSupported) {
            patch.result as Boolean
        } else this === other || other is NetworkRetryConfig &&
                abName == other.abName &&
                retryCount == other.retryCount
    }

    override fun hashCode(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94485)
        return if (patch.isSupported) {
            patch.result as Int
        } else {
            // Combines both fields with a multiplier of 31, so equal configs hash alike. For
            // example, abName null and retryCount 2 give 31*0+2 = 62.
            var result = if (abName != null) abName.hashCode() else 0
            result = 31 * result + (retryCount?.hashCode() ?: 0)
            result
        }
    }

    override fun toString(): String {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 94488)
        return if (patch.isSupported) {
            patch.result as String
        } else "NetworkRetryConfig(abName=$abName, retryCount=$retryCount)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
