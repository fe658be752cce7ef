package com.ss.android.ugc.aweme.port.`in`

import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.AccountUserServiceLocator
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.GsonProviderHolder
import com.google.gson.Gson

/** The host app's services that the recording tools reach. */
object ServiceLocator {
    @JvmStatic
    fun get(): ServiceLocator = this

    fun recommendSettingService(): RecommendSettingService = RecommendSettingService

    fun userService(): UserService = UserService

    fun accountService(): AccountService = AccountService

    fun gson(): Gson = GsonProviderHolder.get().gson

    /** The account service: whether someone is signed in. */
    val account: IAccountUserService
        get() = AccountUserServiceLocator.get()

    /** The signed-in user's ids (null while signed out). */
    object UserService {
        fun getCurrentUserId(): String? = AccountUserServiceLocator.get().curUserId

        fun getCurrentSecUserId(): String? = AccountUserServiceLocator.get().curSecUserId
    }

    object AccountService {
        fun currentUserId(): String? = AccountUserServiceLocator.get().curUserId

        /** The signed-in account; null while signed out. */
        fun currentAccount(): Account? = AccountUserServiceLocator.get().curUser?.let { Account(it) }
    }

    /** The counts of an account's profile. */
    class Account(private val user: User) {
        fun likeCount(): Int = user.favoritingCount

        fun followingCount(): Int = user.followingCount

        fun followerCount(): Int = user.followerCount.toInt()
    }

    /** Whether the account lets its posts be recommended, kept on this device. */
    object RecommendSettingService {
        private val prefs
            get() = AppContextManager.getApplicationContext().getSharedPreferences("recommend_setting", Context.MODE_PRIVATE)

        fun isRecommendAllowed(): Boolean = prefs.getBoolean("recommend_allowed", true)

        fun setRecommendAllowed(allowed: Boolean) {
            prefs.edit().putBoolean("recommend_allowed", allowed).apply()
        }
    }
}
