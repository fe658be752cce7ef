/*
 * Gson model of the exclude-list response, mapping dont_share_list to users and total_count to
 * totalCount. The public no-arg constructor starts them at null and 0 for deserialization to fill.
 * equals, hashCode and toString are written by hand over these two fields, and each defers to
 * PatchProxy first.
 */
package com.ss.android.ugc.aweme.setting

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.profile.model.User

class ExcludeUserResponse : BaseResponse {

    @SerializedName("dont_share_list")
    @JvmField
    val users: List<User>?

    @SerializedName("total_count")
    @JvmField
    val totalCount: Int

    constructor() : this(null, 0)

    private constructor(excludeUserList: List<User>?, totalCount: Int) : super() {
        this.users = excludeUserList
        this.totalCount = totalCount
    }

    /**
     * Inherited BaseResponse fields are not compared. Two responses with different statuses but
     * the same list and count are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, quickRedirect, false, 165898)
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            when {
                this === other -> return true
                other is ExcludeUserResponse -> {
                    if (this.users != other.users) return false
                    if (this.totalCount != other.totalCount) return false
                    return true
                }
                else -> return false
            }
        }
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 165896)
        if (result.isSupported) {
            return result.result as Int
        } else {
            // Example: users null and totalCount 5 give 31 * 0 + 5 = 5. This agrees with equals
            // because both read only users and totalCount.
            var hash = users?.hashCode() ?: 0
            hash = 31 * hash + totalCount
            return hash
        }
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 165899)
        if (result.isSupported) {
            return result.result as String
        } else {
            // The label reads excludeUserList although the property is named users.
            return  "ExcludeUserResponse(excludeUserList=$users, totalCount=$totalCount)"
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

}
