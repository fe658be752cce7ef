/*
 * Holds the users chosen for exclusion and publishes the list through LiveData after each change.
 * toggleExcludedUser, syncExcludedUsers, addExcludedUsers and removeLastExcludedUser edit
 * excludedUsers in place, match users by uid, and then assign the list to excludedUsersLiveData.
 * removeLastExcludedUser also sets removedUserLiveData and focusedUserLiveData.
 * updateExcludedUsers joins the given secUids with joinUids and sends them to the server.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.common.utility.collection.CollectionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.feed.model.PrivateUrlModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.api.ExcludeApi
import io.reactivex.Observable

class ExcludeViewModel : ViewModel() {
    /**
     * New users are appended at the end, so removeLastExcludedUser always takes the one added most
     * recently.
     */
    @JvmField
    val excludedUsers: MutableList<User?> = mutableListOf()
    @JvmField
    val excludedUsersLiveData: MutableLiveData<List<User?>> = MutableLiveData()
    @JvmField
    val addedUserLiveData: MutableLiveData<User> = MutableLiveData()
    @JvmField
    val removedUserLiveData: MutableLiveData<User> = MutableLiveData()
    @JvmField
    val keywordLiveData: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val focusedUserLiveData: MutableLiveData<User> = MutableLiveData()
    @JvmField
    val clearEvent: MutableLiveData<Unit /* = kotlin.Unit */> = MutableLiveData()
    @JvmField
    val refreshEvent: MutableLiveData<Unit /* = kotlin.Unit */> = MutableLiveData()

    /** The search keyword typed last. */
    val keyword: String?
        get() = keywordLiveData.value

    val excludedCount: Int
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 176527)
            // Returns the proxy's result when it reports isSupported, otherwise the list size.
            return if (result.isSupported) result.result as Int else excludedUsers.size
        }

    fun toggleExcludedUser(user: User?) {
        if (PatchProxy.proxy(arrayOf<Any?>(user), this, patchRedirect, false, 176526).isSupported) {
            return
        }

        // Matched by uid, not by identity. Example: with [A, B], toggling B gives [A], and
        // toggling C gives [A, B, C].
        val index = excludedUsers.indexOfFirst { it?.uid == user?.uid }

        if (index != -1) {
            excludedUsers.removeAt(index)
        } else {
            excludedUsers.add(user)
        }

        // The same mutable list instance is assigned each time, so observers hold the list itself
        // and also see later edits.
        excludedUsersLiveData.value = excludedUsers
    }

    // If every given user is already excluded they are all removed, otherwise the missing ones are added.
    fun syncExcludedUsers(lastExcludeUserList: List<User?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(lastExcludeUserList), this, patchRedirect, false, 176529).isSupported) {
            return
        }

        val existUids = excludedUsers.map { it?.uid }
        val newUids = lastExcludeUserList.map { it?.uid }

        // Example: with [A, B, C], syncing [A, B] removes both and leaves [C], while syncing [A,
        // D] only appends D. An empty argument counts as contained and removes nothing, but the
        // LiveData still fires.
        if (existUids.containsAll(newUids)) {
            for (user in lastExcludeUserList) {
                val index = excludedUsers.indexOfFirst { it?.uid == user?.uid }

                if (index != -1) {
                    excludedUsers.removeAt(index)
                }
            }
        } else {
            for (user in lastExcludeUserList) {
                val index = excludedUsers.indexOfFirst { user?.uid == it?.uid }

                if (index == -1) {
                    excludedUsers.add(user)
                }
            }
        }

        excludedUsersLiveData.value = excludedUsers
    }

    fun addExcludedUsers(users: List<Any>) {
        if (PatchProxy.proxy(arrayOf<Any?>(users), this, patchRedirect, false, 176534).isSupported) {
            return
        }

        for (`object` in users) {
            // Items that are not User are skipped. The list grows inside the loop, so a uid
            // repeated in the input is added once.
            if (`object` is User) {
                val index = excludedUsers.indexOfFirst { (`object` as? User)?.uid == it?.uid }

                if (index == -1) {
                    excludedUsers.add(`object`)
                }
            }
        }

        excludedUsersLiveData.value = excludedUsers
    }

    /** Takes off the user chosen last; with none chosen nothing changes. */
    fun removeLastExcludedUser() {
        if (excludedUsers.isEmpty()) {
            return
        }
        // removeAt returns the removed user, which becomes removedUserLiveData's value.
        removedUserLiveData.value = excludedUsers.removeAt(excludedUsers.size - 1)
        excludedUsersLiveData.value = excludedUsers
        // As a tap's toggle does (UserSelectedHandler): the user's rows show the change.
        focusedUserLiveData.value = removedUserLiveData.value
    }

    /** Saves on the server that the published post [awemeId] is hidden from the users of [secUids]. */
    fun updateExcludedUsers(awemeId: String?, maxCount: Int?, secUids: List<String>): Observable<PrivateUrlModel> =
        ExcludeApi.service.updateExcludedUsers(awemeId, joinUids(ArrayList(secUids)), maxCount)

    fun joinUids(items: ArrayList<String>): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(items), this, patchRedirect, false, 176531)
        if (result.isSupported) {
            return result.result as String
        }

        // Example: ["a", "b", "c"] gives "a,b,c" with no trailing comma, and a single uid gives
        // just that uid.
        return if (CollectionUtils.isEmpty(items)) {
            ""
        } else {
            val sb = StringBuilder()

            for ((index, uid) in items.withIndex()) {
                sb.append(uid)

                if (index != items.size - 1) {
                    sb.append(",")
                }
            }

            return sb.toString()
        }
    }

    companion object {
        /**
         * Read by this class's proxy checks.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
