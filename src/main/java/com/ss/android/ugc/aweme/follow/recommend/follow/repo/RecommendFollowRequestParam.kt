/*
 * Carries nine read-only request values, all set once by the constructor, and gives them value
 * semantics. equals compares every field, hashCode folds the same fields with a 31 multiplier, and
 * toString prints them all. Each of these three methods first passes its arguments and the shared
 * changeQuickRedirect to PatchProxy.proxy. When that result reports support, the method returns
 * the proxied result instead of doing its own work.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.repo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RecommendFollowRequestParam {

    val count: Int

    val cursor: Int

    /**
     * The three String fields may be null; equals compares them with ==, so two nulls match, and
     * hashCode maps a null to 0.
     */
    val targetUserId: String?

    val recommendType: Int

    val yellowPointCount: Int

    val addressBookAccess: Int

    val recImprUsers: String?

    val gpsAccess: Int

    val secTargetUserId: String?

    constructor(
            count: Int,
            cursor: Int,
            targetUserId: String?,
            recommendType: Int,
            yellowPointCount: Int,
            addressBookAccess: Int,
            recImprUsers: String?,
            gpsAccess: Int,
            secTargetUserId: String?) {
        this.count = count
        this.cursor = cursor
        this.targetUserId = targetUserId
        this.recommendType = recommendType
        this.yellowPointCount = yellowPointCount
        this.addressBookAccess = addressBookAccess
        this.recImprUsers = recImprUsers
        this.gpsAccess = gpsAccess
        this.secTargetUserId = secTargetUserId
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun equals(other: Any?): Boolean {
        val patchRedirect: ChangeQuickRedirect? = RecommendFollowRequestParam.changeQuickRedirect
        val redirectResult = PatchProxy.proxy(arrayOf(other), this,
                patchRedirect, false, 109636)
        if (redirectResult.isSupported) {
            return redirectResult.result as Boolean
        }
        // The identity check skips the nine field comparisons when both references are the same
        // object.
        if (this === other) {
            return true
        }
        if (other !is RecommendFollowRequestParam) {
            return false
        }
        // All nine fields must match, and hashCode folds the same nine, so params that are equal
        // here also hash alike; a field added to one list must be added to the other.
        return count == other.count &&
                cursor == other.cursor &&
                targetUserId == other.targetUserId &&
                recommendType == other.recommendType &&
                yellowPointCount == other.yellowPointCount &&
                addressBookAccess == other.addressBookAccess &&
                recImprUsers == other.recImprUsers &&
                gpsAccess == other.gpsAccess &&
                secTargetUserId == other.secTargetUserId
    }

    override fun hashCode(): Int {
        val patchRedirect: ChangeQuickRedirect? = RecommendFollowRequestParam.changeQuickRedirect
        val redirectResult = PatchProxy.proxy(emptyArray(), this,
                patchRedirect, false, 109635)
        if (redirectResult.isSupported) {
            return redirectResult.result as Int
        }
        // Int.hashCode() is the value itself, so with count=10 and cursor=3 the first two steps
        // give 10 and then 31*10+3=313; larger values simply wrap around in Int arithmetic.
        var result = count.hashCode()
        result = 31 * result + cursor.hashCode()
        result = 31 * result + (targetUserId?.hashCode() ?: 0)
        result = 31 * result + recommendType.hashCode()
        result = 31 * result + yellowPointCount.hashCode()
        result = 31 * result + addressBookAccess.hashCode()
        result = 31 * result + (recImprUsers?.hashCode() ?: 0)
        result = 31 * result + gpsAccess.hashCode()
        result = 31 * result + (secTargetUserId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchRedirect: ChangeQuickRedirect? = RecommendFollowRequestParam.changeQuickRedirect
        val redirectResult = PatchProxy.proxy(emptyArray(), this,
                patchRedirect, false, 109637)
        if (redirectResult.isSupported) {
            return redirectResult.result as String
        }
        return "RecommendFollowRequestParam(count=$count, cursor=$cursor, targetUserId=$targetUserId, recommendType=$recommendType, yellowPointCount=$yellowPointCount, addressBookAccess=$addressBookAccess, recImprUsers=$recImprUsers, gpsAccess=$gpsAccess, secTargetUserId=$secTargetUserId)"
    }
}
