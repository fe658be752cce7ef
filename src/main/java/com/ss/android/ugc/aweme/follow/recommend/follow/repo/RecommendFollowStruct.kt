/*
 * Models one recommended account as a user id, its list of Aweme items, a User and a mutable
 * index, with identity defined by the user id alone. copy, which clone delegates to, builds a
 * fresh instance through the private constructor. In that copy each Aweme is cloned and passed
 * through IAwemeService.updateAweme, and the user is cloned. equals and hashCode both use only
 * userId, so they stay consistent even when user, the aweme list or index differ. Every
 * non-trivial method and the user setter first consult PatchProxy with the shared
 * changeQuickRedirect.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.repo

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

class RecommendFollowStruct private constructor(
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("recommend_item_list")
        val awemeList: List<Aweme>,
        user: User,
        index: Int): Cloneable {

    var user: User = user
        /**
         * Renaming the JVM setter avoids a clash with the explicit setUser function below, which
         * would otherwise have the same setUser(User) signature.
         */
        @JvmName("assignUser")
        set(user) {
            val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
            if (PatchProxy.proxy(arrayOf(user), this, patchRedirect, false, 109645).isSupported) {
                // A supported patch result returns before the field is assigned, so the stored
                // user stays unchanged.
                return
            }
            field = user
        }

    var index = index

    /** Puts the recommended user in (the list's mapping pairs each entry with its user). */
    fun setUser(user: User) {
        // Assigning through the property runs assignUser, so the patch check applies here too.
        this.user = user
    }

    private fun updateAwemes(list: List<Aweme>?):List<Aweme>{
        val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
        val redirectResult = PatchProxy.proxy(arrayOf(list), this, patchRedirect, false, 109644)
        if (redirectResult.isSupported) {
            return redirectResult.result as List<Aweme>
        }
        // A null list yields a new empty ArrayList; otherwise each element is cloned before the
        // update call, and the call's result is cast to Aweme.
        return list?.map {
            (AwemeService.a(false) as IAwemeService).updateAweme(it.clone()) as Aweme
        }?: ArrayList<Aweme>()
    }
    
    fun copy(): RecommendFollowStruct{
        val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
        val redirectResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 109647)
        if (redirectResult.isSupported) {
            return redirectResult.result as RecommendFollowStruct
        }
        // userId is an immutable String and index an Int, so both are passed as they are; only the
        // list and the user are rebuilt.
        return RecommendFollowStruct(userId,updateAwemes(awemeList),user.clone(),index)
    }

    public override fun clone(): Any {
        return copy()
    }

    override fun equals(other: Any?): Boolean {
        val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
        val redirectResult = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 109641)
        if (redirectResult.isSupported) {
            return redirectResult.result as Boolean
        }
        if (other !is RecommendFollowStruct) {
            return false
        }
        return TextUtils.equals(other.userId, userId)
    }

    override fun hashCode(): Int {
        val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
        val redirectResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 109640)
        if (redirectResult.isSupported) {
            return redirectResult.result as Int
        }
        return userId.hashCode()
    }

    override fun toString(): String {
        val patchRedirect: ChangeQuickRedirect? = changeQuickRedirect
        val redirectResult = PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 109643)
        if (redirectResult.isSupported) {
            return redirectResult.result as String
        }
        return "RecommendFollowStruct(uid=$userId, awemeList=$awemeList, user=$user, index=$index)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
